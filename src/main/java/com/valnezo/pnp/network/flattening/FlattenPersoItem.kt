/*
 * Suspending contract for flattening one perso item, with an optional download mode flag.
 */
package com.valnezo.pnp.network.flattening

import com.natpryce.Result
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.UserError

interface FlattenPersoItem {
    suspend operator fun invoke(persoId: PersoId, isDownloading: Boolean = false): Result<Unit, UserError>
}
