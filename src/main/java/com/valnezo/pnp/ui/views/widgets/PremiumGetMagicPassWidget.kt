/*
 * A ConstraintLayout showing a top pass option and an optional bottom one, each with a title, a
 * struck-through old price, a discount badge and a CTA, plus a collapsible list of product
 * descriptions. populateWidget sets every view from its arguments and wires the click listeners.
 * setPassDetails attaches a new adapter each time it runs. The details toggle switches the list's
 * visibility with an animated transition.
 */
package com.valnezo.pnp.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.transition.TransitionManager

import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.PremiumMagicWidgetLayoutBinding
import com.valnezo.pnp.ui.helpers.addStrikeThru
import com.valnezo.pnp.ui.premium.passModal.PassModalDetailsAdapter

import ugm.sdk.pnp.catalog.v1.ProductDetails

class PremiumGetMagicPassWidget(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: PremiumMagicWidgetLayoutBinding = PremiumMagicWidgetLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun populateWidget(
        title: String,
        subtitle: String,

        topMostPopular: Boolean,
        bottomMostPopular: Boolean,

        topTitle: String,
        topSubtitle: String,

        bottomTitle: String,
        bottomSubtitle: String,

        topOldPrice: String,
        topDiscountValue: String,

        bottomOldPrice: String,
        bottomDiscountValue: String,

        showTopOldPrice: Boolean,
        showTopDiscount: Boolean,

        showBottomOldPrice: Boolean,
        showBottomDiscount: Boolean,

        topCtaText: String,
        bottomCtaText: String,

        topCtaAction: () -> Unit,
        bottomCtaAction: () -> Unit,

        showOr: Boolean,
        magicDetailsList: List<ProductDetails.ProductDescription>,

        topCtaEnabled: Boolean,
        bottomCtaEnabled: Boolean,

        topPriceAfter: String
    ) {
        binding.magicWidgetTitle.text = title
        binding.magicWidgetSubtitle.text = subtitle
        binding.magicWidgetTopMostPopular.isVisible = topMostPopular

        binding.magicWidgetTopTitle.text = topTitle
        binding.magicWidgetTopSubtitle.text = topSubtitle
        // The top old price is formatted into a per-year string resource, while the bottom old
        // price is shown unformatted.
        binding.magicWidgetTopOldPrice.text =
            String.format(context.getString(R.string.premium_pricePerYear_lbl), topOldPrice)
        // The badge wraps the value, so "25" becomes "-25%". An empty value gives "-%", which is
        // hidden only when showTopDiscount is false or topOldPrice is empty.
        binding.magicWidgetTopDiscount.text = "-" + topDiscountValue + "%"

        binding.magicWidgetTopOldPrice.addStrikeThru()

        binding.magicWidgetTopOldPrice.isVisible = showTopOldPrice && topOldPrice.isNotEmpty()
        // Discount visibility depends on topOldPrice being non-empty, not on topDiscountValue.
        binding.magicWidgetTopDiscount.isVisible = showTopDiscount && topOldPrice.isNotEmpty()

        binding.magicWidgetTopCta.text = topCtaText
        binding.magicWidgetTopCta.setOnClickListener {
            topCtaAction.invoke()
        }

        binding.magicWidgetOr.isVisible = showOr

        binding.magicWidgetBottomMostPopular.isVisible = bottomMostPopular

        // The whole bottom option appears only when showOr is true, so bottomMostPopular and the
        // bottom fields have no visible effect otherwise.
        binding.magicWidgetBottomLayout.isVisible = showOr

        binding.magicWidgetBottomTitle.text = bottomTitle
        binding.magicWidgetBottomSubtitle.text = bottomSubtitle

        binding.magicWidgetBottomOldPrice.text = bottomOldPrice
        binding.magicWidgetBottomOldPrice.addStrikeThru()
        binding.magicWidgetBottomOldPrice.isVisible = showBottomOldPrice && bottomOldPrice.isNotEmpty()
        binding.magicWidgetBottomDiscount.isVisible = showBottomDiscount && bottomOldPrice.isNotEmpty()
        binding.magicWidgetBottomDiscount.text = "-" + bottomDiscountValue + "%"

        binding.magicWidgetBottomCta.text = bottomCtaText
        binding.magicWidgetBottomCta.setOnClickListener {
            bottomCtaAction.invoke()
        }

        setPassDetails(binding, magicDetailsList)
        // The toggle reads the list's current visibility rather than a stored flag. It begins the
        // delayed transition before changing visibility so the change animates, and it switches
        // the label between the show and hide strings.
        binding.showMagicDetails.setOnClickListener {
            if (binding.productDetails.isVisible) {
                binding.showMagicDetails.text =
                    binding.root.context.getString(R.string.pages_preSeason_aboutPNP_showMagicPassFeatures)
                TransitionManager.beginDelayedTransition(binding.root)

                binding.productDetails.isVisible = false
            } else {
                binding.showMagicDetails.text =
                    binding.root.context.getString(R.string.pages_preseason_aboutpnp_hidemagicpassfeatures)
                TransitionManager.beginDelayedTransition(binding.root)

                binding.productDetails.isVisible = true
            }
        }

        binding.magicWidgetTopCta.isEnabled = topCtaEnabled
        // The details toggle is hidden when the description list is empty.
        binding.showMagicDetails.isVisible = magicDetailsList.isNotEmpty()
        binding.magicWidgetBottomCta.isEnabled = bottomCtaEnabled
        // This label's visibility follows whether topOldPrice is empty, not the show flags or
        // topPriceAfter.
        binding.topPriceAfter.isVisible = topOldPrice.isNotEmpty()
        binding.topPriceAfter.text = topPriceAfter
    }

    private fun setPassDetails(
        binding: PremiumMagicWidgetLayoutBinding, list: List<ProductDetails.ProductDescription>
    ) {
        // A new adapter replaces the list's previous one on each populateWidget call.
        val adapter = PassModalDetailsAdapter(true)
        binding.productDetails.adapter = adapter
        adapter.submitList(list)
    }
}
