/*
 * Shows the chat bot button only while the emitted state is Loaded with an active chat status;
 * null, any other state or any other status hides it.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.runtime.MutableState
import com.valnezo.pnp.ui.chatbot.compose.ChatBotViewState
import kotlinx.coroutines.flow.FlowCollector
import ugm.sdk.pnp.customer_support.v1.ChatStatus

internal class ChatBotStatusCollector(
    private val showChatBotButton: MutableState<Boolean>,
) : FlowCollector<ChatBotViewState?> {
    override suspend fun emit(value: ChatBotViewState?) {
        showChatBotButton.value = (value as? ChatBotViewState.Loaded)?.chatStatus == ChatStatus.CHAT_STATUS_ACTIVE
    }
}
