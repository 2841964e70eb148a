/*
 * Two message kinds in a chat: user-written text and AI replies.
 */
package com.valnezo.pnp.ui.chatbot.compose

sealed class ChatBotMessage {
    data class UserMessage(val message: String) : ChatBotMessage()
    data class AiMessage(val message: String) : ChatBotMessage()
}
