package com.valnezo.pnp.ui.faq

import com.valnezo.pnp.data.faq.FaqArticle
import com.valnezo.pnp.data.faq.FaqContent
import com.valnezo.pnp.data.faq.FaqTopicGroup

/**
 * FAQ/search screen state. [Loading] is the initial state; [Error] is the initial-load failure.
 * Once loaded, the whole catalog lives in [Loaded.content] and everything else — local search
 * filtering ([Loaded.query], [Loaded.matches], [Loaded.matchCount]) and inline group expansion
 * ([Loaded.expandedGroupCode]) — is client-side state layered on top.
 */
sealed interface FaqViewState {
    data object Loading : FaqViewState
    /**
     * matches holds at most MAX_SEARCH_RESULTS articles while matchCount is the uncapped total, so
     * matchCount can exceed matches.size.
     */
    data class Loaded(
        val content: FaqContent,
        val query: String = "",
        val matches: List<FaqArticle> = emptyList(),
        val matchCount: Int = 0,
        /** The single group whose articles are expanded inline; `null` = all groups collapsed. */
        val expandedGroupCode: String? = null,
    ) : FaqViewState {
        /** True while the search query is not blank. */
        val isSearching: Boolean get() = query.isNotBlank()

        /** False when the loaded catalog has no articles. */
        val hasContent: Boolean get() = content.articles.isNotEmpty()

        fun articlesIn(group: FaqTopicGroup): List<FaqArticle> = content.articlesIn(group)
    }
    /**
     * Error carries no detail. Calling load() again passes back through Loading.
     */
    data object Error : FaqViewState
}
