/*
 * Contract for observing when one perso item's flattening completes, within a given coroutine
 * scope.
 */
package com.valnezo.pnp.pusher

import com.valnezo.pnp.PersoId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface ObserveFlatteningCompleted{
    operator fun invoke(scope: CoroutineScope, persoId: PersoId): Flow<Unit?>
}
