/*
 * Shows a holiday bundle promotion: the layout is inflated into this view at construction, then
 * populate fills its texts and images from a WidgetDto by string keys. The price text and the
 * actions for the video link and the CTA come from the caller.
 */
package com.valnezo.pnp.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.databinding.PremiumXmasEveBundleWidgetLayoutBinding
import com.valnezo.pnp.findAttributeByName
import com.valnezo.pnp.findByName
import com.valnezo.pnp.getAssetFromAttribute
import com.valnezo.pnp.getAssetFromName
import com.valnezo.pnp.ui.setImageUrl

class PremiumXmasEveBundleWidget(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    /**
     * attachToParent is true, so the layout's views become children of this view before populate
     * touches them.
     */
    private val binding: PremiumXmasEveBundleWidgetLayoutBinding =
        PremiumXmasEveBundleWidgetLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun populate(
        widgetDto: WidgetDto,
        openVideo: (String) -> Unit,
        ctaAction: () -> Unit,
        productPrice: String
    ) {
        binding.xmasBundleWidgetImg.setImageUrl(
            widgetDto.getAssetFromAttribute("top_img")
        )
        binding.includedInMp.text = widgetDto.findByName("top_tag_lbl")
        // Visible only when the show_tag text reads true, case ignored; anything else hides the
        // tag.
        binding.includedInMp.isVisible =
            widgetDto.findAttributeByName("show_tag").toBoolean()
        binding.xmasEveBundleTopLinkLbl.text = widgetDto.findByName("top_link_lbl")
        binding.xmasEveBundleTopLink.setOnClickListener {
            // The URL is read on each tap, not when populate runs.
            openVideo(widgetDto.getAssetFromName("top_link_url"))
        }
        binding.xmasBundleWidgetTitle.text = widgetDto.findByName("title")
        binding.xmasBundleWidgetSubtitle.text = widgetDto.findByName("subtitle")
        binding.topProductDesc.text = widgetDto.findByName("top_product_lbl")
        binding.bottomProductDesc.text = widgetDto.findByName("bottom_product_lbl")
        binding.xmasBundleWidgetDescription1.text = widgetDto.findByName("main_product_title")
        binding.xmasBundleWidgetDescription2.text = widgetDto.findByName("main_product_subtitle")

        binding.topProductImg.setImageUrl(widgetDto.getAssetFromAttribute("top_product_img"))
        binding.bottomProductImg.setImageUrl(widgetDto.getAssetFromAttribute("bottom_product_img"))

        // The button text is the caller's price, not a WidgetDto value.
        binding.xmasBundleWidgetCta.text = productPrice

        binding.xmasBundleWidgetCta.setOnClickListener {
            ctaAction()
        }
    }
}
