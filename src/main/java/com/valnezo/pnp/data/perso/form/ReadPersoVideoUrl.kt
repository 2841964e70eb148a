/*
 * Synchronously reads a perso's streaming video URL, returning null when no row exists or its
 * flattening status is not ready.
 */
package com.valnezo.pnp.data.perso.form

import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.PersoDto

class ReadPersoVideoUrl internal constructor(
    private val database: Database
) {
    operator fun invoke(id: PersoId): VideoUrl? {
        return (database.persoQueries.selectVideoStreamingFlattening(id)
            .executeAsOneOrNull()?.videoStreamingFlattening as? PersoDto.FlatteningStatus.Ready<VideoUrl>)
            ?.url
    }
}
