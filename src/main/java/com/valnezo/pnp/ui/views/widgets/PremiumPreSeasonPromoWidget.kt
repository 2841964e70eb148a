/*
 * Builds a collapsible pre-season promo card. populate sets the header texts, starts the bonus
 * list hidden and wires a button that toggles the list. It then rebuilds the list with one item
 * view for each PreSeasonBonusItem. The toggle works on the bonusList container and the seeBonuses
 * button, whose label names the action the next tap will perform.
 */
package com.valnezo.pnp.ui.views.widgets

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.PremiumPreSeasonWidgetBinding
import com.valnezo.pnp.ui.premium.PreSeasonBonusItem
import com.valnezo.pnp.ui.views.PreSeasonBousItemView

@StabilityInferred(parameters = 0)
class PremiumPreSeasonPromoWidget(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    private val binding = PremiumPreSeasonWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    fun populate(topTagLbl: String,widgetTitle: String,widgetSubtitle:String,featureList: List<PreSeasonBonusItem>,showFeaturesLbl: String,hideFeaturesLbl: String){
        with(binding){
            limitedTimeOfferLbl.text = topTagLbl
            title.text = widgetTitle
            subtitle.text = widgetSubtitle
            // Each populate call resets the card to collapsed with the show label, even if the
            // list was open before.
            bonusList.isVisible = false
            seeBonuses.text = showFeaturesLbl
            seeBonuses.setOnClickListener {
                // Visibility is read on each tap, so the branch follows the current state. An open
                // list collapses and the button gets showFeaturesLbl; a closed list expands and
                // the button gets hideFeaturesLbl.
                if (bonusList.isVisible == true) {
                    // beginDelayedTransition must run before the visibility change. It captures
                    // the current layout of mainLayout and then animates to the layout that
                    // follows the change.
                    TransitionManager.beginDelayedTransition(this@PremiumPreSeasonPromoWidget.binding.mainLayout)
                    seeBonuses.text = showFeaturesLbl
                    bonusList.isVisible = false
                } else {
                    TransitionManager.beginDelayedTransition(this@PremiumPreSeasonPromoWidget.binding.mainLayout)
                    seeBonuses.text = hideFeaturesLbl
                    bonusList.isVisible = true
                }
            }

            // bonusList is cleared before views are appended, so each populate call shows a single
            // full set. An empty featureList leaves the toggle revealing nothing.
            bonusList.removeAllViews()
            featureList.forEachIndexed { index, bonusItem ->
                val bonusItemView = PreSeasonBousItemView(binding.root.context, null)
                bonusItemView.populate(bonusItem.title,bonusItem.img,bonusItem.desc)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // margin_mid is applied left, top and right, with no bottom margin. Items are
                // therefore separated only by the next item's top margin: three items get three
                // top gaps and no space below the last.
                layoutParams.setMargins(binding.root.context.resources.getDimension(R.dimen.margin_mid).toInt(),binding.root.context.resources.getDimension(R.dimen.margin_mid).toInt(),binding.root.context.resources.getDimension(R.dimen.margin_mid).toInt(),0)
                bonusItemView.layoutParams = layoutParams
                bonusList.addView(bonusItemView)
            }
        }
    }

}
