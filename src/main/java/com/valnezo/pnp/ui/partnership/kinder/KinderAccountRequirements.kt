/*
 * Decides whether to show the Kinder account requirements prompt. Only Kinder-personalized users
 * in a market that KinderCrmMarket resolves can qualify. Italy checks the surname, the birthday
 * and two consent tags prefixed with the date, while the United States and Canada defer to
 * KinderCrmRules.
 */
package com.valnezo.pnp.ui.partnership.kinder

import com.valnezo.pnp.data.configuration.KinderCrmMarket
import com.valnezo.pnp.data.configuration.KinderCrmRules
import com.valnezo.pnp.data.profile.ProfileDto

fun shouldShowKinderAccountRequirements(
    countryCode: String?,
    language: String,
    isKinderPerso: Boolean,
    profile: ProfileDto,
    userTags: List<String>?,
    hasSeenMarket: Boolean,
    tagDate: String,
): Boolean {
    if (!isKinderPerso) return false
    val market = KinderCrmMarket.of(countryCode, language) ?: return false
    return when (market) {
        KinderCrmMarket.ITALY -> {
            // Tags must match exactly with tagDate as their prefix, so a tag saved under another
            // date counts as missing.
            val isMissingItalyTerms = userTags.isNullOrEmpty() ||
                !userTags.contains("${tagDate}Kinder_italy_terms_mkt") ||
                !userTags.contains("${tagDate}Kinder_italy_terms_profiling")
            val samePersonInfo = profile.lastName?.value.isNullOrBlank() || profile.birthday == null
            // A missing surname or birthday gives true even when hasSeenMarket is set; missing
            // terms only count while the market is unseen.
            samePersonInfo || (isMissingItalyTerms && !hasSeenMarket)
        }
        KinderCrmMarket.UNITED_STATES,
        KinderCrmMarket.CANADA,
        -> KinderCrmRules.isMissingNamInformation(profile)
    }
}
