/*
 * Immutable create-account form state. It validates name, email and password against flags that
 * relax individual checks, and it exposes error flags for the UI.
 */
package com.valnezo.pnp.ui.auth.createAccount

import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.R
import com.valnezo.pnp.UserName
import com.valnezo.pnp.ui.auth.InputFormViewState
import com.valnezo.pnp.ui.helpers.isValidEmail

data class CreateAccountViewState(
    override val hasPendingRequest: Boolean = false,
    val email: Email = Email(""),
    val name: UserName = UserName(""),
    val password: Password = Password(""),
    val isEmailFieldEditable: Boolean = false,
    val isUserNameFieldEditable: Boolean = true,
    val isUserDataMissed: Boolean = false,
    val consentToNewsLetter: Boolean = false,
) : InputFormViewState {
    override fun isInputValid(): Boolean {
        // Every check must pass, and the password must also differ from the email.
        return name.value.isNotEmpty() && !showNameTooLong && isEmailValid() && isPasswordValid() && password.value != email.value
    }

    val showNameTooLong: Boolean
        get() = name.value.length > (if(!isUserNameFieldEditable) 100 else 17)

    val emptyName: Boolean
        get() = name.value.isEmpty()

    private fun isEmailValid(): Boolean {
        // While the user name field is editable, the email format check is skipped.
        return isUserNameFieldEditable || email.value.isValidEmail()
    }

    private fun isPasswordValid(): Boolean = isUserDataMissed || password.isValid()

    /**
     * The requirement message takes precedence; the same-as-email message appears only once the
     * password itself passes.
     */
    val passwordError: Int? get() = when {
        !isPasswordValid() -> R.string.password_requirement_details_text
        password.value == email.value -> R.string.passworderror_sameemail_lbl
        else -> null
    }
}
