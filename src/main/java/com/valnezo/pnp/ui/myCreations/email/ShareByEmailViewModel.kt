/*
 * Drives a screen that shares a creation by email. The recipient addresses, the selected audience
 * tab and an optional email preview live in a store built from the SavedStateHandle, and
 * observeState exposes that store as a Flow. UI callbacks rewrite the state by copying it.
 * onSendClick checks the addresses, marks the state SENDING, calls ShareByEmail and then stores
 * SUCCESS or ERROR. One-shot outcomes, such as a rejected address or blank fields, go out through
 * EventBus instances rather than through the state.
 */
package com.valnezo.pnp.ui.myCreations.email

import androidx.lifecycle.SavedStateHandle
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.perso.email.GetEmailPreview
import com.valnezo.pnp.data.perso.email.ShareByEmail
import com.valnezo.pnp.data.perso.email.ShareEmailType
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import com.valnezo.pnp.ui.helpers.currentState
import com.valnezo.pnp.ui.myCreations.email.ShareByEmailViewState.State.ERROR
import com.valnezo.pnp.ui.myCreations.email.ShareByEmailViewState.State.SENDING
import com.valnezo.pnp.ui.myCreations.email.ShareByEmailViewState.State.SUCCESS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

class ShareByEmailViewModel(
    handle: SavedStateHandle,
    private val analytics: AnalyticsFacade,
    private val shareByEmail: ShareByEmail,
    private val getEmailPreview: GetEmailPreview,
    private val persoId: PersoId,
    private val scenarioId: ScenarioId,
    scope: CoroutineScope? = null,
) : BaseViewModel(scope), StateEmitter<ShareByEmailViewState> {
    /**
     * Starts from a default ShareByEmailViewState. Each mutation below passes a lambda whose
     * receiver is the current state and which returns the replacement state.
     */
    private val stateStore = PersistentStateStore(
        handle,
        ShareByEmailViewState()
    )

    fun onTabSelected(tab: ShareEmailType) {
        stateStore.setState { copy(tab = tab) }
    }

    fun onAddEmailClick() {
        stateStore.setState {
            addEmail()
        }
    }

    fun onDeleteEmailClick(id: Int) {
        // Emails are keyed by id, so this drops only that entry. An unknown id leaves the map
        // unchanged.
        stateStore.setState { copy(emails = emails - id) }
    }

    val showIncorrectAddressError = EventBus<Unit>()
    val sendOneSignalEvent = EventBus<Unit>()
    val showErrorToEmailFields = EventBus<Boolean>()

    fun onEmailChanged(id: Int, text: Email) {
        stateStore.setState { updateEmail(id, text) }
    }

    fun onSendClick() {
        scope.launch {
            // The address map is read once here. Edits made while the request runs are not sent,
            // although the tab is read again at the call.
            val emails = stateStore.currentState.emails
            // Sending needs at least one address and no blank entry, for example a single "   "
            // entry blocks the whole send.
            if (emails.isNotEmpty() && emails.all { it.value.value.isNotBlank() && it.value.value.isNotEmpty() }) {
                stateStore.setState { copy(state = SENDING) }
                val result = shareByEmail(
                    perso = persoId,
                    emails = emails.values,
                    type = stateStore.currentState.tab,
                )
                // Maps the call outcome to the final screen state. A Failure carries no extra
                // event, while a rejected address also triggers showIncorrectAddressError.
                val endState = when (result) {
                    is Success -> when (result.value) {
                        ShareByEmail.Result.OK -> {
                            analytics.logPersoShared(
                                scenarioId = scenarioId,
                                contentType = AnalyticsFacade.ContentType.VIDEO,
                                method = "email",
                            )
                            SUCCESS
                        }
                        ShareByEmail.Result.INVALID_ADDRESS -> {
                            showIncorrectAddressError.postEvent()
                            ERROR
                        }
                    }
                    is Failure -> ERROR
                }
                stateStore.setState { copy(state = endState) }
            } else {
                // Posts true only when two or more fields are blank. Three fields with two blank
                // gives true, one blank gives false, and an empty map gives false.
                showErrorToEmailFields.postEvent(emails.filter { it.value.value.isBlank() || it.value.value.isEmpty() }.size > 1)
            }
        }
    }

    fun onPreviewActionClick() {
        // The first click fetches the preview and shows it. On failure nothing is stored, so the
        // next click fetches again. Once a preview is stored, clicks only toggle its visibility.
        if (stateStore.currentState.emailPreview == null) {
            scope.launch {
                when (val result = getEmailPreview(persoId)) {
                    is Failure -> {}
                    is Success -> {
                        stateStore.setState { copy(emailPreview = result.value, emailPreviewVisibility = true) }
                    }
                }
            }
        } else {
            stateStore.setState {
                copy(emailPreviewVisibility = !emailPreviewVisibility)
            }
        }
    }

    fun logScreenView(shareEmailType: ShareEmailType, fragment: Any) {
        val screenName = when (shareEmailType) {
            ShareEmailType.GROWN_UP -> "creations_detail_email_grown_tab"
            ShareEmailType.KID -> "creations_detail_email_kids_tab"
            else -> ""
        }
        analytics.logScreenView(screenName, fragment)
    }

    override fun observeState(): Flow<ShareByEmailViewState> {
        return stateStore.observe()
    }
}
