/*
 * Holds the kinder landing page's UI state as an immutable data class, where null inputs mean not
 * loaded yet, as distinct from false.
 */
package com.valnezo.pnp.ui.partnership.kinder

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ScenarioId

data class KinderLandingPageViewState(
    val countryCode: String? = null,
    val assetsUrls: AssetUrls? = null,
    val isKinderEnabled: Boolean? = null,
    val kinderInactiveRedirectScenarioId: ScenarioId? = null,
    val isAnonymousUser: Boolean? = null,
    val hasMarketingEmailAccepted: Boolean? = null,
    val isBundleForm: Boolean? = null,
    val showkinderSingleCta: Boolean? = null,
    val nextEnabled: Boolean? = null,
    val isLastPage: Boolean? = null,
    val isGroupA: Boolean? = null,
    val isRecipientPage: Boolean = false,
    val isSubmitting: Boolean = false,
    val blockTheView: Boolean = false,
) {
    /**
     * Computed once at construction; it is true only when country, asset URLs, enabled flag and
     * redirect scenario are all non-null, so a copy with countryCode null reads false.
     */
    val initialized: Boolean =
        countryCode != null &&
                assetsUrls != null &&
                isKinderEnabled != null &&
                kinderInactiveRedirectScenarioId != null
}
