/*
 * Holds one preseason bonus entry, where either bonus type may stay null.
 */
package com.valnezo.pnp.ui.parent.premium

data class PreseasonBonusItem(
    val title: String,
    val content: String?,
    val bonusType: BonusType? = null,
    val blackFridayBonusType: BlackFridayBonusType? = null
)
