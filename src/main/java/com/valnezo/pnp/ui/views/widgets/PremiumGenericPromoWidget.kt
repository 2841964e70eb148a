/*
 * Shows a generic promo card whose top label, title, coupon image and discount value are taken
 * directly from populate's arguments.
 */
package com.valnezo.pnp.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.microsoft.clarity.Clarity
import com.valnezo.pnp.databinding.PremiumGenericWidgetBinding
import com.valnezo.pnp.ui.setImageUrl

@StabilityInferred(parameters = 0)
class PremiumGenericPromoWidget(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    private val binding = PremiumGenericWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    fun populate(topLabelTxt: String,widgetTitle: String,couponImgSrc: String,discountValueTxt: String){
        with(binding){
            limitedTimeOfferLbl.text = topLabelTxt
            title.text = widgetTitle
            // Clarity.maskView hides the title's content from Microsoft Clarity session
            // recordings. It runs on every populate call, after the title text is set.
            Clarity.maskView(title)
            couponImg.setImageUrl(couponImgSrc)
            promoValue.text = discountValueTxt
        }
    }

}
