/*
 * Emits Unit each time the observed anonymous state changes, ignoring its starting value.
 */
package com.valnezo.pnp.data.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

class ObserveAnonymousStateChanged internal constructor(
    private val observeIsAnonymousUser: ObserveIsAnonymousUser,
) {

    /**
     * distinctUntilChanged drops repeated equal rows, and drop(1) skips the state current at
     * collection time.
     */
    operator fun invoke(): Flow<Unit> = observeIsAnonymousUser().distinctUntilChanged().drop(1).map { Unit }

}
