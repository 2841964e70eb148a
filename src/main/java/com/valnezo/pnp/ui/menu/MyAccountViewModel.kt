/*
 * Keeps the account screen's state in a StateStore that a ProfileCollector fills from the
 * repository's profile flow, starting when the view model is created. resolveHelpCenterTarget
 * reads that state to choose between FAQ and chatbot. It sets the isCheckingHelpCenter flag before
 * a time-limited status fetch and clears it afterwards, so overlapping checks are refused.
 * mapToState is shared with the collector to derive kids-corner access, and upsell updates are
 * passed straight through.
 */
package com.valnezo.pnp.ui.menu

import com.natpryce.valueOrNull
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.myCreationsUpsell.UpdateMyCreationsUpSell
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.data.pronunciation.IsRecordingNamePronunciationEnabled
import com.valnezo.pnp.repositories.Access
import com.valnezo.pnp.repositories.ProfileRepository
import com.valnezo.pnp.repositories.SupportChatRepository
import com.valnezo.pnp.repositories.allowsLiveChat
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Upper bound in milliseconds for the support chat status fetch; past it the status counts as
 * unknown.
 */
internal const val HELP_CENTER_STATUS_TIMEOUT_MS = 5_000L

class MyAccountViewModel(
    private val updateMyCreationsUpSell: UpdateMyCreationsUpSell,
    private val profileRepository: ProfileRepository,
    private val isRecordingNamePronunciationEnabled: IsRecordingNamePronunciationEnabled,
    internal val localeManager: LocaleManager,
    private val supportChatRepository: SupportChatRepository,
    coroutineScope: CoroutineScope? = null,
) : BaseViewModel(coroutineScope), StateEmitter<MyAccountViewState> {

    internal val stateStore = StateStore(MyAccountViewState())

    init {
        scope.launch {
            // Read once before collecting, so every state this collector emits carries the same
            // value.
            val isRecordingEnabled = isRecordingNamePronunciationEnabled()
            profileRepository.getAndObserveProfile()
                .collect(ProfileCollector(this@MyAccountViewModel, isRecordingEnabled))
        }
    }

    override fun observeState(): StateFlow<MyAccountViewState> = stateStore.observe()

    suspend fun resolveHelpCenterTarget(): HelpCenterTarget? {
        val state = stateStore.currentState
        // While a check is already running the result is null, so repeated calls do nothing until
        // it ends.
        if (state.isCheckingHelpCenter) return null

        // With no profile in state the answer is FAQ and no status fetch is made.
        val profile = state.profileDto ?: return HelpCenterTarget.FAQ

        // A null accesses list counts as not anonymous because of the == true.
        val isAnonymousProfile = profile.accesses?.contains(UserRole.ANONYMOUS) == true
        if (isAnonymousProfile) return HelpCenterTarget.FAQ

        // The flag is cleared in finally, so it drops on success, timeout, failure or cancellation
        // alike.
        stateStore.setState { copy(isCheckingHelpCenter = true) }
        return try {
            val status = withTimeoutOrNull(HELP_CENTER_STATUS_TIMEOUT_MS) {
                // valueOrNull turns a failed result into null, which the check below treats the
                // same as a timeout.
                supportChatRepository.fetchStatus().valueOrNull()
            }
            // An unknown status (failure or timeout) still leads to the chatbot
            if (status == null || status.allowsLiveChat()) {
                HelpCenterTarget.CHATBOT
            } else {
                HelpCenterTarget.FAQ
            }
        } finally {
            stateStore.setState { copy(isCheckingHelpCenter = false) }
        }
    }


    /**
     * Order matters: a null profile gives NEED_LOGIN, a profile without parentalCode gives
     * NEED_SET_CODE, anything else gives CAN_SHOW_CONTENT.
     */
    internal fun mapToState(profileDto: ProfileDto?): Access {
        return when {
            profileDto == null -> Access.NEED_LOGIN
            profileDto.parentalCode == null -> Access.NEED_SET_CODE
            else -> Access.CAN_SHOW_CONTENT
        }
    }

    fun updateMyCreationsUpSell(
        rateTurn: Boolean? = null,
        rateAdded: Boolean? = null,
        firstPrompt: String? = null,
        lastPrompt: String? = null,

        lastPromptVersion: String? = null,
        promptCount: Int? = null,
    ) {
        // Arguments are forwarded unchanged and in the same order.
        updateMyCreationsUpSell.invoke(
            rateTurn,
            rateAdded,
            firstPrompt,
            lastPrompt,

            lastPromptVersion,
            promptCount
        )
    }


}
