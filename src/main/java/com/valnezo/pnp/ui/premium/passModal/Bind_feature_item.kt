/*
 * Copies a Feature item's texts, text color and optional chip onto an ItemEcomFeatureBinding row.
 */
package com.valnezo.pnp.ui.premium.passModal

import android.content.res.ColorStateList
import androidx.core.view.isGone
import com.valnezo.pnp.Color
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemEcomFeatureBinding
import com.valnezo.pnp.ui.helpers.asColorInt

fun ItemEcomFeatureBinding.bindFeatureItem(item: EcomDetailsAdapter.Item.Feature) {
    descriptionText.text = item.text
    // If null, defaults to green
    descriptionText.setTextColor(item.textColor ?: root.context.getColor(R.color.green))
    descriptionExtraText.text = item.extraText
    // The chip is shown only when the item has one; its label and colors are then set, and a null
    // color int falls back to 0.
    chipTag.isGone = item.chip == null
    item.chip?.let {
        chipTag.text = it.label
        chipTag.setTextColor(Color(it.text_color).asColorInt ?: 0)
        chipTag.backgroundTintList = ColorStateList.valueOf(Color(it.bg_color).asColorInt ?: 0)
    }
}
