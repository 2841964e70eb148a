package com.valnezo.pnp.ui.premium.deeplinks

/**
 * One list row; an empty content hides its message text.
 */
data class ChristmasEveDetailItem(
    val title: String,
    val content: String,
    val isAvailable: Boolean,
)
