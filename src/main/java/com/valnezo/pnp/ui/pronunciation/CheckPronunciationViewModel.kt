/*
 * Keeps the state of a name-pronunciation check in a StateStore and exposes it through
 * observeState. A session starts with checkPreviousPronunciation, which loads a pronunciation from
 * a saved code or from the name. Only after that call do text changes longer than two characters
 * start lookups. Each name lookup cancels the one before it, so only the newest result is stored.
 * A pronunciation chosen as an alternative is dropped when the name is edited.
 */
package com.valnezo.pnp.ui.pronunciation

import com.natpryce.Success
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.data.ignoreFailureType
import com.valnezo.pnp.data.pronunciation.FetchNameExactPronunciation
import com.valnezo.pnp.data.pronunciation.FetchNamePronunciation
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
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

    private val stateStore = StateStore(CheckPronunciationViewState())
    /**
     * Gates lookups in onNameTextChange. It becomes true as soon as the first lookup is launched,
     * not when that lookup finishes.
     */
    var wasPreviousAlternativeCodeChecked= false
    /**
     * Holds only the latest name lookup, which getPronunciationFromName cancels before it starts
     * another.
     */
    private var nameLookupJob: Job? = null

    fun checkPreviousPronunciation(code: NamePronunciationCode?, name: String,  locale: String?) {
        if(code != null) getPronunciationFromCode(code) else getPronunciationFromName(name, locale)
        wasPreviousAlternativeCodeChecked = true
    }

    private fun getPronunciationFromCode(code: NamePronunciationCode) {
        scope.launch {
            val result = fetchCodePronunciation(code)
            // On failure nothing is chosen, but isPending is still cleared.
            if (result is Success) {
                onAlternativePronunciationChosen(result.value)
            }
            stateStore.setState {
                it.copy(
                    isPending = false
                )
            }
        }
    }

    fun onNameTextChange(name: String, locale: String?) {
        // Identical text, for example "Ann" sent twice, is ignored, so state is not reset and the
        // lookup does not restart.
        if(name == stateStore.currentState.enteredName) return
        stateStore.setState {
            it.copy(
                enteredName = name
            )
        }
        // "Al" (length 2) is only stored and leaves isPending and foundPronunciation unchanged,
        // while "Ali" (length 3) goes on to a lookup.
        if (name.length > 2) {
            stateStore.setState {
                it.copy(
                    isPending = true,
                    foundPronunciation =  resetIfWasAlternative(it),
                    locale = locale,
                )
            }
            // Before checkPreviousPronunciation has run, isPending is set but no lookup starts.
            if(wasPreviousAlternativeCodeChecked) getPronunciationFromName(name, locale)
        }
    }

    /**
     * Only an alternative choice is cleared. A result from the entered name stays in place while
     * the new lookup runs.
     */
    private fun resetIfWasAlternative(it: CheckPronunciationViewState) = if (it.foundPronunciation is CheckPronunciationViewState.FoundPronunciation.FromAlternative)
        CheckPronunciationViewState.FoundPronunciation.None
    else it.foundPronunciation

    fun onAlternativePronunciationChosen(
        pronunciation: Pronunciation,
    ) {
        stateStore.setState {
            it.copy(
                foundPronunciation = CheckPronunciationViewState.FoundPronunciation.FromAlternative(pronunciation)
            )
        }
    }

    private fun getPronunciationFromName(namePronunciation: String,  locale: String?) {
        // Cancelling first stops a slower, older request from overwriting the state for a newer
        // name.
        nameLookupJob?.cancel()
        nameLookupJob = scope.launch {
            fetchNamePronunciation(namePronunciation, locale).let { result ->
                ensureActive()
                stateStore.setState {
                    it.copy(
                        isPending = false,
                        foundPronunciation = CheckPronunciationViewState.FoundPronunciation.FromEnteredName(result.ignoreFailureType()),
                        locale = locale
                    )
                }
            }
        }
    }

    fun onRetryClick() {
        stateStore.setState {
            it.copy(
                isPending = true
            )
        }
        // Retries with the stored name and locale, skipping both the length check and the
        // wasPreviousAlternativeCodeChecked check.
        getPronunciationFromName(stateStore.currentState.enteredName, stateStore.currentState.locale)
    }

    override fun observeState(): Flow<CheckPronunciationViewState> {
        return stateStore.observe()
    }

}
