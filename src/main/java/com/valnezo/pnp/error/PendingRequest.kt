/*
 * One failed request tracked by id; errorTime defaults to construction time, and Status separates
 * waiting requests from ones being retried.
 */
package com.valnezo.pnp.error

import java.time.Instant

data class PendingRequest(
    val id: Int,
    val status: Status = Status.WAITING,
    val errorType: ErrorType,
    val errorTime: Instant = Instant.now(),
    val showMaintenance: Boolean,
    val errorMessage: String,
    val ServiceName : String = "0",
    val shouldRetry: Boolean = false,
) {

    enum class Status {
        WAITING,
        RETRYING
    }
}
