/*
 * Looks up the message at an index and returns its content type.
 */
package com.valnezo.pnp.ui.chatbot.compose

private class MessageContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<ChatBotMessage>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
