/*
 * Ranks a perso's video when canRankVideo allows it, using nonCancellableTask, and records the
 * current watch time in videoWatchedQueries only after ranking returns Success.
 */
package com.valnezo.pnp.data.perso

import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.PersoId

import java.time.Instant

class ReportVideoWatched(
    private val rankVideo: RankVideo,
    private val canRankVideo: CanRankVideo,
    private val database: Database,
    private val nonCancellableTask: NonCancellableTask
) {
    operator fun invoke(persoId: PersoId) {
        if (canRankVideo(persoId)) {
            nonCancellableTask.runNotObserving {
                val result = rankVideo(persoId)
                // A failed ranking skips the upsert, but the result is still returned from the
                // block.
                if (result is Success) {
                    database.videoWatchedQueries.upsertVideo(persoId, Instant.now())
                }
                result
            }
        }
    }
}
