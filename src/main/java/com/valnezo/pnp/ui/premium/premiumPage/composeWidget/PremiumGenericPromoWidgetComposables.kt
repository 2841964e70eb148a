/*
 * Holds one composable lambda that calls PremiumGenericPromoWidget with fixed top tag, title,
 * description and discount text values.
 */
package com.valnezo.pnp.ui.premium.premiumPage.composeWidget

import androidx.compose.runtime.Composable

object PremiumGenericPromoWidgetComposables {
    val genericPromo: @Composable () -> Unit = {
        PremiumGenericPromoWidget(
            topTag = "Limited time offer",
            title = "Enjoy exclusive bonuses with your magic pass!",
            description = "",
            discountValue = "-10%"
        )
    }
}
