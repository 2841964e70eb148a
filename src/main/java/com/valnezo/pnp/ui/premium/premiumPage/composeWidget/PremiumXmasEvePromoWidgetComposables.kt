/*
 * Holds one composable lambda that calls PremiumXmasEvePromoView with only a fixed badge text and
 * a title.
 */
package com.valnezo.pnp.ui.premium.premiumPage.composeWidget

import androidx.compose.runtime.Composable

object PremiumXmasEvePromoWidgetComposables {
    val xmasEvePromo: @Composable () -> Unit = {
        PremiumXmasEvePromoView(
            badgeText = "Limited time offer",
            title = "Early season deal is here!"
        )
    }
}
