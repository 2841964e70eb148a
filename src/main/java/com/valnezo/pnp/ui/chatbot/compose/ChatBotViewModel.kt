/*
 * Runs a support chat screen. initState either opens a live chat through initiateSupportChat or
 * switches to an informational FAQ state when the status check forbids live chat or opening the
 * chat fails. Each handler reads the current Loaded value, copies it and writes the copy back to
 * uiState, so handlers do nothing until a Loaded state exists. After any suspending call the state
 * is read again, because other handlers may have changed it in the meantime. finishChat signals
 * through closeEvent that the screen should close.
 */
package com.valnezo.pnp.ui.chatbot.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.natpryce.Failure
import com.natpryce.Success
import com.natpryce.valueOrNull
import com.valnezo.pnp.R
import com.valnezo.pnp.data.chatbot.EndSupportChat
import com.valnezo.pnp.data.chatbot.InitiateSupportChat
import com.valnezo.pnp.data.chatbot.SendMessageChatBot
import com.valnezo.pnp.data.chatbot.SubmitChatRating
import com.valnezo.pnp.data.faq.ListFaqArticles
import com.valnezo.pnp.repositories.SupportChatRepository
import com.valnezo.pnp.repositories.allowsLiveChat
import com.valnezo.pnp.ui.helpers.StringResolver
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ugm.sdk.pnp.customer_support.v1.ChatStatus

