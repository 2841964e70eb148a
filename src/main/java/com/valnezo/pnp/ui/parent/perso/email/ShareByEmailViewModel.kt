/*
 * Holds the email-sharing screen's state in a PersistentStateStore built on the SavedStateHandle
 * and exposes it as a Flow. Address edits, tab selection and preview toggling update that state
 * directly, while fetching the preview and sending run as coroutines on the inherited scope.
 * Sending sets the state to SENDING, passes the current addresses and tab to shareByEmail, and
 * stores SUCCESS or ERROR from the outcome.
 */
package com.valnezo.pnp.ui.parent.perso.email

import androidx.lifecycle.SavedStateHandle
import com.natpryce.Failure
import com.natpryce.Success
import com.natpryce.map
import com.valnezo.pnp.Email
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.perso.email.GetEmailPreview
import com.valnezo.pnp.data.perso.email.ShareByEmail
import com.valnezo.pnp.data.perso.email.ShareEmailType
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.BaseViewModel
import com.valnezo.pnp.ui.StateEmitter
import com.valnezo.pnp.ui.currentState
import com.valnezo.pnp.ui.parent.perso.email.ShareByEmailViewState.State.ERROR
import com.valnezo.pnp.ui.parent.perso.email.ShareByEmailViewState.State.SENDING
import com.valnezo.pnp.ui.parent.perso.email.ShareByEmailViewState.State.SUCCESS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ShareByEmailViewModel(handle: SavedStateHandle,
                            private val analytics: AnalyticsFacade,
                            private val shareByEmail: ShareByEmail,
                            private val getEmailPreview: GetEmailPreview,
                            private val persoId: PersoId,
                            private val scenarioId: ScenarioId,
                            scope: CoroutineScope? = null): BaseViewModel(scope), StateEmitter<ShareByEmailViewState> {
    private val stateStore = PersistentStateStore(handle, ShareByEmailViewState())

    override fun observeState(): Flow<ShareByEmailViewState> {
        return stateStore.observe()
    }

    /**
     * Invalid addresses are reported through this event bus as well as by the ERROR state, so the
     * screen gets a separate signal for that case.
     */
    val showIncorrectAddressError = EventBus<Unit>()

    fun onAddEmailClick() {
        stateStore.setState {
            it.addEmail()
        }
    }

    fun onDeleteEmailClick(id: Int) {
        stateStore.setState {
            // Emails are a map keyed by id, so removing an id that is not present leaves the list
            // unchanged.
            it.copy(emails = it.emails - id)
        }
    }

    fun onEmailChanged(id: Int, text: Email) {
        stateStore.setState {
            it.updateEmail(id, text)
        }
    }

    fun onPreviewActionClick() {
        // The preview is fetched only while none is stored. Later clicks just toggle its
        // visibility. A failed fetch changes nothing, so the next click tries again.
        if (stateStore.getCurrentState().emailPreview == null) {
            scope.launch {
                val result = getEmailPreview(persoId)
                if (result is Success) {
                    stateStore.setState {
                        it.copy(emailPreviewVisibility = true, emailPreview = result.value)
                    }
                }
            }
        } else {
            stateStore.setState {
                it.copy(emailPreviewVisibility = !it.emailPreviewVisibility)
            }
        }
    }

    fun onSendClick() {
        scope.launch {
            stateStore.setState {
                it.copy(state = SENDING)
            }
            // Addresses and tab are read when the coroutine runs, not when the click happens. Only
            // a Success result goes through map. A Failure becomes ERROR without logging analytics
            // or posting the event.
            val result = when (val sent = shareByEmail(persoId, stateStore.getCurrentState().emails.values, currentState().tab).map {
                when (it) {
                    ShareByEmail.Result.OK -> {
                        analytics.logPersoShared(
                            persoId = persoId,
                            scenarioId = scenarioId,
                            contentType = AnalyticsFacade.ContentType.VIDEO,
                            method = "email"
                        )
                        SUCCESS
                    }

                    ShareByEmail.Result.INVALID_ADDRESS -> {
                        showIncorrectAddressError.postEvent()
                        ERROR
                    }
                }
            }) {
                is Success -> sent.value
                is Failure -> ERROR
            }
            // This write replaces SENDING with the outcome, so the state leaves SENDING only once
            // the call returns.
            stateStore.setState {
                it.copy(state = result)
            }
        }
    }

    fun onTabSelected(tab: ShareEmailType) {
        stateStore.setState {
            it.copy(tab = tab)
        }
    }


}
