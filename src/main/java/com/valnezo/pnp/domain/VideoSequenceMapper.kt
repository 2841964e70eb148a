/*
 * Decodes the four columns of a video sequence row from a cursor and passes them, in column order,
 * to a supplied mapper that builds the result.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlCursor
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus
import com.valnezo.pnp.data.perso.PersoDto.Type

internal class VideoSequenceMapper(
    private val mapper: (
        video: FlatteningStatus<VideoUrl>?,
        intro_outro: FlatteningStatus<Type.MultiVideo.IntroOutro>?,
        menu: VideoUrl?,
        video_title: ProductTitle,
    ) -> Any,
    private val impl: PersoQueriesImpl,
) : Function1<SqlCursor, Any> {
    /**
     * Column 2 is decoded with the menu video adapter. The first three columns pass null when
     * empty, while the !! on column 3 throws on a null title.
     */
    override fun invoke(cursor: SqlCursor): Any = mapper(
        cursor.getBytes(0)?.let { impl.database.persoAdapter.videoStreamingFlatteningAdapter.decode(it) },
        cursor.getBytes(1)?.let { impl.database.persoAdapter.multiVideoIntroOutroVideosAdapter.decode(it) },
        cursor.getString(2)?.let { impl.database.persoAdapter.multiVideoMenuVideoAdapter.decode(it) },
        cursor.getString(3)!!.let { impl.database.persoAdapter.titleAdapter.decode(it) },
    )
}
