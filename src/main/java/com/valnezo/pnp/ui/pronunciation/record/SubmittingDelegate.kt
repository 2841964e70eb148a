/*
 * Submits a recorded pronunciation. The confirmation flag and the submitting flag both live on the
 * Recorded view state. On submit, a coroutine waits until the user is logged in, marks the state
 * as submitting, sends the name, file and locale, posts a success event, and then clears the flag.
 */
package com.valnezo.pnp.ui.pronunciation.record

import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.pronunciation.RequestNewNamePronunciation
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.state.postEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SubmittingDelegate(
    private val requestNewPronunciation: RequestNewNamePronunciation,
    private val scope: CoroutineScope,
    private val stateStore: StateStore<RecordPronunciationViewState>,
    private val name: RecipientName,
    private val observeIsUserLoggedIn: ObserveIsUserLoggedIn,
    private val locale: String?
) {

    val requireLogin = EventBus<Unit>()
    /**
     * Posted once per submit, after the request call returns.
     */
    val submittedSuccess = EventBus<Unit>()

    // Requests a login whenever the user is seen logged out, and suspends until logged in.
    private suspend fun awaitLoggedIn() {
        observeIsUserLoggedIn().onEach { isUserLoggedIn ->
            if (!isUserLoggedIn) {
                requireLogin.postEvent()
            }
        }.filter { it }.first()
    }

    fun onConfirmAudioCorrect(confirmed: Boolean) {
        stateStore.setState {
            check(it is RecordPronunciationViewState.Recorded)
            it.copy(confirmedAudioCorrect = confirmed)
        }
    }

    fun onSubmitClick() {
        val state = stateStore.currentState
        // Submitting needs a Recorded state the user has confirmed. Otherwise check throws
        // IllegalStateException before anything is launched.
        check(state is RecordPronunciationViewState.Recorded && state.confirmedAudioCorrect)

        scope.launch {
            awaitLoggedIn()

            showProgress(true)
            // The file comes from the state snapshot taken at click time, not from the store after
            // login completes.
            requestNewPronunciation(name, state.file, locale)
            submittedSuccess.postEvent()
            showProgress(false)
        }
    }

    private fun showProgress(show: Boolean) {
        stateStore.setState {
            check(it is RecordPronunciationViewState.Recorded)
            it.copy(isSubmitting = show)
        }
    }

}
