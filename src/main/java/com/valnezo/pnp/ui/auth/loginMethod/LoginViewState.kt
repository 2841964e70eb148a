/*
 * Lists the three view states the login method code can be in.
 */
package com.valnezo.pnp.ui.auth.loginMethod

enum class LoginViewState {
    SOCIAL,
    ENTER_EMAIL,
    CONFIRM_EMAIL
}
