/*
 * Runs an email change through the UpdateAndSaveEmail use case in the inherited scope and reports
 * the result as an event. It also forwards screen views to the analytics facade. A request that
 * completes posts a Success to emailChanged or a Failure to errorEvent.
 */
package com.valnezo.pnp.ui.profile

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.UpdateAndSaveEmail
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChangeEmailViewModel(private val updateAndSaveProfile: UpdateAndSaveEmail,  private val analytics: AnalyticsFacade, scope: CoroutineScope? = null):
    BaseViewModel(scope) {
    /**
     * Carries no payload, so observers learn only that the save succeeded.
     */
    val emailChanged = EventBus<Unit>()
    val errorEvent = EventBus<UserError>()
    fun logScreenView(screenName: String, fragment: Any) {
        analytics.logScreenView(screenName, fragment)
    }

    fun changeEmailRequest(email: Email) {
        // Each call launches a separate coroutine and earlier ones are not cancelled, so repeated
        // requests can post several events in the order they finish.
        scope.launch {
            val result = updateAndSaveProfile(email)
            if (result is Success) {
                emailChanged.postEvent()
            }
            if (result is Failure) {
                errorEvent.postEvent(result.reason)
            }
        }
    }
}
