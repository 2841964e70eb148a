/*
 * Shows a form with three choices, each set up with a label and an image from a WidgetDto, plus a
 * title, a description and button text. The layout is inflated into this view at construction, and
 * populate fills it and routes taps to one callback.
 */
package com.valnezo.pnp.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.databinding.SantaNiceListFormWidgetLayoutBinding
import com.valnezo.pnp.findByName
import com.valnezo.pnp.getAssetFromName

class SantaNiceListFormWidget(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding: SantaNiceListFormWidgetLayoutBinding =
        SantaNiceListFormWidgetLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun populate(widget: WidgetDto, onCLick: () -> Unit) {
        binding.apply {
            title.text = widget.findByName("title")
            Cta.text = widget.findByName("top_button_lbl")
            description.text = widget.findByName("desc_lbl")
            // Each choice gets its label and an ImageUrl that wraps the asset found under the
            // matching _img key.
            nice.setup(widget.findByName("nice_lbl"), ImageUrl(widget.getAssetFromName("nice_img")))
            almostNice.setup(
                widget.findByName("almost_nice_lbl"),
                ImageUrl(widget.getAssetFromName("almost_nice_img"))
            )
            naughty.setup(
                widget.findByName("naughty_lbl"),
                ImageUrl(widget.getAssetFromName("naughty_img"))
            )
        }
        // All four click targets call the same onCLick, so the callback cannot tell which one was
        // tapped; a repeat populate call replaces these listeners.
        binding.apply {
            nice.setOnClickListener {
                onCLick()
            }
            almostNice.setOnClickListener {
                onCLick()
            }
            naughty.setOnClickListener {
                onCLick()
            }
            content.setOnClickListener {
                onCLick()
            }
        }
    }
}
