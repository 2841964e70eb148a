/*
 * Renders one hot-topic card per lazy-list index by looking the article up in items, so each index
 * must be within the bounds of items.
 */
package com.valnezo.pnp.ui.faq.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.valnezo.pnp.data.faq.FaqArticle

class HotTopicItemContent(
    val items: List<FaqArticle>,
    val onArticleClick: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val article = items[index]
        // Keyed remember reuses one click object until the handler or article changes.
        val onClick = remember(onArticleClick, article) { HotTopicArticleClick(onArticleClick, article) }
        FaqHotTopicCard(article, onClick)
    }
}
