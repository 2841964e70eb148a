/*
 * Immutable description of one perso menu entry and its selection state.
 */
package com.valnezo.pnp.ui.parent.create_perso

data class PersoMenuItem(
    val pageNumber: Int,
    val icon: String,
    val name: String,
    val selected: Boolean
)
