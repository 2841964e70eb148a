package com.valnezo.pnp.ui.faq

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.data.faq.ListFaqArticles
import com.valnezo.pnp.ui.base.BaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Drives the FAQ/search screen. Loads the whole catalog once via [ListFaqArticles], then everything
 * downstream is local filtering: [onQueryChange] narrows the loaded catalog by a case-insensitive
 * label match (capped at [MAX_SEARCH_RESULTS] rows); [onGroupClick] toggles inline expansion of one
 * topic group's articles, at most one group expanded at a time.
 */
class FaqViewModel(private val listFaqArticles: ListFaqArticles, scope: CoroutineScope? = null) : BaseViewModel(scope) {
    private val _uiState = MutableStateFlow<FaqViewState>(FaqViewState.Loading)
    val uiState: StateFlow<FaqViewState> = _uiState.asStateFlow()

    private var loadJob: Job? = null

    init {
        load()
    }

    fun load() {
        // Cancels any load still running, so an older result cannot overwrite the state after a
        // retry.
        loadJob?.cancel()
        // Going back to Loading drops the query, matches and expanded group. A successful reload
        // starts from the default Loaded values.
        _uiState.value = FaqViewState.Loading
        loadJob = scope.launch {
            when (val result = listFaqArticles()) {
                is Success -> _uiState.value = FaqViewState.Loaded(result.value)
                is Failure -> _uiState.value = FaqViewState.Error
            }
        }
    }

    fun onQueryChange(newQuery: String) {
        // A query typed while Loading or Error is discarded, not replayed once loading finishes.
        val current = _uiState.value as? FaqViewState.Loaded ?: return
        val trimmed = newQuery.trim()
        // A blank query gives no matches rather than the whole catalog.
        val matches = if (trimmed.isEmpty()) {
            emptyList()
        } else {
            current.content.articles.filter { it.label.contains(trimmed, ignoreCase = true) }
        }
        // The untrimmed query is stored so the field keeps what was typed. matchCount counts every
        // hit before the cap: 20 hits keep 8 rows with matchCount 20.
        _uiState.value = current.copy(
            query = newQuery,
            matches = matches.take(MAX_SEARCH_RESULTS),
            matchCount = matches.size,
            // A non-blank query collapses any inline group expansion.
            expandedGroupCode = if (trimmed.isEmpty()) current.expandedGroupCode else null,
        )
    }

    /** Expands [groupCode]'s article list inline; tapping the already-expanded group collapses it, i.e. toggles. */
    fun onGroupClick(groupCode: String) {
        val current = _uiState.value as? FaqViewState.Loaded ?: return
        _uiState.value = current.copy(
            expandedGroupCode = if (groupCode == current.expandedGroupCode) null else groupCode,
        )
    }

    companion object {
        /** Maximum number of search result rows kept in the state. */
        const val MAX_SEARCH_RESULTS = 8
    }
}
