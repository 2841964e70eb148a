/*
 * Returns the stable key for the message at the given list index.
 */
package com.valnezo.pnp.ui.chatbot.compose

private class MessageKeyAt(
    private val key: (Any) -> Any,
    private val items: List<ChatBotMessage>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
