/*
 * Coordinates a user's profile, consent and tag calls through lazily resolved use cases.
 * submitNamDetails runs in order: remote profile update, local profile update, consent save, then
 * one tag call per tag. Consents are saved by merging accepted ids into the consents fetched from
 * the server.
 */
package com.valnezo.pnp.repositories

import com.natpryce.onFailure
import com.natpryce.valueOrNull
import com.valnezo.pnp.data.configuration.KinderCrmMarket
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.gammification.SetUserTags
import com.valnezo.pnp.data.profile.ListUserConsents
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.profile.SaveUserConsents
import com.valnezo.pnp.data.profile.UpdateProfile
import ugm.sdk.pnp.legal.v1.UserConsentStatus

class KinderCrmRepository(
    private val configRepository: ConfigRepository,
    private val localeManager: Lazy<LocaleManager>,
    private val profileRepository: ProfileRepository,
    private val updateProfile: Lazy<UpdateProfile>,
    private val listUserConsents: Lazy<ListUserConsents>,
    private val saveUserConsents: Lazy<SaveUserConsents>,
    private val getUserTags: Lazy<GetUserTags>,
    private val setUserTags: Lazy<SetUserTags>,
) {
    fun market(): KinderCrmMarket? {
        val country = configRepository.getConfigValue("country") as? String
        // The language lambda reads localeManager.value only when it is run; country is null if
        // the config value is missing or not a String.
        return KinderCrmMarket.of(country) { localeManager.value.getLanguage() }
    }

    suspend fun getUserTags(): List<String>? {
        return getUserTags.value().valueOrNull()
    }

    suspend fun submitNamDetails(
        profile: ProfileDto,
        acceptedConsents: Map<String, String>, // consentId -> consent value
        tags: List<String>, // list of tags to be added to the user
    ): Boolean {
        // Only this call's failure makes the result false, and it stops the local profile,
        // consents and tags from being written.
        updateProfile.value(profile).onFailure { return false }
        profileRepository.updateProfile(profile)

        // Consent saving and tag calls below do not affect the returned value.
        saveConsents(acceptedConsents)

        tags.forEach { tag ->
            setUserTags.value(tag)
        }

        return true
    }

    private suspend fun saveConsents(
        acceptedConsents: Map<String, String>,
    ) {
        // With nothing accepted, no listing or saving request is made.
        if (acceptedConsents.isEmpty()) return

        val existingConsents = listUserConsents.value().valueOrNull() ?: return
        // Ids not present in the fetched consents are dropped: accepted {a→"en", z→"fr"} with only
        // a existing saves just a as GIVEN with value "en".
        val newConsents = acceptedConsents.mapNotNull { (consentId, locale) ->
            val consent = existingConsents[consentId] ?: return@mapNotNull null
            consentId to consent.copy(
                status = UserConsentStatus.GIVEN,
                value = locale,
            )
        }.toMap()

        if (newConsents.isEmpty()) return
        saveUserConsents.value(newConsents)
    }
}
