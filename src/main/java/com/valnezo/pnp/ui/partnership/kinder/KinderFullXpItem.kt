/*
 * One perk entry: its perk, display text and an optional image URL.
 */
package com.valnezo.pnp.ui.partnership.kinder

data class KinderFullXpItem(
    val perk: KinderFullXpPerk,
    val text: String,
    val imageUrl: String?
)
