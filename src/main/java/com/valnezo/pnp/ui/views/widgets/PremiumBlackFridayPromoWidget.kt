/*
 * Shows a limited-time promo card. Its five text fields and its coupon image come straight from
 * populate's arguments, with no lookup or formatting done here.
 */
package com.valnezo.pnp.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnezo.pnp.databinding.PremiumBlackFridayWidgetBinding
import com.valnezo.pnp.ui.setImageUrl

@StabilityInferred(parameters = 0)
class PremiumBlackFridayPromoWidget(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    private val binding = PremiumBlackFridayWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    fun populate(topTaglbl: String,widgetTitle: String,descriptionLbl:String,promoValueTxt: String,uptoLblTxt:String,couponImgRs: String){
        with(binding){
            limitedTimeOfferLbl.text = topTaglbl
            title.text = widgetTitle
            upToLbl.text = uptoLblTxt
            description.text = descriptionLbl
            promoValue.text = promoValueTxt
            // The coupon source string goes unchanged to the project's setImageUrl extension on
            // the image view.
            couponImg.setImageUrl(couponImgRs)
        }
    }

}
