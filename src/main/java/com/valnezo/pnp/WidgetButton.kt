/*
 * Immutable button description; action, url and icon may each be null.
 */
package com.valnezo.pnp

data class WidgetButton(
    val title: String,
    val style: WidgetButtonStyle,
    val action: WidgetButtonAction?,
    val url: String?,
    val icon: String?
)
