/*
 * Keeps the screen state in a StateStore exposed as a flow, and sends one-off UI reactions through
 * two EventBus instances. Text changes update the stored name and post whether it is blank.
 * onNextClick checks the stored name and posts either an error or a navigation event.
 */
package com.valnezo.pnp.ui.parent.drawer.requestfirstname

import androidx.lifecycle.ViewModel

import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.StateEmitter

import kotlinx.coroutines.flow.Flow

class RequestFirstNameViewModel : ViewModel(), StateEmitter<RequestFirstNameViewState> {

    private val store = StateStore(RequestFirstNameViewState())
    val showFirstNameErrorMessage = EventBus<Boolean>()
    val navigateToPronunciation = EventBus<Unit>()

    var firstName = store.currentState.firstName

    override fun observeState(): Flow<RequestFirstNameViewState> {
        return store.observe()
    }

    fun onFirstNameTextChange(firstName: String) {
        store.setState { copy(firstName = InputName(firstName)) }
        showFirstNameErrorMessage.postEvent(firstName.isBlank())
    }

    fun onNextClick() {
        // Blank includes whitespace only, so a name of "  " posts the error instead of navigating.
        if (store.currentState.firstName.value.isBlank()) {
            showFirstNameErrorMessage.postEvent(true)
        } else {
            navigateToPronunciation.postEvent(Unit)
        }
    }

    fun showRequestFirstName() {
        store.setState { copy(isRequestFirstName = true) }
    }
}
