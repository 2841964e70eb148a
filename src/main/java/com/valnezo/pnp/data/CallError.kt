/*
 * Classifies why a call failed: a network failure, a server failure, or a wrapped UserError
 * reason.
 */
package com.valnezo.pnp.data

sealed class CallError {
    /**
     * Network and server failures carry a maintenance-page flag and a message.
     */
    data class NetworkError(
        val showMaintenancePage: Boolean,
        val errorMessage: String = "test error service"
    ) : CallError()

    data class ServerError(
        val showMaintenancePage: Boolean,
        val errorMessage: String = "test error service"
    ) : CallError()

    data class UserCallError(val reason: UserError) : CallError()
}
