/*
 * Holds a snapshot of one call screen: fetched asset URLs, the conversation start response,
 * exchanges used against a limit, a timer text, messages waiting to be sent each way, speech
 * settings, dialog and talking flags, log lines, and the call and interaction phases. The defaults
 * describe a fresh call that is connecting and idle, with the timer at 00:00 and no exchanges yet.
 */
package com.valnezo.pnp.ui.conversation.call

import androidx.compose.runtime.internal.StabilityInferred
import com.valnezo.pnp.AssetUrls
import ugm.sdk.pnp.talk_with_santa.v2.Conversation
import ugm.sdk.pnp.talk_with_santa.v2.Message
import ugm.sdk.pnp.talk_with_santa.v2.StartConversationResponse

@StabilityInferred(parameters = 0)
data class ConversationViewState(
    val assetsUrls: AssetUrls? = null,
    val startConversationResponse: StartConversationResponse? = null,
    val hasRated: Boolean = false,
    val micVolume: Float = 0f,
    val maxExchanges: Int = 0,
    val numberExchanges: Int = 0,
    val timer: String = "00:00",
    val messagesOutputToSend: List<Message> = emptyList(),
    val messagesInputToSend: List<Message> = emptyList(),
    var speechKey: String = "",
    var serviceRegion: String = "",
    var speechVoiceName: String = "",
    var speechEndpointId: String = "",
    var showErrorDialog: Boolean = false,
    var isAutomatic: Boolean = true,
    var isTalking: Boolean = false,
    val logEventList: MutableList<String> = mutableListOf(),
    val callState: CallState = CallState.CONNECTING,
    val interactionState: InteractionState = InteractionState.IDLE,
    val conversationResult: Conversation? = null,
    val isReconnecting: Boolean = false,
) {
    /**
     * Counts the call as over only in the ERROR, IDLE and RATING states, so the default CONNECTING
     * and any other state return false.
     */
    fun isCallFinished() =
        callState == CallState.ERROR || callState == CallState.IDLE || callState == CallState.RATING
}
