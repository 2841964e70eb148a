/*
 * Shows the article at a list index as a topic card; tapping sends its web URL to the link
 * callback.
 */
package com.valnezo.pnp.ui.chatbot.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.valnezo.pnp.data.faq.FaqArticle
import com.valnezo.pnp.ui.faq.FaqArticleLink

private class TopicItemContent(
    private val items: List<FaqArticle>,
    private val onLinkClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val article = items[index]
        PopularTopicCard(article.label) {
            // Built from the article code on each click.
            onLinkClick(FaqArticleLink.webUrl(article.code))
        }
    }
}
