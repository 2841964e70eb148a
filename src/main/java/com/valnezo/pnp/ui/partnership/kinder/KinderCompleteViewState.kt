/*
 * Holds the Kinder completion screen's state: the loaded profile, three consent toggles with
 * visibility flags for two of them, market-specific NAM data, and flags for pending and failed
 * saves, all defaulting to null or false.
 */
package com.valnezo.pnp.ui.partnership.kinder

import com.valnezo.pnp.data.configuration.KinderCrmMarket
import com.valnezo.pnp.data.profile.ProfileDto

data class KinderCompleteViewState(
    val profile: ProfileDto? = null,
    val pnpMarketingConsent: Boolean = false,
    val kinderMarketingConsent: Boolean = false,
    val kinderProfilingConsent: Boolean = false,
    val showPnpMarketingConsent: Boolean = false,
    val showKinderMarketingConsent: Boolean = false,
    val shouldDismiss: Boolean = false,
    val namMarket: KinderCrmMarket? = null,
    val namConsents: KinderNamConsents? = null,
    val hasPendingRequest: Boolean = false,
    val hasSaveFailed: Boolean = false,
)
