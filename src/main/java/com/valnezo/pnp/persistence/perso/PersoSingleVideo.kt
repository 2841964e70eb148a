/*
 * Holds one row that pairs a perso id with the flattening status of its video. Adapter stores the
 * id as a Long column and the status as a ByteArray blob.
 */
package com.valnezo.pnp.persistence.perso

import com.squareup.sqldelight.ColumnAdapter
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.PersoDto

data class PersoSingleVideo(
    val persoId: PersoId,
    val video: PersoDto.FlatteningStatus<VideoUrl>
) {
    override fun toString(): String = """
  |PersoSingleVideo [
  |  persoId: $persoId
  |  video: $video
  |]
  """.trimMargin()

    class Adapter(
        val persoIdAdapter: ColumnAdapter<PersoId, Long>,
        val videoAdapter: ColumnAdapter<PersoDto.FlatteningStatus<VideoUrl>, ByteArray>
    )
}
