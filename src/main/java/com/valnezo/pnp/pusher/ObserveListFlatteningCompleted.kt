/*
 * Contract for observing flattening completion of several perso items through one shared flow.
 */
package com.valnezo.pnp.pusher

import com.valnezo.pnp.PersoId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface ObserveListFlatteningCompleted{
    operator fun invoke(scope: CoroutineScope, listOfPersoId: List<PersoId>): Flow<Unit?>
}
