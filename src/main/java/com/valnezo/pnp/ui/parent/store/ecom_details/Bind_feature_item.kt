/*
 * Fills a feature row from its item, colouring the description and showing a coloured chip tag
 * only when the item carries a chip.
 */
package com.valnezo.pnp.ui.parent.store.ecom_details

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import com.valnezo.pnp.Color
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemEcomFeatureBinding
import com.valnezo.pnp.ui.asColorInt

fun ItemEcomFeatureBinding.bindFeatureItem(item: EcomDetailsAdapter.Item.Feature) {
    descriptionText.text = item.text
    // Falls back to the green colour resource when the item sets no text colour.
    descriptionText.setTextColor(item.textColor ?: root.context.getColor(R.color.green))
    descriptionExtraText.text = item.extraText


    chipTag.isVisible = item.chip != null
    val chip = item.chip
    if (chip != null) {
        chipTag.text = chip.label
        // A chip colour that asColorInt cannot convert gives 0.
        chipTag.setTextColor(Color(chip.text_color).asColorInt ?: 0)
        chipTag.backgroundTintList = ColorStateList.valueOf(Color(chip.bg_color).asColorInt ?: 0)
    }
}
