/*
 * Reasons a user-level call fails: authentication, an uncaught throwable, or a request message.
 */
package com.valnezo.pnp.data

sealed class UserError {
    object AuthenticationError : UserError()
    data class UncaughtThrowable(val throwable: Throwable) : UserError()
    data class RequestError(val message: String) : UserError()

}
