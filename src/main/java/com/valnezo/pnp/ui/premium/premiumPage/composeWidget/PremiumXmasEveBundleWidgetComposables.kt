/*
 * Holds one composable lambda that draws PremiumXmasEveBundleView with fixed badge, tag, title,
 * info-line, validity, renewal and price texts, with showBadge set to true. Both onPreviewClick
 * and onBuyNowClick are empty lambdas, so neither tap does anything.
 */
package com.valnezo.pnp.ui.premium.premiumPage.composeWidget

import androidx.compose.runtime.Composable

object PremiumXmasEveBundleWidgetComposables {
    val xmasEveBundle: @Composable () -> Unit = {
        PremiumXmasEveBundleView(
            backgroundImageUrl = "",
            badge = "Included with Magic Pass",
            showBadge = true,
            topTag = "Discover",
            iconUrl = "",
            title = "Christmas Eve Bundle",
            description = "Get the ultimate holiday experience",
            unlockText = "Unlock the 2024 Christmas Eve video",
            unlockIconUrl = "",
            infoText = "Unlock the 2024 Christmas Eve call",
            infoIconUrl = "",
            validityText = "Active for 1 year",
            autoRenewalText = "One-time purchase",
            priceText = "CA$ 8.99",
            onPreviewClick = {},
            onBuyNowClick = {}
        )
    }
}
