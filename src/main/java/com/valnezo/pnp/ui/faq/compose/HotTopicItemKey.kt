/*
 * Builds a lazy-list item key by passing the index and its article to key.
 */
package com.valnezo.pnp.ui.faq.compose

import com.valnezo.pnp.data.faq.FaqArticle

class HotTopicItemKey(
    val key: (Int, FaqArticle) -> Any,
    val items: List<FaqArticle>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
