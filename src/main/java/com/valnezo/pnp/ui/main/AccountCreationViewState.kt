/*
 * Defines the account creation screen's state: either still loading, or a loaded snapshot of form
 * input, consent choices, which consent toggles to show, market and consent data, roles and
 * progress flags.
 */
package com.valnezo.pnp.ui.main

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.data.configuration.KinderCrmMarket
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.ui.partnership.kinder.KinderNamConsents
import java.time.Instant

sealed class AccountCreationViewState {
    /**
     * Carries no data, so a single shared instance stands for every loading state.
     */
    object Loading : AccountCreationViewState()
    /**
     * Every field has a default, so an empty state can be built first and filled in later through
     * the data class copy method.
     */
    data class Loaded(
        val token: String = "",
        val email: String = "",
        val birthDate: Instant? = null,
        val firstName: String = "",
        val lastName: String? = null,
        val ageRange: String = "",
        val pnpMarketingConsent: Boolean = false,
        val kinderMarketingConsent: Boolean = false,
        val kinderProfilingConsent: Boolean = false,
        val showPnpMarketingConsent: Boolean = false,
        val showKinderMarketingConsent: Boolean = false,
        val isCrmFLow: Boolean = false,
        val namMarket: KinderCrmMarket? = null,
        val namConsents: KinderNamConsents? = null,
        val userRoles: List<UserRole> = emptyList(),
        val hasPendingRequest: Boolean = false,
        val stateInitialized: Boolean = false,
        val accountExists: Boolean = false,
        val assets: AssetUrls? = null
    ): AccountCreationViewState()
}
