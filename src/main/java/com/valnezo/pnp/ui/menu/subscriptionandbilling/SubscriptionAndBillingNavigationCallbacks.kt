/*
 * Bundles the subscription and billing screen's navigation actions as lambdas, each defaulting to
 * a no-op.
 */
package com.valnezo.pnp.ui.menu.subscriptionandbilling

data class SubscriptionAndBillingNavigationCallbacks(
    val onNavigateUp: () -> Unit = {},
    val onNavigateToPremiumPage: () -> Unit = {},
    val onOpenPlayStoreSubscriptions: () -> Unit = {},
    val onOpenUpsell: (Boolean) -> Unit = {}
)
