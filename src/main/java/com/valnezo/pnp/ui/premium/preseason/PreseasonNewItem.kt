package com.valnezo.pnp.ui.premium.preseason

/**
 * Data class, so items with equal title, content and newType compare equal.
 */
data class PreseasonNewItem (
    val title : String,
    val content : String,
    val newType: NewType
)