class ChatBotViewModel(
    private val initiateSupportChat: InitiateSupportChat,
    private val sendMessageChatBot: SendMessageChatBot,
    private val endSupportChat: EndSupportChat,
    private val submitChatRating: SubmitChatRating,
    private val listFaqArticles: ListFaqArticles,
    private val supportChatRepository: SupportChatRepository,
    private val stringResolver: StringResolver,
) : ViewModel() {

    /**
     * Starts as Idle, and every handler below ignores calls until initState has set a Loaded
     * state.
     */
    private val _uiState = MutableStateFlow<ChatBotViewState>(ChatBotViewState.Idle)
    val uiState: StateFlow<ChatBotViewState> = _uiState.asStateFlow()

    /**
     * The one extra buffer slot lets tryEmit, which is called from non-suspending code, succeed
     * while a collector is still busy. When there is no collector, the emitted Unit is lost.
     */
    private val _closeEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val closeEvent: SharedFlow<Unit> = _closeEvent.asSharedFlow()

    fun initState() {
        viewModelScope.launch {
            val currentState = _uiState.value
            // Only an active, non-informational chat is kept. An Idle, informational or resolved
            // state is replaced and a new chat is opened, so calling initState again after the FAQ
            // fallback repeats the status check.
            if (currentState is ChatBotViewState.Loaded &&
                currentState.chatStatus == ChatStatus.CHAT_STATUS_ACTIVE &&
                !currentState.isInformational
            ) return@launch

            _uiState.value = ChatBotViewState.Loaded(
                chatStatus = ChatStatus.CHAT_STATUS_ACTIVE,
                messages = mutableListOf(),
                chatId = "",
                showTyping = true,
            )

            // Fall back to the informational FAQ view when live chat isn't allowed
            val statusResult = supportChatRepository.fetchStatus()
            val statusResponse = statusResult.valueOrNull()
            // A failed status fetch gives null here, so the code still tries to open a live chat
            // instead of falling back.
            if (statusResponse != null && !statusResponse.allowsLiveChat()) {
                showInformationalState()
                return@launch
            }

            val result = initiateSupportChat.invoke("13.0.8", "")

            if (result is Success) {
                val initResult = result.value
                // If the state is no longer Loaded after the suspending call, the result is
                // discarded. The greeting is appended to the existing message list in place, and
                // that same list goes into the copy.
                val loaded = _uiState.value as? ChatBotViewState.Loaded ?: return@launch
                _uiState.value = loaded.copy(
                    chatStatus = initResult.status,
                    chatId = initResult.chat_id,
                    messages = loaded.messages.apply { add(ChatBotMessage.AiMessage(initResult.message)) },
                    showTyping = false,
                )
            }

            if (result is Failure) {
                showInformationalState()
            }
        }
    }

    private suspend fun showInformationalState() {
        // If the FAQ call fails, hotTopics is empty but the two greeting messages are still shown.
        val faqContent = listFaqArticles.invoke().valueOrNull()
        val topics = faqContent?.hotTopics ?: emptyList()
        _uiState.value = ChatBotViewState.Loaded(
            chatStatus = ChatStatus.CHAT_STATUS_ACTIVE,
            messages = mutableListOf(
                ChatBotMessage.AiMessage(stringResolver.getString(R.string.help_center_free_greeting_md_android)),
                ChatBotMessage.AiMessage(stringResolver.getString(R.string.help_center_free_premium_cta_md_android)),
            ),
            chatId = "",
            showTyping = false,
            isInformational = true,
            hotTopics = topics,
        )
    }

    fun sendMessage(message: String) {
        val loaded = _uiState.value as? ChatBotViewState.Loaded ?: return
        // The user message and the typing indicator appear at once, before the network call, and
        // any open resolution prompt is hidden.
        _uiState.value = loaded.copy(
            messages = loaded.messages.apply { add(ChatBotMessage.UserMessage(message)) },
            showTyping = true,
            showResolutionPrompt = false,
        )

        viewModelScope.launch {
            // This uses the chatId read before the launch, so the message goes to the chat that
            // was current when it was sent.
            val result = sendMessageChatBot.invoke(loaded.chatId, message)

            if (result is Success) {
                val response = result.value
                val updated = _uiState.value as? ChatBotViewState.Loaded ?: return@launch
                // Each reply overwrites the status, escalation and refund info. The resolution
                // prompt shows only when the reply suggests it.
                _uiState.value = updated.copy(
                    chatStatus = response.status,
                    messages = updated.messages.apply { add(ChatBotMessage.AiMessage(response.message)) },
                    escalationInfo = response.escalation_info,
                    refundInfo = response.refund_info,
                    showTyping = false,
                    showResolutionPrompt = response.resolution_suggested,
                )
            }

            if (result is Failure) {
                val updated = _uiState.value as? ChatBotViewState.Loaded ?: return@launch
                // On failure the user message stays in the list with no reply, and only the typing
                // indicator is cleared.
                _uiState.value = updated.copy(showTyping = false)
            }
        }
    }

    fun onResolutionYes() {
        val loaded = _uiState.value as? ChatBotViewState.Loaded ?: return
        // This blocks repeat taps and non-active chats. RESOLVED is shown before the end call
        // returns. finishInProgress is cleared either way, and a failed end restores ACTIVE.
        if (loaded.finishInProgress || loaded.chatStatus != ChatStatus.CHAT_STATUS_ACTIVE) return
        _uiState.value = loaded.copy(
            finishInProgress = true,
            chatStatus = ChatStatus.CHAT_STATUS_RESOLVED,
            showResolutionPrompt = false,
        )

        viewModelScope.launch {
            val endResult = endSupportChat.invoke(loaded.chatId)
            val current = _uiState.value as? ChatBotViewState.Loaded ?: return@launch
            _uiState.value = current.copy(
                finishInProgress = false,
                chatStatus = if (endResult is Failure) ChatStatus.CHAT_STATUS_ACTIVE else current.chatStatus,
            )
        }
    }

    fun onResolutionNo() {
        val loaded = _uiState.value as? ChatBotViewState.Loaded ?: return
        // Declining only hides the prompt, and the chat stays active.
        _uiState.value = loaded.copy(showResolutionPrompt = false)
    }

    fun onRatingChanged(rating: Int) {
        val loaded = _uiState.value as? ChatBotViewState.Loaded ?: return
        // The rating and comment are frozen once the rating is submitted and while finishChat or
        // onResolutionYes is running.
        if (loaded.ratingSubmitted || loaded.finishInProgress) return
        _uiState.value = loaded.copy(selectedRating = rating)
    }

    fun onCommentChanged(comment: String) {
        val loaded = _uiState.value as? ChatBotViewState.Loaded ?: return
        if (loaded.ratingSubmitted || loaded.finishInProgress) return
        _uiState.value = loaded.copy(ratingComment = comment)
    }

    fun finishChat() {
        val loaded = _uiState.value as? ChatBotViewState.Loaded ?: return
        if (loaded.finishInProgress) return
        // An informational state has no live chat to end or rate, so the screen closes at once.
        if (loaded.isInformational) {
            _closeEvent.tryEmit(Unit)
            return
        }

        _uiState.value = loaded.copy(finishInProgress = true)

        viewModelScope.launch {
            var current = _uiState.value as ChatBotViewState.Loaded
            var success = true

            // Only an active chat is ended. A chat that is already RESOLVED, for example through
            // onResolutionYes, goes straight to the rating step.
            if (current.chatStatus == ChatStatus.CHAT_STATUS_ACTIVE) {
                val endResult = endSupportChat.invoke(current.chatId)
                if (endResult is Success) {
                    current = current.copy(chatStatus = ChatStatus.CHAT_STATUS_RESOLVED)
                    _uiState.value = current
                } else if (endResult is Failure) {
                    success = false
                }
            }

            // A rating of 0 means none was chosen, so the rating call is skipped. The comment is
            // trimmed and sent as null when it is blank.
            val hasRating = current.selectedRating > 0
            if (success && hasRating && !current.ratingSubmitted) {
                val comment = current.ratingComment.trim().ifBlank { null }
                val ratingResult = submitChatRating.invoke(current.chatId, current.selectedRating, comment)
                if (ratingResult is Success) {
                    current = current.copy(ratingSubmitted = true)
                    _uiState.value = current
                } else if (ratingResult is Failure) {
                    success = false
                }
            }

            // Any failure keeps the screen open and clears finishInProgress so the user can retry.
            // A retry skips the steps already done, because a RESOLVED chatStatus and
            // ratingSubmitted stay in the state.
            if (success) {
                _closeEvent.tryEmit(Unit)
            } else {
                val current = _uiState.value as ChatBotViewState.Loaded
                _uiState.value = current.copy(finishInProgress = false)
            }
        }
    }
}
