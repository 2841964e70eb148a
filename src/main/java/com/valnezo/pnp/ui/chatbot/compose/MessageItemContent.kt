/*
 * Draws the message at a list index as an AI or user bubble, chosen by its subtype.
 */
package com.valnezo.pnp.ui.chatbot.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class MessageItemContent(
    private val items: List<ChatBotMessage>,
    private val onLinkClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Only AI bubbles receive the link-click callback.
        when (val message = items[index]) {
            is ChatBotMessage.AiMessage -> AiBubble(message.message, onLinkClick)
            is ChatBotMessage.UserMessage -> UserBubble(message.message)
        }
    }
}
