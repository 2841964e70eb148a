/*
 * The message carries the request count, the timeLimit window and every timestamp.
 */
package com.valnezo.pnp.network

import java.time.Instant

internal class TooManyRequestsException(requests: List<Instant>) :
    RuntimeException("Too many (${requests.size}) requests in time period of $timeLimit: $requests")
