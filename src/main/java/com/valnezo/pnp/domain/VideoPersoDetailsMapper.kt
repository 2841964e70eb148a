/*
 * Reads one row of the video perso details query from a cursor. It decodes each of the
 * thirty-seven columns and passes them to a supplied arity-37 mapper. The arguments follow column
 * order, which is the same slot order VideoPersoDetailsFactory reads.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlCursor
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.FunctionN

internal class VideoPersoDetailsMapper(
    private val mapper: FunctionN<Any?>,
    private val impl: PersoQueriesImpl
) : Function1<SqlCursor, Any?> {
    /**
     * Columns read with !! are required: a null there throws NullPointerException. Nullable
     * columns skip their adapter and pass null. Booleans are stored as integers and become true
     * only for 1, so a stored 2 reads as false. Columns 15, 16, 23, 27, 28, 30 and 35 reach the
     * mapper raw, with no adapter. Column 32 uses the same adapter as column 7, as both decode to
     * a FlatteningStatus of VideoUrl.
     */
    override fun invoke(cursor: SqlCursor): Any? = mapper(
        cursor.getLong(0)!!.let { impl.database.persoAdapter.scenarioIdAdapter.decode(it) },
        cursor.getLong(1)!!.let { impl.database.persoAdapter.formIdAdapter.decode(it) },
        cursor.getString(2)!!.let { impl.database.persoAdapter.recipientAdapter.decode(it) },
        cursor.getString(3)!!.let { impl.database.persoAdapter.titleAdapter.decode(it) },
        cursor.getLong(4)!!.let { impl.database.persoAdapter.createdAtAdapter.decode(it) },
        cursor.getString(5)?.let { impl.database.persoAdapter.shareUrlAdapter.decode(it) },
        cursor.getBytes(6)?.let { impl.database.persoAdapter.previewAdapter.decode(it) },
        cursor.getBytes(7)?.let { impl.database.persoAdapter.videoStreamingFlatteningAdapter.decode(it) },
        cursor.getLong(8)?.let { it == 1L },
        cursor.getString(9)!!.let { impl.database.persoAdapter.typeAdapter.decode(it) },
        cursor.getLong(10)!! == 1L,
        cursor.getLong(11)?.let { it == 1L },
        cursor.getString(12)?.let { impl.database.persoAdapter.startUrlAdapter.decode(it) },
        cursor.getString(13)?.let { impl.database.persoAdapter.answeredUrlAdapter.decode(it) },
        cursor.getString(14)?.let { impl.database.persoAdapter.incompleteUrlAdapter.decode(it) },
        cursor.getLong(15),
        cursor.getLong(16),
        cursor.getLong(17)!! == 1L,
        cursor.getLong(18)!! == 1L,
        cursor.getLong(19)?.let { it == 1L },
        cursor.getLong(20)!! == 1L,
        cursor.getBytes(21)?.let { impl.database.persoAdapter.downloadFlatteningAdapter.decode(it) },
        cursor.getBytes(22)?.let { impl.database.persoAdapter.multiVideoDownloadFlatteningAdapter.decode(it) },
        cursor.getLong(23),
        cursor.getString(24)?.let { impl.database.persoAdapter.upsellFlowAdapter.decode(it) },
        cursor.getLong(25)?.let { impl.database.persoAdapter.lockedUntilAdapter.decode(it) },
        cursor.getLong(26)?.let { it == 1L },
        cursor.getLong(27),
        cursor.getString(28),
        cursor.getLong(29)?.let { it == 1L },
        cursor.getString(30),
        cursor.getLong(31)?.let { impl.database.persoAdapter.startedAtAdapter.decode(it) },
        cursor.getBytes(32)?.let { impl.database.persoAdapter.videoStreamingFlatteningAdapter.decode(it) },
        cursor.getBytes(33)?.let { impl.database.persoAdapter.callStreamingFlatteningAdapter.decode(it) },
        cursor.getBytes(34)?.let {
                // Intro/outro bytes go through their own adapter, giving the FlatteningStatus of
                // IntroOutro expected at argument 34.
                impl.database.persoAdapter.multiVideoIntroOutroVideosAdapter.decode(
                    it
                )
            },
        cursor.getString(35),
        cursor.getLong(36)?.let { impl.database.persoAdapter.archivedAtAdapter.decode(it) }
    )
}
