/*
 * A view model that writes a changed profile property through UpdateAndSaveProfile on a coroutine
 * scope. It reports the outcome through two event buses, which the dialog observes. It also
 * forwards screen-view logging to analytics.
 */
package com.valnezo.pnp.ui.menu.profile

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.ChangedProperty
import com.valnezo.pnp.data.profile.UpdateAndSaveProfile
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChangeFirstNameViewModel(
    private val updateAndSaveProfile: UpdateAndSaveProfile,
    private val analytics: AnalyticsFacade,
    scope: CoroutineScope? = null
) : BaseViewModel(scope) {
    val hasSuccessfullyUpdateFirstName = EventBus<Unit>()
    val errorEvent = EventBus<UserError>()

    fun logScreenView(screenName: String, fragment: Any) {
        analytics.logScreenView(screenName, fragment)
    }

    fun sendChangeFirstNameRequest(property: ChangedProperty) {
        scope.launch {
            // A Success result posts a Unit event. A Failure result posts its reason as a
            // UserError on errorEvent.
            when (val result = updateAndSaveProfile(property)) {
                is Success -> hasSuccessfullyUpdateFirstName.postEvent()
                is Failure -> errorEvent.postEvent(result.reason)
            }
        }
    }
}
