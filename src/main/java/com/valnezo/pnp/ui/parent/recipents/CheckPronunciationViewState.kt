/*
 * Holds the screen state for checking how a typed name is pronounced and derives every display
 * value from it. Only the typed name, a pending flag and the found pronunciation are stored; every
 * other property is computed on each read from the found pronunciation, so none can disagree with
 * it.
 */
package com.valnezo.pnp.ui.parent.recipents

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.map
import com.natpryce.valueOrNull
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.data.pronunciation.MatchesResult
import com.valnezo.pnp.data.pronunciation.Pronunciation

data class CheckPronunciationViewState(
    val enteredName: String = "",
    val isPending: Boolean = false,
    val foundPronunciation: FoundPronunciation = FoundPronunciation.None
) {

    sealed class FoundPronunciation {
        object None : FoundPronunciation()
        data class FromEnteredName(val result: Result<MatchesResult, Unit>) : FoundPronunciation()
        data class FromAlternative(val pronunciation: Pronunciation) : FoundPronunciation()
    }

    // Applies the function to the exact or alternative pronunciation, or yields null if there is none
    private fun <T> extractFromFoundPronunciation(
        function: (Pronunciation) -> T
    ): T? {
        // The return null inside map exits this whole function, since map is inline, so a
        // successful lookup without an exact match yields null; a Failure ends as null through
        // valueOrNull.
        return when (foundPronunciation) {
            is FoundPronunciation.None -> null
            is FoundPronunciation.FromAlternative -> function(foundPronunciation.pronunciation)

            is FoundPronunciation.FromEnteredName -> foundPronunciation.result
                .map { it as? MatchesResult.ExactMatch ?: return null }
                .map { function(it.pronunciation) }
                .valueOrNull()
        }
    }

    /**
     * True only for a successful lookup whose result is NoExactMatch, because notMatchedName is
     * null in every other case.
     */
    val showNoMatches: Boolean
        get() = notMatchedName != null

    val showError: Boolean
        get() = foundPronunciation is FoundPronunciation.FromEnteredName
                && foundPronunciation.result is Failure

    /**
     * False when nothing was found, when the lookup failed, or when it succeeded without an exact
     * match; an alternative always counts as matched.
     */
    val showMatchedName: Boolean
        get() = when (foundPronunciation) {
            is FoundPronunciation.None -> false
            is FoundPronunciation.FromAlternative -> true
            is FoundPronunciation.FromEnteredName ->
                foundPronunciation.result.map { it is MatchesResult.ExactMatch }.valueOrNull() ?: false
        }

    /**
     * Only an alternative replaces the typed name.
     */
    val chosenName: String
        get() = when (foundPronunciation) {
            is FoundPronunciation.None,
            is FoundPronunciation.FromEnteredName -> enteredName

            is FoundPronunciation.FromAlternative -> foundPronunciation.pronunciation.name
        }

    val code: NamePronunciationCode?
        get() = extractFromFoundPronunciation { it.code }

    val audioUrl: AudioUrl?
        get() = extractFromFoundPronunciation { it.audioUrl }

    val notMatchedName: String?
        get() = when (foundPronunciation) {
            is FoundPronunciation.None, is FoundPronunciation.FromAlternative -> null

            is FoundPronunciation.FromEnteredName -> foundPronunciation.result.map {
                // Uses the name carried by the result, not enteredName.
                if (it is MatchesResult.NoExactMatch) it.forName else null
            }.valueOrNull()
        }
}
