/*
 * Maps a list index to the content type of the FAQ article stored there.
 */
package com.valnezo.pnp.ui.chatbot.compose

import com.valnezo.pnp.data.faq.FaqArticle

private class TopicContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<FaqArticle>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
