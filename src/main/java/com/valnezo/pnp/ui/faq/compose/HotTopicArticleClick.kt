/*
 * Click action that passes the captured article's code to onArticleClick.
 */
package com.valnezo.pnp.ui.faq.compose

import com.valnezo.pnp.data.faq.FaqArticle

class HotTopicArticleClick(
    private val onArticleClick: (String) -> Unit,
    private val article: FaqArticle,
) : () -> Unit {
    override fun invoke() = onArticleClick(article.code)
}
