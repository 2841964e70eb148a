/*
 * Runs the email subscription use case on the view model's coroutine scope and reports the outcome
 * through two event buses: a Unit event on success, and the failure's UserError reason otherwise.
 */
package com.valnezo.pnp.ui.store

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.store.SubscribeEmail
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EmailBottomViewModel(
    private val subscribeEmail: SubscribeEmail,
    scope: CoroutineScope? = null
) : BaseViewModel(scope) {

    val subscribeSuccessful = EventBus<Unit>()
    val errorEvent = EventBus<UserError>()

    fun subscribeEmail(email: Email) {
        scope.launch {
            // call the use case explicitly so this member function isn't picked instead
            val result = subscribeEmail.invoke(email)
            // The result is tested separately as Success and as Failure, and only the matching bus
            // gets an event.
            if (result is Success) {
                subscribeSuccessful.postEvent()
            }
            if (result is Failure) {
                errorEvent.postEvent(result.reason)
            }
        }
    }
}
