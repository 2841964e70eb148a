/*
 * Session state: logged out, or logged in holding its tokens.
 */
package com.valnezo.pnp.data.auth

sealed class AuthState {
    object LoggedOut : AuthState()
    data class LoggedIn(val tokens: TokensDto)  : AuthState()
}
