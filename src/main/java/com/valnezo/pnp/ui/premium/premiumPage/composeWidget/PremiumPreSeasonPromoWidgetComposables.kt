/*
 * Holds one composable lambda that draws PremiumPreSeasonPromoView with fixed promo texts and two
 * PreSeasonBonusItem entries, each with an icon URL, a title and a description.
 */
package com.valnezo.pnp.ui.premium.premiumPage.composeWidget

import androidx.compose.runtime.Composable
import com.valnezo.pnp.ui.premium.PreSeasonBonusItem

object PremiumPreSeasonPromoWidgetComposables {
    /**
     * The view receives both the seeBonuses and the hideBonuses labels. The lambda keeps no state
     * of its own, so any switching between the two labels happens inside the view.
     */
    val preSeasonPromo: @Composable () -> Unit = {
        PremiumPreSeasonPromoView(
            topTag = "Limited time offer",
            title = "Early season deal is here!",
            description = "Enjoy exclusive bonuses with your magic pass!",
            bonuses = listOf(
                PreSeasonBonusItem(
                    iconUrl = "",
                    title = "First Name Guarantee",
                    description = "Santa knows your child's name (And if not, he will before christmas!)"
                ),
                PreSeasonBonusItem(
                    iconUrl = "",
                    title = "Exclusive Videos",
                    description = "Access to all premium video content"
                )
            ),
            seeBonuses = "See bonuses",
            hideBonuses = "Hide bonuses"
        )
    }
}
