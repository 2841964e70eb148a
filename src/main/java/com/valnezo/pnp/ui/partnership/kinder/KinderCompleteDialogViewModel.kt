/*
 * Drives a dialog that asks the user to complete a Kinder partnership profile and marketing
 * consents. The init block loads a marketing-prompt flag, the user's tags, an optional North
 * American market and the profile into one StateStore, which the UI observes. The field handlers
 * edit a copy of the loaded profile held in that state. `updateUser` saves the profile, consents
 * and dated tags, while `submitNam` sends the NAM form through the CRM repository. Both end by
 * setting `kinderCompleted`, and both depend on the init block having loaded the profile first.
 */
package com.valnezo.pnp.ui.partnership.kinder

import com.natpryce.Success
import com.natpryce.valueOrNull
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.configuration.ShouldPromptMarketingEmail
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.gammification.SetUserTags
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ListUserConsents
import com.valnezo.pnp.data.profile.SaveUserConsents
import com.valnezo.pnp.data.profile.UpdateAndSaveProfile
import com.valnezo.pnp.data.profile.UpdateProfile
import com.valnezo.pnp.repositories.KinderCrmRepository
import com.valnezo.pnp.repositories.ProfileRepository
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import com.valnezo.pnp.ui.helpers.getTagDate
import com.valnezo.pnp.ui.helpers.handleConsents
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ugm.sdk.pnp.user.v1.OptInState

