/*
 * Turns the logged-in flow into one Unit signal for each emission after the first, skipping the
 * initial value.
 */
package com.valnezo.pnp.data.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

class ObserveLoginStateChange(private val observeIsUserLoggedIn: ObserveIsUserLoggedIn) {
    operator fun invoke(): Flow<Unit> {
        return observeIsUserLoggedIn().drop(1).map { }
    }
}
