package com.valnezo.pnp.ui.chatbot.compose

import com.valnezo.pnp.data.faq.FaqArticle
import ugm.sdk.pnp.customer_support.v1.ChatStatus
import ugm.sdk.pnp.customer_support.v1.EscalationInfo
import ugm.sdk.pnp.customer_support.v1.RefundInfo

/**
 * Sealed, so a when over this state must cover both Idle and Loaded.
 */
sealed class ChatBotViewState {
    /**
     * Idle carries no chat ID or messages.
     */
    object Idle : ChatBotViewState()

    /**
     * Callers must always pass chatStatus, messages, chatId and showTyping; every other field has
     * a default.
     */
    data class Loaded(
        val chatStatus: ChatStatus, // The overall status of the chat session
        val messages: List<ChatBotMessage>, // List of displayed messages
        val chatId: String, // Current chat ID
        val escalationInfo: EscalationInfo? = null, // Details if escalated
        val refundInfo: RefundInfo? = null, // Details if refund initiated
        val showTyping: Boolean, // Flag to show typing indicator
        val resolutionSuggested: Boolean = false,
        val selectedRating: Int = 0,
        val ratingComment: String = "",
        val ratingSubmitted: Boolean = false,
        val finishInProgress: Boolean = false,
        val isInformational: Boolean = false,
        val popularTopics: List<FaqArticle> = emptyList(),
    ) : ChatBotViewState()
}
