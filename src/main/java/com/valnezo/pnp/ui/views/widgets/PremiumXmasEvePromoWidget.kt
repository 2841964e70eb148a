/*
 * Shows a limited-time holiday promo header: the layout is inflated into this view at
 * construction, and populate copies the title and the top tag label from a WidgetDto by key.
 */
package com.valnezo.pnp.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.databinding.PremiumXmasEveWidgetBinding
import com.valnezo.pnp.findByName

class PremiumXmasEvePromoWidget(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding: PremiumXmasEveWidgetBinding =
        PremiumXmasEveWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    fun populate(widgetDto: WidgetDto) {
        binding.title.text = widgetDto.findByName("title")
        binding.limitedTimeOfferLbl.text = widgetDto.findByName("top_tag_lbl")
    }
}
