/*
 * Returns the key for the FAQ article at the given list index.
 */
package com.valnezo.pnp.ui.chatbot.compose

import com.valnezo.pnp.data.faq.FaqArticle

private class TopicKeyAt(
    private val key: (Any) -> Any,
    private val items: List<FaqArticle>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
