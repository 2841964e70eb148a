/*
 * Carries one message's text, title, colour, optional icon, location and type.
 */
package com.valnezo.pnp.data.messages

import com.valnezo.pnp.Color

data class InfoMessageDto(
    val backgroundColor: Color,
    val message: String,
    val icon: String?,
    val location: InfoMessageLocation,
    val title: String,
    val type: InfoMessageType
)
