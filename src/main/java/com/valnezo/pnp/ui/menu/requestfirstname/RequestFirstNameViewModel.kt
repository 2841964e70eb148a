/*
 * Keeps screen state in a StateStore and sends one-shot signals through two EventBus instances:
 * one for error visibility and one for navigation. A name counts as valid when it is not blank.
 */
package com.valnezo.pnp.ui.menu.requestfirstname

import androidx.lifecycle.ViewModel
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.flow.Flow

class RequestFirstNameViewModel : ViewModel(), StateEmitter<RequestFirstNameViewState> {

    private val store = StateStore(RequestFirstNameViewState())

    override fun observeState(): Flow<RequestFirstNameViewState> = store.observe()

    val showFirstNameErrorMessage = EventBus<Boolean>()
    val navigateToPronunciation = EventBus<Unit>()

    /**
     * Read only when the view model is constructed; setState calls do not assign it.
     */
    var firstName: InputName = store.currentState.firstName

    fun showRequestFirstName() {
        store.setState {
            copy(
                isRequestFirstName = true
            )
        }
    }

    fun onFirstNameTextChange(firstName: String) {
        store.setState {
            copy(
                firstName = InputName(firstName)
            )
        }
        // For example, "  " posts true and "Ann" posts false.
        showFirstNameErrorMessage.postEvent(firstName.isBlank())
    }

    fun onNextClick() {
        // Empty or whitespace-only names post the error and stop before navigation.
        if (store.currentState.firstName.value.isBlank()) {
            showFirstNameErrorMessage.postEvent(true)
            return
        }

        navigateToPronunciation.postEvent(Unit)
    }
}
