/*
 * Immutable form state for the password step; input is valid exactly when the password validates.
 */
package com.valnezo.pnp.ui.auth.password

import com.valnezo.pnp.Password
import com.valnezo.pnp.ui.auth.InputFormViewState

data class PasswordViewState(
    val password: Password = Password(""),
    override val hasPendingRequest: Boolean = false
) : InputFormViewState {
    override fun isInputValid(): Boolean = password.isValid()
}
