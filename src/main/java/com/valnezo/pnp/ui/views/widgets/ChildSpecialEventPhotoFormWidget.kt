/*
 * Fills a form card from a WidgetDto and turns a tap on its content area into a numeric redirect
 * id for the caller. populate copies seven labels, looked up by name, into the binding. It then
 * installs one click listener whose target depends on the formCode passed in.
 */
package com.valnezo.pnp.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.databinding.ChildSpecialEventPhotoFormWidgetLayoutBinding
import com.valnezo.pnp.findAttributeByName
import com.valnezo.pnp.findByName

@StabilityInferred(parameters = 0)
class ChildSpecialEventPhotoFormWidget(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    private val binding = ChildSpecialEventPhotoFormWidgetLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun populate(widgetDto: WidgetDto,formCode: String,  onCLick:(Int)->Unit){
        with(binding) {
            title.text = widgetDto.findByName("title")
            Cta.text = widgetDto.findByName("top_button_lbl")
            text1.text = widgetDto.findByName("text_1_lbl")
            text2.text = widgetDto.findByName("text_2_lbl")
            text3.text = widgetDto.findByName("text_3_lbl")
            text4.text = widgetDto.findByName("text_4_lbl")
            button1.text = widgetDto.findByName("button_1_lbl")

            content.setOnClickListener {
                // The key is built for each form, so formCode "abc" looks up
                // "scenario_redirection_abc". The lookup and toInt() run on every tap, not during
                // populate.
                val redirectId = widgetDto.findAttributeByName("scenario_redirection_" + formCode)
                onCLick(redirectId.toInt())
            }
        }
    }
}
