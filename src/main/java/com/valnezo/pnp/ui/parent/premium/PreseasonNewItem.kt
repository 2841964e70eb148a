/*
 * Holds one preseason news entry, whose newType picks its icon in PreSeasonNewListAdapter.
 */
package com.valnezo.pnp.ui.parent.premium

data class PreseasonNewItem(
    val title: String,
    val content: String,
    val newType: NewType
)
