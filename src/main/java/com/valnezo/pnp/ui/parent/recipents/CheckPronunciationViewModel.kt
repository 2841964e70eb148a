/*
 * Keeps the view state for checking a name's pronunciation and updates it when the user types a
 * name, retries, or supplies a previously saved code. Callers send events through the public
 * methods, and each one writes through the shared StateStore, whose flow observeState exposes. On
 * success, a code lookup through fetchCodePronunciation is stored as an alternative pronunciation.
 * Name lookups go through fetchNamePronunciation in a cancellable job. Typed names start lookups
 * only after checkPreviousPronunciation has run once.
 */
package com.valnezo.pnp.ui.parent.recipents

import com.natpryce.Success
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.data.ignoreFailureType
import com.valnezo.pnp.data.pronunciation.FetchNameExactPronunciation
import com.valnezo.pnp.data.pronunciation.FetchNamePronunciation
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.BaseViewModel
import com.valnezo.pnp.ui.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class CheckPronunciationViewModel(
    private val fetchNamePronunciation: FetchNameExactPronunciation,
    private val fetchCodePronunciation: FetchNamePronunciation,
    scope: CoroutineScope? = null
) : BaseViewModel(scope), StateEmitter<CheckPronunciationViewState> {

    private fun getPronunciationFromCode(code: NamePronunciationCode) {
        // nameLookupJob does not track this job, so a later name lookup does not cancel it, and
        // loading is cleared whether or not the fetch succeeded.
        scope.launch {
            val result = fetchCodePronunciation(code)
            if (result is Success) {
                onAlternativePronunciationChosen(
                    result.value
                )
            }
            stateStore.setState {
                copy(
                    isLoading = false,
                )
            }
        }
    }

    private var nameLookupJob: Job? = null

    private fun getPronunciationFromName(name: String) {
        // Only the latest name's lookup may store its result.
        nameLookupJob?.cancel()
        nameLookupJob = scope.launch {
            val result = fetchNamePronunciation(name)
            // If cancellation arrived during the suspending fetch, the job stops here before
            // setState.
            ensureActive()

            stateStore.setState {
                copy(
                    isLoading = false,
                    foundPronunciation = CheckPronunciationViewState.FoundPronunciation.FromEnteredName(
                        result.ignoreFailureType()
                    )
                )
            }
        }
    }

    override fun observeState(): Flow<CheckPronunciationViewState> = stateStore.observe()

    fun onAlternativePronunciationChosen(pronunciation: Pronunciation) {
        stateStore.setState {
            copy(
                foundPronunciation = CheckPronunciationViewState.FoundPronunciation.FromAlternative(
                    pronunciation
                ),
            )
        }
    }

    private val stateStore = StateStore(CheckPronunciationViewState())

    fun onNameTextChange(name: String) {
        // Identical text returns early, so it neither restarts loading nor cancels a running
        // lookup.
        if (name == stateStore.currentState.enteredName) return

        stateStore.setState { copy(enteredName = name) }
        // Only names of three or more characters start loading: "Ann" passes, while "An" only
        // updates enteredName.
        if (name.length > 2) {
            stateStore.setState {
                copy(
                    isLoading = true,
                    foundPronunciation = resetIfWasAlternative(this),
                )
            }
            // Until checkPreviousPronunciation has run, typing sets isLoading but starts no
            // lookup.
            if (wasPreviousAlternativeCodeChecked) {
                getPronunciationFromName(
                    name
                )
            }
        }
    }

    /**
     * Set by checkPreviousPronunciation, and public, so callers can also change it.
     */
    var wasPreviousAlternativeCodeChecked = false

    /**
     * A FromAlternative choice becomes None, and any other value passes through unchanged.
     */
    private fun resetIfWasAlternative(state: CheckPronunciationViewState): CheckPronunciationViewState.FoundPronunciation =
        if (state.foundPronunciation is CheckPronunciationViewState.FoundPronunciation.FromAlternative)
            CheckPronunciationViewState.FoundPronunciation.None
        else
            state.foundPronunciation


    fun checkPreviousPronunciation(code: NamePronunciationCode?, name: String) {
        if (code != null) {
            getPronunciationFromCode(code)
        } else {
            getPronunciationFromName(name)
        }

        // Set only after a lookup is launched, so every later onNameTextChange with a long enough
        // name fetches by name.
        wasPreviousAlternativeCodeChecked = true
    }

    fun onRetryClick() {
        stateStore.setState {
            copy(
                isLoading = true
            )
        }
        // Retries always use the name lookup, even when the previous check used a code.
        getPronunciationFromName(stateStore.currentState.enteredName)
    }
}
