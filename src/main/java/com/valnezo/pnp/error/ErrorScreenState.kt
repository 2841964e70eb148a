/*
 * Holds pending failed requests keyed by id and derives screen flags from them on every read; plus
 * adds or replaces a request by id and minus drops one by id, each returning a new copy.
 */
package com.valnezo.pnp.error

import java.time.Instant

data class ErrorScreenState(
    private val requests: Map<Int, PendingRequest> = emptyMap()
) {
    // Each request id must occur exactly once in the set.
    constructor(requests: Set<PendingRequest>) : this(
        requests
            .groupBy { it.id }
            .mapValues { it.value.single() }
    )

    val errorVisible: Boolean
        get() = requests.filter { it.value.showMaintenance }.isNotEmpty()

    /**
     * True for an empty map too, since all() holds vacuously.
     */
    val loadingVisible: Boolean
        get() = requests.values.all { it.status == PendingRequest.Status.RETRYING }

    val showRetryError: Boolean
        get() = requests.values.filter {
            it.shouldRetry && it.showMaintenance.not()
        }.isNotEmpty()

    val errorMessage: String?
        get() = if(requests.isNotEmpty()) requests[requests.toSortedMap().lastKey()]?.errorMessage else null

    val lastServerErrorTime: Instant?
        get() = requests.filter { it.value.errorType == ErrorType.MAINTENANCE || it.value.errorType == ErrorType.SERVER }.maxByOrNull { it.value.errorTime }?.value?.errorTime

    val lastErrorType: ErrorType?
        get() = if(requests.isNotEmpty()) requests[requests.toSortedMap().lastKey()]?.errorType else null


    operator fun plus(request: PendingRequest): ErrorScreenState = copy(requests = requests + (request.id to request))

    operator fun minus(request: PendingRequest): ErrorScreenState = copy(requests = requests - request.id)
}
