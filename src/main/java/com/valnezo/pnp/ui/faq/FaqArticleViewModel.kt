/*
 * Loads one FAQ article by its code into a state flow that starts as Loading and ends as Loaded or
 * Error. It first lists all articles; if the code is found there, it also adds the article's topic
 * group and the other articles of that group. If listing fails or lacks the code, it fetches that
 * single article, with no group and no related articles. Loading starts on construction, and
 * calling load again restarts it.
 */
package com.valnezo.pnp.ui.faq

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.data.faq.GetFaqArticle
import com.valnezo.pnp.data.faq.ListFaqArticles
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FaqArticleViewModel(
    private val code: String,
    private val listFaqArticles: ListFaqArticles,
    private val getFaqArticle: GetFaqArticle,
    coroutineScope: CoroutineScope? = null,
) : BaseViewModel(coroutineScope) {

    private val _uiState = MutableStateFlow<FaqArticleViewState>(FaqArticleViewState.Loading)
    val uiState: StateFlow<FaqArticleViewState> = _uiState.asStateFlow()

    private var loadJob: Job? = null

    init {
        load()
    }

    fun load() {
        // Cancelling the previous job stops an older, slower load from overwriting the state set
        // by a newer one.
        loadJob?.cancel()
        _uiState.value = FaqArticleViewState.Loading
        loadJob = scope.launch {
            when (val result = listFaqArticles()) {
                is Success -> {
                    val faq = result.value
                    // If the article is found, group stays null when no group matches, and related
                    // leaves out the article itself.
                    val article = faq.articles.firstOrNull { it.code == code }
                    if (article != null) {
                        _uiState.value = FaqArticleViewState.Loaded(
                            article = article,
                            group = faq.groups.firstOrNull { it.code == article.groupCode },
                            related = faq.articles.filter { it.groupCode == article.groupCode && it.code != code },
                        )
                    } else {
                        fetchSingleArticle()
                    }
                }
                is Failure -> fetchSingleArticle()
            }
        }
    }

    private suspend fun fetchSingleArticle() {
        when (val result = getFaqArticle(code)) {
            is Success -> _uiState.value =
                FaqArticleViewState.Loaded(article = result.value, group = null, related = emptyList())
            is Failure -> _uiState.value = FaqArticleViewState.Error
        }
    }
}
