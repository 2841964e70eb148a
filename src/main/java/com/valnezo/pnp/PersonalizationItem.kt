/*
 * Holds a title and an Int icon for one personalization entry.
 */
package com.valnezo.pnp

data class PersonalizationItem(
    val title: String,
    val icon: Int,
)
