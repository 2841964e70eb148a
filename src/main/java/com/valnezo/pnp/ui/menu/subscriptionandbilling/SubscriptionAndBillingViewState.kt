/*
 * Holds the immutable UI state for the subscription and billing screen: profile, billing history,
 * pass, asset URLs, and loading and close flags.
 */
package com.valnezo.pnp.ui.menu.subscriptionandbilling

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.ui.menu.subscriptionandbilling.billinghistory.BillingHistoryItem
import kotlin.collections.emptyMap
import ugm.sdk.pnp.ecommerce.v2.UserPass

/**
 * Every field has a default, so a no-argument construction gives a non-loading state with no
 * profile or pass.
 */
data class SubscriptionAndBillingViewState(
    val profileDto: ProfileDto? = null,
    val billingItems: List<BillingHistoryItem> = listOf(),
    val userPass: UserPass? = null,
    val assetsUrls: AssetUrls = AssetUrls(emptyMap()),
    val isLoading: Boolean = false,
    val closeFragment: Boolean = false,
)
