package com.valnezo.pnp.ui.faq

import com.valnezo.pnp.data.faq.FaqArticle
import com.valnezo.pnp.data.faq.FaqTopicGroup

sealed interface FaqArticleViewState {
    data object Loading : FaqArticleViewState
    data class Loaded(
        val article: FaqArticle,
        /** The topic group the article belongs to. Null if it couldn't be matched. */
        val group: FaqTopicGroup?,
        /** Other articles in the same group. */
        val related: List<FaqArticle>,
    ) : FaqArticleViewState

    /** Couldn't resolve the article. */
    data object Error : FaqArticleViewState
}
