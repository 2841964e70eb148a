/*
 * Supplies two composable lambdas that call PremiumSingleProductView with fixed arguments. The
 * first shows a product with an original price, a discount badge and a dotted outline. The second
 * sets isCreditsProduct to true and turns those extras off. Both pass an empty onClick, so a tap
 * does nothing.
 */
package com.valnezo.pnp.ui.premium.premiumPage.composeWidget

import androidx.compose.runtime.Composable

object PremiumSingleProductWidgetComposables {
    val singleProduct: @Composable () -> Unit = {
        PremiumSingleProductView(
            iconUrl = "",
            title = "Get all videos",
            description = "Unlock every video in the store",
            validityText = "Active for 1 year",
            autoRenewalText = "Auto-renewal, cancel anytime",
            originalPriceText = "CA$ 79.99",
            shouldShowOriginalPrice = true,
            discountText = "20",
            shouldShowDiscountBadge = true,
            priceTextFormatted = "CA$ 49.99 / year",
            shouldDrawDottedOutline = true,
            onClick = {},
            shouldShowBuyButton = true,
            isCreditsProduct = false,
            badgeText = "Included with Magic Pass",
            purchaseTypeText = "One-time purchase"
        )
    }

    /**
     * Here the original price and discount texts are empty and their shouldShow flags are false,
     * whereas singleProduct sets both. shouldShowBuyButton is true in both lambdas.
     */
    val aiCredits: @Composable () -> Unit = {
        PremiumSingleProductView(
            iconUrl = "",
            title = "AI Credits",
            description = "Power your AI stories",
            validityText = "50 credits",
            autoRenewalText = "",
            originalPriceText = "",
            shouldShowOriginalPrice = false,
            discountText = "",
            shouldShowDiscountBadge = false,
            priceTextFormatted = "CA$ 4.99",
            shouldDrawDottedOutline = false,
            onClick = {},
            shouldShowBuyButton = true,
            isCreditsProduct = true,
            badgeText = "",
            purchaseTypeText = ""
        )
    }
}
