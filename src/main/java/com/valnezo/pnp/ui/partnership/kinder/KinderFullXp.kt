/*
 * Builds the perk list from whichever widget KinderFullXpVariant.served picks, pairing each
 * numbered description token with its image token. An item is kept only when its image value names
 * a perk's imageKey. Duplicate perks keep their first match in token order, and the result is
 * sorted by perk order.
 */
package com.valnezo.pnp.ui.partnership.kinder

import com.valnezo.pnp.WidgetDto
import kotlin.text.Regex

data class KinderFullXp(
    val variant: KinderFullXpVariant,
    val items: List<KinderFullXpItem>
) {
    /**
     * Returns null when no item has that perk.
     */
    fun item(perk: KinderFullXpPerk): KinderFullXpItem? = items.firstOrNull { it.perk == perk }

    companion object {
        /**
         * Group 1 holds the item number, so "item_description_2_txt" yields "2".
         */
        private val ITEM_TEXT = Regex("item_description_(\\d+)_txt")

        fun from(widgets: List<WidgetDto>): KinderFullXp? {
            // With no served widget there is no block, so this returns null.
            val (variant, widget) = KinderFullXpVariant.served(widgets) ?: return null
            val tokens = widget.tokens.associate { it.name to it.value }
            val items = widget.tokens
                .mapNotNull { token -> ITEM_TEXT.matchEntire(token.name)?.groupValues?.get(1) }
                .mapNotNull { n ->
                    val text = tokens["item_description_${n}_txt"]?.takeIf(String::isNotBlank)
                    val image = tokens["item_description_${n}_image_url"]
                    // An item with blank text, no image token or an unknown image value is
                    // dropped.
                    val perk = text?.takeIf { image != null }
                        ?.let { image?.let { img -> KinderFullXpPerk.entries.firstOrNull { it.imageKey == img } } }
                    perk?.let {
                        // imageUrl is null when no widget image has useFor equal to the image
                        // token.
                        KinderFullXpItem(
                            perk = it,
                            text = text!!,
                            imageUrl = widget.images.firstOrNull { img -> img.useFor == image }?.url
                        )
                    }
                }
                .distinctBy { it.perk }
                .sortedBy { it.perk.ordinal }
            return KinderFullXp(variant, items)
        }
    }
}
