/*
 * Loads a perso's video setup from the database and maps it to either a multi-video sequence with
 * clickable choices or a single flattened video. The stored row is awaited first, then the
 * separate choice query is handed to the mapper. The mapper picks the variant from which
 * flattening statuses are ready.
 */
package com.valnezo.pnp.data.perso.form

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneNotNull
import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.perso.MultiVideoSequence
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.data.perso.VideoSequence
import com.valnezo.pnp.persistence.perso.SelectMultiVideoChoice
import com.valnezo.pnp.persistence.perso.SelectVideoSequence
import kotlinx.coroutines.flow.first

class ReadPersoVideoSequence internal constructor(
    private val database: Database
) {
    /**
     * Suspends until the sequence query emits a non-null row; returns null only when neither
     * variant has a ready video.
     */
    suspend operator fun invoke(id: PersoId): VideoSequence? {
        return database.persoQueries.selectVideoSequence(
            id
        ).asFlow().mapToOneNotNull()
            .first()
            .map(
                database.persoMultiVideoChoiceQueries.selectMultiVideoChoice(
                    id
                )
            )
    }

    private fun SelectVideoSequence.map(query: Query<SelectMultiVideoChoice>): VideoSequence? {
        val menuVideo = multiVideoMenuVideo
        // Multi-video wins when a menu video exists and the intro/outro flattening is ready; the
        // choice query is executed only in this branch.
        return if (menuVideo != null && multiVideoIntroOutroVideos.isReady()) {
            MultiVideoSequence(
                multiVideoIntroOutroVideos.flattenedUrl(),
                menuVideo,
                query
                    .executeAsList()
                    .map {
                        // Each stored rectangle becomes its top-left and bottom-right points plus
                        // the video it leads to.
                        MultiVideoSequence.Choice(
                            PersoDto.ClickZone.Point(it.left, it.top),
                            PersoDto.ClickZone.Point(it.right, it.bottom),
                            it.targetVideo
                        )
                    }
            )
        } else if (videoStreamingFlattening.isReady()) {
            SingleVideoSequence(videoStreamingFlattening.flattenedUrl(), title.value)
        } else {
            null
        }
    }

    // Only valid once isReady() has been checked.
    private fun <T> PersoDto.FlatteningStatus<T>?.flattenedUrl(): T {
        return (this as PersoDto.FlatteningStatus.Ready<T>).url
    }

    private fun <T> PersoDto.FlatteningStatus<T>?.isReady(): Boolean = this is PersoDto.FlatteningStatus.Ready
}
