package com.valnezo.pnp.ui.premium.preseason

/**
 * Both type fields default to null; the bonus adapter then shows its first image.
 */
data class PreseasonBonusItem(
    val title: String,
    val content: String?,
    val bonusType: BonusType? = null,
    val blackFridayBonusType: BlackFridayBonusType? = null,

    )
