/*
 * Outcome of an exact lookup: either the matching pronunciation or the name that had no match.
 */
package com.valnezo.pnp.data.pronunciation

sealed class MatchesResult {
    data class ExactMatch(val pronunciation: Pronunciation) : MatchesResult()
    data class NoExactMatch(val forName: String) : MatchesResult()
}
