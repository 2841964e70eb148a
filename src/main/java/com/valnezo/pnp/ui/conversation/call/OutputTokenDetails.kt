/*
 * Gson-mapped output token counts, split into text and audio, defaulting to zero.
 */
package com.valnezo.pnp.ui.conversation.call

import com.google.gson.annotations.SerializedName

internal data class OutputTokenDetails(
    @SerializedName("text_tokens") val textTokens: Int = 0,
    @SerializedName("audio_tokens") val audioTokens: Int = 0,
)