class KinderCompleteDialogViewModel(
    private val getUserTags: GetUserTags,
    private val setUserTags: SetUserTags,
    private val
    getProfile: GetProfile,
    private val updateProfile: UpdateProfile,
    private val updateAndSaveProfile: UpdateAndSaveProfile,
    private val shouldPromptMarketingEmail: ShouldPromptMarketingEmail,
    private val listUserConsents: ListUserConsents,
    private val saveUserConsents: SaveUserConsents,
    private val profileRepository: ProfileRepository,
    private val kinderCrmRepository: KinderCrmRepository,
    coroutineScope: CoroutineScope? = null
) : BaseViewModel(coroutineScope), StateEmitter<KinderCompleteViewState> {

    /**
     * Single source of UI state; every handler reads or writes through it, and `observeState`
     * exposes its changes.
     */
    private val stateStore = StateStore(KinderCompleteViewState())

    override fun observeState(): Flow<KinderCompleteViewState> = stateStore.observe()

    init {
        scope.launch {
            val shouldShowEmailPrompt = shouldPromptMarketingEmail()
            // If tags cannot be read, state keeps its defaults with a null profile, so the edit
            // handlers do nothing and `submitNam` returns early.
            val tags = getUserTags().valueOrNull() ?: return@launch
            // The NAM form only applies to North American markets
            val namMarket = kinderCrmRepository.market()?.takeIf { it.isNorthAmerica }
            // A failed profile load is ignored and leaves the state untouched.
            when (val result = getProfile()) {
                is Success -> {
                    // The Kinder consent is shown when either dated tag is missing. For example,
                    // if the user has the newsletter tag for the current date but not the terms
                    // tag, the prompt still appears.
                    stateStore.setState {
                        copy(
                            profile = result.value,
                            showPnpMarketingConsent = shouldShowEmailPrompt,
                            showKinderMarketingConsent = !tags.contains("${getTagDate()}Kinder_newsletter") ||
                                    !tags.contains("${getTagDate()}Kinder_italy_terms_mkt"),
                            namMarket = namMarket,
                            namConsents = namMarket?.let { market ->
                                kinderNamConsents(
                                    market = market,
                                    userTags = tags,
                                    marketingOptInState = result.value.marketingOptinEmail,
                                    tagDate = getTagDate()
                                )
                            }
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * `profile?.copy` drops edits made before the profile has loaded.
     */
    fun onFirstNameChange(entry: String) {
        stateStore.setState {
            copy(
                profile = profile?.copy(
                    firstName = UserName(entry)
                )
            )
        }
    }

    fun onLastNameChange(entry: String) {
        stateStore.setState {
            copy(
                profile = profile?.copy(
                    lastName = UserName(entry)
                )
            )
        }
    }

    /**
     * Taking the calendar date in UTC means a picker instant at midnight UTC stays on that day
     * whatever the device time zone.
     */
    fun onDateOfBirthChange(date: Instant) {
        stateStore.setState {
            copy(
                profile = profile?.copy(
                    birthDate = date.atZone(ZoneOffset.UTC).toLocalDate()
                )
            )
        }
    }

    fun updatePnpMarketingConsent(isChecked: Boolean) {
        stateStore.setState {
            copy(
                pnpMarketingConsent = isChecked
            )
        }
    }

    fun updateKinderMarketingConsent(isChecked: Boolean) {
        stateStore.setState {
            copy(
                kinderMarketingConsent = isChecked
            )
        }
    }

    fun updateKinderProfilingConsent(isChecked: Boolean) {
        stateStore.setState {
            copy(
                kinderProfilingConsent = isChecked
            )
        }
    }

    fun updateUser(
        terms: Map<String, String>,
        termsRefused: Map<String, String>
    ) {
        scope.launch {
            // The state is read once, so edits made while this coroutine runs are not seen by it.
            val state = stateStore.currentState
            // The marketing opt-in is only changed when a consent prompt was shown
            val marketingOptInState =
                if ((state.showKinderMarketingConsent || state.showPnpMarketingConsent) && state.pnpMarketingConsent)
                    OptInState.EXPLICIT_CONSENT
                else if ((state.showKinderMarketingConsent || state.showPnpMarketingConsent) && !state.pnpMarketingConsent)
                    OptInState.EXPLICIT_REFUSAL
                else null

            state.profile?.let {
                it.copy(marketingOptinEmail = marketingOptInState ?: it.marketingOptinEmail)
                    .let { updatedProfile ->

                        when (updateProfile(updatedProfile)) {
                            is Success -> {
                                // The local repository copy is updated only after the remote
                                // update succeeds.
                                profileRepository.updateProfile(updatedProfile)
                            }

                            // On failure the flow does not complete, so the user can submit again.
                            else -> return@launch
                        }
                    }
            }

            // Consents are saved in a separate coroutine, so the tag steps below do not wait for
            // them.
            scope.launch {
                if (terms.isNotEmpty()) {
                    handleConsents(
                        listUserConsents = listUserConsents,
                        saveUserConsents = saveUserConsents,
                        consents = terms,
                        refusedConsents = termsRefused,
                    )
                }
            }

            // Without Kinder marketing consent no tags are written, and the dialog completes at
            // once.
            if (!state.kinderMarketingConsent) {
                stateStore.setState { copy(kinderCompleted = true) }
                return@launch
            }

            // A tag read failure returns without setting `kinderCompleted`, so the dialog stays
            // open.
            val tags = getUserTags().valueOrNull() ?: return@launch
            if (tags.contains("${getTagDate()}Kinder_italy_terms_mkt")) {
                stateStore.setState { copy(kinderCompleted = true) }
                return@launch
            }

            val headerTag = "${getTagDate()}Kinder_italy_terms_mkt"
            // If writing the marketing tag fails, the flow stops before completion. The profiling
            // tag is written only after the marketing tag succeeds, and its own result is not
            // checked.
            setUserTags(headerTag).valueOrNull() ?: return@launch
            if (state.kinderProfilingConsent && !tags.contains("${getTagDate()}Kinder_italy_terms_profiling"))
                setUserTags("${getTagDate()}Kinder_italy_terms_profiling")
            stateStore.setState { copy(kinderCompleted = true) }
        }
    }

    /**
     * Requires the profile, NAM market and NAM consents set by the init block, and returns
     * silently if any is missing.
     */
    fun submitNam(result: KinderNamFormResult) {
        val state = stateStore.currentState
        val profile = state.profile ?: return
        val market = state.namMarket ?: return
        val consents = state.namConsents ?: return

        // The pending flag is set synchronously before launching, so a second tap during a request
        // is ignored.
        if (state.hasPendingRequest) return

        // Clears any earlier error so a retry starts clean.
        stateStore.setState { copy(hasPendingRequest = true, namCompletionError = false) }

        scope.launch {
            val submission = kinderNamSubmission(
                profile = profile,
                result = result,
                market = market,
                consents = consents,
                tagDate = getTagDate()
            )

            val submitted = kinderCrmRepository.submitNamDetails(
                profile = submission.profile,
                acceptedConsents = submission.acceptedConsents,
                tags = submission.tags
            )

            // On success the submitted profile replaces the one in state. On failure the flag is
            // released and the error is shown, so the user can resubmit.
            stateStore.setState {
                if (submitted) {
                    copy(
                        profile = submission.profile,
                        kinderCompleted = true,
                        hasPendingRequest = false
                    )
                } else {
                    copy(
                        hasPendingRequest = false,
                        namCompletionError = true
                    )
                }
            }
        }
    }
}
