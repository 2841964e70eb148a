/*
 * Builds the view state for the AI bedtime story store screen. On creation it loads asset URLs,
 * the language, the configured bedtime scenario id and the AI feature flag, then fetches the
 * "video" store folder to find the card for that scenario. It then follows login changes,
 * rebuilding the state on each one: as a guest directly, or, after a profile fetch, with credit
 * and access checks that set canCreate. The UI reads the state through observeState, and
 * updateProfileData later refreshes only the profile.
 */
package com.valnezo.pnp.ui.store.stories

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.configuration.GetLocale
import com.valnezo.pnp.data.configuration.ReadAiFeatureAvailable
import com.valnezo.pnp.data.configuration.ReadBedTimeAiScenarioId
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.data.store.FetchStoreFolderContent
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class BedTimeStoryAiViewModel(
    val cachingGetAssetUrls: CachingGetAssetUrls,
    val getLocale: GetLocale,
    val localeManager: LocaleManager,
    val getProfile: GetProfile,
    val readBedTimeAiScenarioId: ReadBedTimeAiScenarioId,
    val readAiFeatureAvailable: ReadAiFeatureAvailable,
    val observeIsUserLoggedIn: ObserveIsUserLoggedIn,
    val fetchStoreFolderContent: FetchStoreFolderContent,
    val coroutineScope: CoroutineScope? = null,
) : BaseViewModel(coroutineScope), StateEmitter<BedTimeStoryAiViewState> {

    /**
     * Holds the single screen state; each setState copies the current state, so fields not named
     * in a copy keep their earlier values.
     */
    private val stateStore = StateStore(
        initial = BedTimeStoryAiViewState()
    )

    init {
        scope.launch {
            val assetUrls = cachingGetAssetUrls()
            val lang = localeManager.getLanguage()
            val bedTimeScenarioId = readBedTimeAiScenarioId()
            val aiFeatureAvailable = readAiFeatureAvailable()

            // If this fetch fails, nothing is set and login is never observed, so the state stays
            // at its initial value.
            fetchStoreFolderContent(StoreFolderId("video"))
                .onSuccess { (storeFolderContent, _) ->
                    val card = storeFolderContent.groups.firstOrNull { group ->
                        group.cards.any { it.video?.scenario_id == bedTimeScenarioId?.value }
                    }
                    // Null when no card in the folder matches the scenario; the credit checks
                    // below then fall back to their defaults.
                    val videoCardDescription =
                        card?.cards?.firstOrNull { it.video?.scenario_id == bedTimeScenarioId?.value }

                    // collect suspends for as long as the login flow emits, so this coroutine
                    // stays active and rebuilds the state on every emission.
                    observeIsUserLoggedIn().collect { hasLoggedUser ->
                        val locales = getLocale().orNull() ?: return@collect
                        if (hasLoggedUser.not()) {
                            stateStore.setState {
                                copy(
                                    assetUrls = assetUrls,
                                    localeJson = locales,
                                    bedTimeScenarioId = bedTimeScenarioId,
                                    imagePreviewUrl = (assetUrls[
                                        "stories_store_preview_$lang"
                                    ] as? ImageUrl.Full)?.value,
                                    userProfile = null,
                                    hasLoggedInUser = false,
                                    language = lang,
                                    aiFeatureAvailable = aiFeatureAvailable,
                                )
                            }
                            // The guest path skips the profile fetch; isMagic and canCreate are
                            // not named in this copy, so they keep whatever values they already
                            // held.
                            return@collect
                        }
                        // If the profile fetch fails, this emission produces no state update.
                        getProfile()
                            .onSuccess { userProfile ->
                                val hasMagicAccess =
                                    userProfile.accesses?.contains(UserRole.ACCESS_MAGIC_PASS) ?: false

                                stateStore.setState {
                                    copy(
                                        assetUrls = assetUrls,
                                        localeJson = locales,
                                        bedTimeScenarioId = bedTimeScenarioId,
                                        imagePreviewUrl = (assetUrls[
                                            "stories_store_preview_$lang"
                                        ] as? ImageUrl.Full)?.value,
                                        userProfile = userProfile,
                                        hasLoggedInUser = true,
                                        language = lang,
                                        isMagic = hasMagicAccess,
                                        canCreate = hasEnoughCredits(
                                            userCreditsAvailable = userProfile.credits ?: 0,
                                            creditsNeededForRegular = videoCardDescription?.purchase_info?.regular_user_credits_cost
                                                ?: 100,
                                            creditsNeededForPremium = videoCardDescription?.purchase_info?.premium_user_credits_cost
                                                ?: 100,
                                            hasMagicAccess
                                        ) && canCreate(
                                            hasMagicAccess,
                                            canCreateRegular = videoCardDescription?.purchase_info?.can_regular_user_use_credits
                                                ?: false,
                                        ),
                                        aiFeatureAvailable = aiFeatureAvailable,
                                    )
                                }
                            }
                    }
                }
        }
    }

    /**
     * Hands the UI the stateStore flow.
     */
    override fun observeState(): Flow<BedTimeStoryAiViewState> {
        return stateStore.observe()
    }

    /**
     * Replaces only userProfile; isMagic and canCreate are not recomputed from the new profile.
     */
    fun updateProfileData() {
        scope.launch {
            getProfile()
                .onSuccess { domain ->
                    stateStore.setState {
                        copy(
                            userProfile = domain,
                        )
                    }
                }
        }
    }

    /**
     * Chooses the threshold by role: magic users are compared with the premium cost and everyone
     * else with the regular cost. For example, 90 credits against a regular cost of 100 gives
     * false even if the premium cost is 50.
     */
    private fun hasEnoughCredits(
        userCreditsAvailable: Int,
        creditsNeededForRegular: Int,
        creditsNeededForPremium: Int,
        isMagic: Boolean,
    ) = (isMagic && userCreditsAvailable >= creditsNeededForPremium) || (!isMagic && userCreditsAvailable >= creditsNeededForRegular)

    /**
     * Checks if the user has access to the feature, either through
     * magic access or because regular users may use credits for it
     */
    private fun canCreate(hasMagicAccess: Boolean, canCreateRegular: Boolean): Boolean {
        return hasMagicAccess || canCreateRegular
    }
}
