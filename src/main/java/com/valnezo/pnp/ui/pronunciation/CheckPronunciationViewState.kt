/*
 * Holds the state of the screen that checks a name's pronunciation, and derives what the screen
 * shows from it. The entered text, pending flag and locale are plain fields. foundPronunciation
 * records where a result came from: either an alternative picked directly, or a lookup on the
 * entered name that may fail or find no exact match. Each computed property branches on that
 * source. As a result, audio and code exist only for an alternative or an exact match, a no-match
 * gives back the name to report, and a failure sets the error flag.
 */
package com.valnezo.pnp.ui.pronunciation

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.data.pronunciation.MatchesResult
import com.valnezo.pnp.data.pronunciation.Pronunciation

data class CheckPronunciationViewState(
    val enteredName: String = "",
    val isPending: Boolean = false,
    val foundPronunciation: FoundPronunciation = FoundPronunciation.None,
    val locale: String? = null,
) {

    /**
     * None carries no data, so every derived value is null or false, and chosenName falls back to
     * enteredName.
     */
    sealed class FoundPronunciation {
        object None : FoundPronunciation()
        data class FromAlternative(val pronunciation: Pronunciation) : FoundPronunciation()
        data class FromEnteredName(val result: Result<MatchesResult, Unit>) : FoundPronunciation()
    }

    /**
     * Applies function only when a pronunciation is known: the alternative itself, or the one
     * inside a successful ExactMatch. None, a Failure and a NoExactMatch all give null, so
     * audioUrl and code share this one lookup.
     */
    private fun <T> extractFromFoundPronunciation(function: (Pronunciation) -> T): T? {
        return when (foundPronunciation) {
            is FoundPronunciation.None -> null
            is FoundPronunciation.FromAlternative -> {
                function(foundPronunciation.pronunciation)
            }

            is FoundPronunciation.FromEnteredName -> {
                when (val result = foundPronunciation.result) {
                    is Failure -> {
                        null
                    }

                    is Success -> {
                        when (val exact = result.value) {
                            is MatchesResult.ExactMatch -> function(exact.pronunciation)
                            is MatchesResult.NoExactMatch -> null
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the name echoed back when a lookup succeeded without an exact match. Every other
     * case, including a failed lookup, gives null, which is what showNoMatches tests.
     */
    val notMatchedName: String?
        get() = when (val foundPronunciation = foundPronunciation) {
            is FoundPronunciation.FromAlternative -> null
            is FoundPronunciation.FromEnteredName -> {
                when (val result = foundPronunciation.result) {
                    is Failure -> null
                    is Success -> {
                        when (val exact = result.value) {
                            is MatchesResult.ExactMatch -> null
                            is MatchesResult.NoExactMatch -> exact.forName
                        }
                    }
                }
            }

            FoundPronunciation.None -> null
        }
    /**
     * True in exactly the cases where extractFromFoundPronunciation finds a pronunciation: an
     * alternative or an exact match.
     */
    val showMatchedName: Boolean
        get() = when (val foundPronunciation = foundPronunciation) {
            is FoundPronunciation.FromAlternative -> {
                true
            }

            is FoundPronunciation.FromEnteredName -> {
                when (val result = foundPronunciation.result) {
                    is Failure -> false
                    is Success -> {
                        when (result.value) {
                            is MatchesResult.ExactMatch -> true
                            is MatchesResult.NoExactMatch -> false
                        }
                    }
                }
            }

            FoundPronunciation.None -> false
        }

    /**
     * Only an alternative replaces the shown name with its own. An entered-name result, even an
     * exact match, keeps the text as typed.
     */
    val chosenName: String
        get() {
            return when (val foundPronunciation = foundPronunciation) {
                is FoundPronunciation.FromAlternative -> {
                    foundPronunciation.pronunciation.name
                }

                is FoundPronunciation.FromEnteredName -> {
                    enteredName
                }

                FoundPronunciation.None -> {
                    enteredName
                }
            }
        }

    val showNoMatches: Boolean get() = notMatchedName != null
    val audioUrl: AudioUrl? get() = extractFromFoundPronunciation { it.audioUrl }
    val code: NamePronunciationCode? get() = extractFromFoundPronunciation { it.code }
    /**
     * A Failure is kept apart from NoExactMatch, so a failed lookup shows the error while
     * showNoMatches stays false.
     */
    val showError: Boolean
        get() = foundPronunciation is FoundPronunciation.FromEnteredName &&
            foundPronunciation.result is Failure
}
