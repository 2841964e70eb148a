/*
 * Click action that sends the captured article's code to the article handler.
 */
package com.valnezo.pnp.ui.faq.compose

import com.valnezo.pnp.data.faq.FaqArticle

private class SearchResultArticleClick(
    private val onArticleClick: (String) -> Unit,
    private val article: FaqArticle,
) : () -> Unit {
    override fun invoke() = onArticleClick(article.code)
}
