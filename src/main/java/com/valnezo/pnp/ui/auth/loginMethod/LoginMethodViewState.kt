/*
 * Holds the login form's email and pending-request flag; input is valid only when the email passes
 * isValidEmail.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import com.valnezo.pnp.Email
import com.valnezo.pnp.ui.auth.InputFormViewState
import com.valnezo.pnp.ui.helpers.isValidEmail

data class LoginMethodViewState(
    val email: Email = Email(""),
    override val hasPendingRequest: Boolean = false
) : InputFormViewState {
    override fun isInputValid() = email.value.isValidEmail()
}
