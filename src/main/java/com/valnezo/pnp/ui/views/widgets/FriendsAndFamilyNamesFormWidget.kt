/*
 * Fills a four-item names form card from a WidgetDto and turns a tap on any item field, the
 * clicking area or the content view into one redirect id. The title, call-to-action and
 * description receive text, while the four item labels become hints. Every listener reads the same
 * attribute, chosen by formCode, so all six entry points lead to the same target.
 */
package com.valnezo.pnp.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.databinding.FriendsAndFamilyNamesFormWidgetLayoutBinding
import com.valnezo.pnp.findAttributeByName
import com.valnezo.pnp.findByName

@StabilityInferred(parameters = 0)
class FriendsAndFamilyNamesFormWidget(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    private val binding = FriendsAndFamilyNamesFormWidgetLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun populate(widgetDto: WidgetDto,formCode: String, onCLick:(Int)->Unit){
        with(binding) {
            title.text = widgetDto.findByName("title")
            Cta.text = widgetDto.findByName("top_button_lbl")
            description.text = widgetDto.findByName("description")
            // These labels are set as hints, so they appear only while a field's text is empty.
            item1.hint = widgetDto.findByName("item_1_lbl")
            item2.hint = widgetDto.findByName("item_2_lbl")
            item3.hint = widgetDto.findByName("item_3_lbl")
            item4.hint = widgetDto.findByName("item_4_lbl")
            // Each of the six listeners builds the key "scenario_redirection_" + formCode when
            // tapped and converts the result with toInt(). Changing the target means changing all
            // six in the same way.
            item1.setOnClickListener {
                val redirectId = widgetDto.findAttributeByName("scenario_redirection_" + formCode)
                onCLick(redirectId.toInt())
            }
            item2.setOnClickListener {
                val redirectId = widgetDto.findAttributeByName("scenario_redirection_" + formCode)
                onCLick(redirectId.toInt())
            }
            item3.setOnClickListener {
                val redirectId = widgetDto.findAttributeByName("scenario_redirection_" + formCode)
                onCLick(redirectId.toInt())
            }
            item4.setOnClickListener {
                val redirectId = widgetDto.findAttributeByName("scenario_redirection_" + formCode)
                onCLick(redirectId.toInt())
            }
            clickingArea.setOnClickListener {
                val redirectId = widgetDto.findAttributeByName("scenario_redirection_" + formCode)
                onCLick(redirectId.toInt())
            }
            content.setOnClickListener {
                val redirectId = widgetDto.findAttributeByName("scenario_redirection_" + formCode)
                onCLick(redirectId.toInt())
            }
        }
    }
}
