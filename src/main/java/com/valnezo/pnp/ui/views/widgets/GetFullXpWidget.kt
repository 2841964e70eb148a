/*
 * A ConstraintLayout that inflates its own layout binding once when it is built, then fills it
 * from a WidgetDto. Texts come from findByName keys and images from getAssetFromName keys, and the
 * CTA button forwards clicks to a callback the caller supplies.
 */
package com.valnezo.pnp.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

import com.valnezo.pnp.databinding.LayoutGetFullXpWidgetBinding
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.findByName
import com.valnezo.pnp.getAssetFromName
import com.valnezo.pnp.ui.setImageUrl

class GetFullXpWidget(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(
    context, attrs
) {

    private val binding: LayoutGetFullXpWidgetBinding


    /**
     * Inflating with attachToParent true makes the layout's views children of this widget, so the
     * binding is ready before populate runs.
     */
    init {
        binding = LayoutGetFullXpWidgetBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun populate(
        widgetDto: WidgetDto,
        ctaAction: () -> Unit,
    ) {
        binding.apply {
            cta.text = widgetDto.findByName("button_text")
            // This replaces any listener set by an earlier populate call, so only the latest
            // ctaAction runs on click.
            cta.setOnClickListener {
                ctaAction.invoke()
            }

            fullXpWidgetTopImg.setImageUrl(widgetDto.getAssetFromName("top_image_url"))
            title.text = widgetDto.findByName("title")

            topImgDesc.setImageUrl(widgetDto.getAssetFromName("item_description_1_image_url"))
            middleImgDesc.setImageUrl(widgetDto.getAssetFromName("item_description_2_image_url"))
            bottomImgDesc.setImageUrl(widgetDto.getAssetFromName("item_description_3_image_url"))

            topDesc.text = widgetDto.findByName("item_description_1_txt")
            middleDesc.text = widgetDto.findByName("item_description_2_txt")
            bottomDesc.text = widgetDto.findByName("item_description_3_txt")
        }
    }
}
