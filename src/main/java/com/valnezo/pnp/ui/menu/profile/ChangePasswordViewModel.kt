/*
 * Each of the three password operations launches a coroutine on the scope from BaseViewModel and
 * calls an injected use case. It then splits the Success/Failure result: a success goes to that
 * operation's own EventBus, and a failure's reason goes to the shared errorEvent. None of these
 * methods returns a value, so outcomes reach observers of the buses asynchronously. The view model
 * does not enforce any order between validating a reset token and confirming a new password with
 * it.
 */
package com.valnezo.pnp.ui.menu.profile

import androidx.fragment.app.Fragment
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Password
import com.valnezo.pnp.Token
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.ChangePassword
import com.valnezo.pnp.data.profile.ChangePasswordDto
import com.valnezo.pnp.data.profile.ChangePasswordResponse
import com.valnezo.pnp.data.profile.ConfirmNewPassword
import com.valnezo.pnp.data.profile.ValidateResetToken
import com.valnezo.pnp.data.profile.ValidateResetTokenResponse
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val validateResetToken: ValidateResetToken,
    private val confirmNewPassword: ConfirmNewPassword,
    private val changePassword: ChangePassword,
    private val analytics: AnalyticsFacade,
    scope: CoroutineScope? = null
) : BaseViewModel(scope) {
    val validateResetTokenResponse = EventBus<ValidateResetTokenResponse>()
    /**
     * All three operations share this bus, so an error event alone does not tell which call
     * failed.
     */
    val errorEvent = EventBus<UserError>()
    val changePasswordResponse = EventBus<ChangePasswordResponse>()
    /**
     * Carries Unit because a confirmed password change has no payload to deliver.
     */
    val confirmPasswordChanged = EventBus<Unit>()

    fun validateResetToken(resetToken: Token) {
        scope.launch {
            // Each call starts its own coroutine, so two calls in quick succession may post their
            // results in either order.
            when (val v = validateResetToken.invoke(resetToken)) {
                is Success -> validateResetTokenResponse.postEvent(v.value)
                is Failure -> errorEvent.postEvent(v.reason)
            }
        }
    }

    fun logScreenView(name: String, fragment: Fragment) {
        analytics.logScreenView(name, fragment)
    }

    /**
     * A failure posts its reason to errorEvent; success goes to
     * changePasswordResponse.
     */
    fun changePassword(changePasswordDto: ChangePasswordDto) {
        scope.launch {
            when (val v = changePassword.invoke(changePasswordDto)) {
                is Success -> changePasswordResponse.postEvent(v.value)
                is Failure -> errorEvent.postEvent(v.reason)
            }
        }
    }

    fun confirmNewPassword(resetToken: Token, newPassword: Password) {
        scope.launch {
            // The success value is dropped and only a signal is posted.
            when (val v = confirmNewPassword.invoke(resetToken, newPassword)) {
                is Success -> confirmPasswordChanged.postEvent()
                is Failure -> errorEvent.postEvent(v.reason)
            }
        }
    }
}
