/*
 * Drives the password step of email sign-in: the typed password lives in a StateStore exposed
 * through observeState, while login and reset calls run on the view model's scope and report
 * outcomes as one-shot events on separate EventBus channels. A successful login sets the analytics
 * user id, then routes to the main screen or to user update depending on whether the returned user
 * data is complete.
 */
package com.valnezo.pnp.ui.auth.password

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.LoginUser
import com.valnezo.pnp.data.auth.ResetPassword
import com.valnezo.pnp.data.auth.UserDataDto
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.auth.sendingEnabled
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PasswordViewModel internal constructor(
    private val analyticsFacade: AnalyticsFacade,
    private val email: Email,
    private val loginUser: LoginUser,
    private val resetPassword: ResetPassword,
    scope: CoroutineScope? = null,
) : BaseViewModel(scope), StateEmitter<PasswordViewState> {

    /**
     * Single source of the view state; every change goes through setState copies, so observers see
     * each new snapshot.
     */
    private val store = StateStore(PasswordViewState())

    val showSuccessResetPassword = EventBus<Unit>()

    val navigateToMainScreen = EventBus<Unit>()
    val navigateToUpdateUser = EventBus<UserDataDto>()

    val showResetPasswordError = EventBus<UserError>()
    val showLoginError = EventBus<Unit>()

    val loginSuccessForEvent = EventBus<Unit>()

    fun onPasswordTextChange(password: String) {
        store.setState { it.copy(password = Password(password)) }
    }

    fun resetPassword(linkName: String = "") {
        scope.launch {
            analyticsFacade.logLinkClicked(linkName)
            // Resolves to the injected ResetPassword's invoke, because email is an Email rather
            // than the String this method takes.
            val result = resetPassword(email)
            if (result is Success) {
                showSuccessResetPassword.postEvent(Unit)
            }
            if (result is Failure) {
                showResetPasswordError.postEvent(result.reason)
            }
        }
    }

    fun onSubmitClick() {
        val state = store.currentState
        // The snapshot is read before launching, so the password sent is the one present at click
        // time, even if typing continues.
        if (state.sendingEnabled.not()) return

        scope.launch {
            // Set inside the coroutine so the pending flag covers the whole request and feeds
            // InputFormViewState's hasPendingRequest.
            store.setState { it.copy(hasPendingRequest = true) }

            val result = loginUser(email, state.password)
            if (result is Success) {
                val userDataDto = result.value
                loginSuccessForEvent.postEvent()
                analyticsFacade.setUserId(userDataDto.id)
                analyticsFacade.logUserAuthenticated(
                    AnalyticsFacade.AuthAction.LOG_IN,
                    AnalyticsFacade.LoginMethod.Email,
                    userDataDto.id,
                )

                if (userDataDto.isDataComplete()) {
                    navigateToMainScreen.postEvent(Unit)
                } else {
                    navigateToUpdateUser.postEvent(userDataDto)
                }
            }
            if (result is Failure) {
                showLoginError.postEvent(Unit)
            }

            // Runs after either outcome, clearing the pending flag once events have been posted.
            store.setState { it.copy(hasPendingRequest = false) }
        }
    }

    override fun observeState(): Flow<PasswordViewState> = store.observe()
}
