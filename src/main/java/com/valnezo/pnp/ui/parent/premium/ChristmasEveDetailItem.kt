/*
 * Row data: empty content hides its message, and isAvailable chooses the check or not-check icon.
 */
package com.valnezo.pnp.ui.parent.premium

data class ChristmasEveDetailItem(
    val title: String,
    val content: String,
    val isAvailable: Boolean
)
