/*
 * Fills a live-call form card with a title, call-to-action label and description from a WidgetDto,
 * and reports taps to the caller. It resolves no redirect id: the item, the clicking area and the
 * content view all call the same callback, which takes no arguments.
 */
package com.valnezo.pnp.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.databinding.LiveCallDuringVideoFormWidgetLayoutBinding
import com.valnezo.pnp.findByName

@StabilityInferred(parameters = 0)
class LiveCallDuringVideoFormWidget(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    private val binding = LiveCallDuringVideoFormWidgetLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun populate(widgetDto: WidgetDto,onCLick:()->Unit){
        with(binding) {
            title.text = widgetDto.findByName("title")
            Cta.text = widgetDto.findByName("top_button_lbl")
            description.text = widgetDto.findByName("description")
            // Calling populate again replaces these listeners, because each view keeps only its
            // latest click listener.
            item1.setOnClickListener {
                onCLick()
            }

            clickingArea.setOnClickListener {
                onCLick()
            }
            content.setOnClickListener {
                onCLick()
            }
        }
    }
}
