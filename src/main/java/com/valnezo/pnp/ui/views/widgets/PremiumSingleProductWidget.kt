/*
 * Fills a premium single-product card with caller-supplied texts, prices, an optional icon and a
 * call-to-action button. The card's layout is inflated once when the view is created, and populate
 * can then be called repeatedly to rewrite every field. Visibility of the old price, the discount
 * badge and the "included" marker is decided on each call from the flags passed in.
 */
package com.valnezo.pnp.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valnezo.pnp.databinding.PremiumSingleProductWidgetLayoutBinding
import com.valnezo.pnp.ui.helpers.addStrikeThru
import com.valnezo.pnp.ui.setImageUrl

class PremiumSingleProductWidget @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?): ConstraintLayout(context, attributeSet) {

    /**
     * Passing true attaches the inflated layout directly as children of this ConstraintLayout.
     */
    private val binding = PremiumSingleProductWidgetLayoutBinding.inflate(LayoutInflater.from(context),this, true)

    fun populate(icon: String, title: String, subtitle: String, description1: String, description2: String,
                 oldPrice: String, showOldPrice: Boolean, discount: String, showDiscount: Boolean, ctaText: String, showIncludedInMp: Boolean,
                 ctaAction: ()->Unit, ctaEnabled: Boolean) {
        binding.includedInMp.isVisible = showIncludedInMp
        // An empty icon skips loading, so any image set by an earlier call stays in place.
        if (icon.isNotEmpty()) binding.singleVideoWidgetImg.setImageUrl(icon)
        binding.singleVideoWidgetTitle.text = title
        binding.singleVideoWidgetSubtitle.text = subtitle
        binding.singleVideoWidgetDescription1.text = description1
        binding.singleVideoWidgetDescription2.text = description2
        binding.singleVideoWidgetOldPrice.text = oldPrice
        binding.singleVideoWidgetOldPrice.isVisible = showOldPrice && oldPrice.isNotEmpty()
        // The discount value is wrapped as a negative percentage, e.g. "20" becomes "-20%".
        binding.singleVideoWidgetDiscount.text = "-$discount%"
        // The badge depends on oldPrice rather than discount, so with an empty oldPrice it stays
        // hidden even when showDiscount is true.
        binding.singleVideoWidgetDiscount.isVisible = showDiscount && oldPrice.isNotEmpty()
        binding.singleVideoWidgetOldPrice.addStrikeThru()
        binding.singleVideoWidgetCta.text = ctaText
        // Each call replaces the previous listener, so only the latest ctaAction runs.
        binding.singleVideoWidgetCta.setOnClickListener {
            ctaAction()
        }
        binding.singleVideoWidgetCta.isEnabled = ctaEnabled
    }


}
