/*
 * Fills one feature row binding from an Item.Feature: description texts, a text color with a green
 * fallback, and an optional colored chip tag.
 */
package com.valnezo.pnp.ui.premium.passModal

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import com.valnezo.pnp.Color
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemEcomFeatureBinding
import com.valnezo.pnp.ui.helpers.asColorInt

fun ItemEcomFeatureBinding.bindFeatureItem(item: EcomDetailsAdapter.Item.Feature) {
    descriptionText.setText(item.text)
    descriptionText.setTextColor(item.textColor ?: root.context.getColor(R.color.green))
    descriptionExtraText.setText(item.extraText)
    // Visibility is set before the null check, so a binding that showed a chip earlier hides it
    // for an item without one.
    chipTag.isVisible = item.chip != null
    val chip = item.chip
    if (chip != null) {
        chipTag.text = chip.label
        // Both chip colors fall back to 0 when asColorInt yields null, which Android draws as
        // fully transparent.
        chipTag.setTextColor(Color(chip.text_color).asColorInt ?: 0)
        chipTag.backgroundTintList = ColorStateList.valueOf(Color(chip.bg_color).asColorInt ?: 0)
    }
}
