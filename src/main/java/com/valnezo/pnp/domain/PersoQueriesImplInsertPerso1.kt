/*
 * Binds one perso row's values to a prepared insert statement. The class is a Function1 over
 * SqlPreparedStatement, so the caller prepares the SQL and then runs this against it. Domain-typed
 * values are encoded through the matching column adapter in queries.database.persoAdapter.
 * Nullable values go through the adapter only when present; otherwise NULL is bound. Plain String
 * and Long values are bound as they are. Each bind index must match the placeholder order of the
 * SQL the statement was prepared from.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.PersoDto
import java.time.Instant
import ugm.sdk.pnp.perso_item.v1.UpsellFlow

/**
 * Holds every column value for a single row, captured when the object is built, so invoke can run
 * later without other input; queries is used only to reach its database's persoAdapter.
 */
internal class PersoQueriesImplInsertPerso1(
  private val id: PersoId?,
  private val queries: PersoQueriesImpl,
  private val scenarioId: ScenarioId,
  private val formId: FormId,
  private val recipient: RecipientName,
  private val title: ProductTitle,
  private val createdAt: Instant,
  private val lockedUntil: Instant?,
  private val preview: ImageUrl?,
  private val shareUrl: VideoUrl?,
  private val canUse: Boolean,
  private val canEdit: Boolean,
  private val canDownload: Boolean,
  private val showDownloadIcon: Boolean,
  private val scheduledCallId: ScheduledCallId?,
  private val scheduledCallTime: Instant?,
  private val scheduledCallCountryCode: String?,
  private val scheduledCallCode: String?,
  private val scheduledCallPhoneNumber: String?,
  private val showKidsCorner: Boolean?,
  private val type: PersoProductType,
  private val canRecordReaction: Boolean?,
  private val startUrl: VideoUrl?,
  private val answeredUrl: VideoUrl?,
  private val incompleteUrl: VideoUrl?,
  private val initiateCallTime: Long?,
  private val initiateIncompleteVideoTime: Long?,
  private val videoStreamingFlattening: PersoDto.FlatteningStatus<VideoUrl>?,
  private val callStreamingFlattening: PersoDto.FlatteningStatus<AudioUrl>?,
  private val downloadFlattening: PersoDto.FlatteningStatus<VideoUrl>?,
  private val multiVideoIntroOutroVideos: PersoDto.FlatteningStatus<PersoDto.Type.MultiVideo.IntroOutro>?,
  private val multiVideoMenuVideo: VideoUrl?,
  private val multiVideoDownloadFlattening:
      PersoDto.FlatteningStatus<PersoDto.Type.MultiVideo.MultiVideoDownloads>?,
  private val flatteningTimeEstimate: Long?,
  private val upsellFlow: UpsellFlow?,
  private val isKinderPerso: Boolean?,
  private val viewCount: Long?,
  private val persoLanguage: String?,
  private val supportQrCode: Boolean?,
  private val qrCodeUrl: String?,
  private val startedAt: Instant?,
  private val recipientPicture: String?,
  private val archivedAt: Instant?,
) : Function1<SqlPreparedStatement, Unit> {
  // Binds every column in order; booleans are stored as 1/0.
  override fun invoke(statement: SqlPreparedStatement) {
    // Binding indices start at 1 here, unlike the 0-based cursor reads elsewhere; a null id skips
    // the adapter and binds NULL at index 1.
    statement.bindLong(1, id?.let { queries.database.persoAdapter.idAdapter.encode(it) })
    // Columns 2 to 6 have non-null parameters, so their adapters are called unconditionally and
    // none of them can bind NULL.
    statement.bindLong(2,
        queries.database.persoAdapter.scenarioIdAdapter.encode(scenarioId))
    statement.bindLong(3, queries.database.persoAdapter.formIdAdapter.encode(formId))
    statement.bindString(4, queries.database.persoAdapter.recipientAdapter.encode(recipient))
    statement.bindString(5, queries.database.persoAdapter.titleAdapter.encode(title))
    statement.bindLong(6, queries.database.persoAdapter.createdAtAdapter.encode(createdAt))
    statement.bindLong(7, lockedUntil?.let { queries.database.persoAdapter.lockedUntilAdapter.encode(it) })
    // The preview image URL is stored as bytes, so it uses bindBytes and previewAdapter must
    // produce a byte array.
    statement.bindBytes(8, preview?.let { queries.database.persoAdapter.previewAdapter.encode(it) })
    statement.bindString(9, shareUrl?.let { queries.database.persoAdapter.shareUrlAdapter.encode(it) })
    // The four permission and visibility flags are non-null Booleans, so each of these columns
    // gets either 1 or 0 and never NULL.
    statement.bindLong(10, if (canUse) 1L else 0L)
    statement.bindLong(11, if (canEdit) 1L else 0L)
    statement.bindLong(12, if (canDownload) 1L else 0L)
    statement.bindLong(13, if (showDownloadIcon) 1L else 0L)
    statement.bindLong(14, scheduledCallId?.let { queries.database.persoAdapter.scheduledCallIdAdapter.encode(it) })
    statement.bindLong(15, scheduledCallTime?.let { queries.database.persoAdapter.scheduledCallTimeAdapter.encode(it) })
    // The phone-related strings have no adapter and are bound raw; a null value becomes NULL in
    // the column.
    statement.bindString(16, scheduledCallCountryCode)
    statement.bindString(17, scheduledCallCode)
    statement.bindString(18, scheduledCallPhoneNumber)
    // A nullable Boolean has three possible stored states: null binds NULL, true binds 1, and
    // false binds 0. The same rule applies at indices 21, 35 and 38.
    statement.bindLong(19, showKidsCorner?.let { if (it) 1L else 0L })
    // The product type is required and is encoded as text through typeAdapter.
    statement.bindString(20, queries.database.persoAdapter.typeAdapter.encode(type))
    statement.bindLong(21, canRecordReaction?.let { if (it) 1L else 0L })
    statement.bindString(22, startUrl?.let { queries.database.persoAdapter.startUrlAdapter.encode(it) })
    statement.bindString(23, answeredUrl?.let { queries.database.persoAdapter.answeredUrlAdapter.encode(it) })
    statement.bindString(24, incompleteUrl?.let {
        queries.database.persoAdapter.incompleteUrlAdapter.encode(it) })
    // Timing values are plain Longs and are bound without an adapter; null binds NULL.
    statement.bindLong(25, initiateCallTime)
    statement.bindLong(26, initiateIncompleteVideoTime)
    // Each flattening status has its own adapter, even where the generic types match, and each
    // encodes to bytes. A null status binds NULL and skips encoding.
    statement.bindBytes(27, videoStreamingFlattening?.let { queries.database.persoAdapter.videoStreamingFlatteningAdapter.encode(it) })
    statement.bindBytes(28, callStreamingFlattening?.let { queries.database.persoAdapter.callStreamingFlatteningAdapter.encode(it) })
    statement.bindBytes(29, downloadFlattening?.let { queries.database.persoAdapter.downloadFlatteningAdapter.encode(it) })
    statement.bindBytes(30, multiVideoIntroOutroVideos?.let {
        queries.database.persoAdapter.multiVideoIntroOutroVideosAdapter.encode(it) })
    statement.bindString(31, multiVideoMenuVideo?.let {
        queries.database.persoAdapter.multiVideoMenuVideoAdapter.encode(it) })
    statement.bindBytes(32, multiVideoDownloadFlattening?.let {
        queries.database.persoAdapter.multiVideoDownloadFlatteningAdapter.encode(it) })
    statement.bindLong(33, flatteningTimeEstimate)
    // upsellFlow is encoded to text through upsellFlowAdapter only when present.
    statement.bindString(34, upsellFlow?.let { queries.database.persoAdapter.upsellFlowAdapter.encode(it) })
    statement.bindLong(35, isKinderPerso?.let { if (it) 1L else 0L })
    // viewCount is bound raw, and null stays NULL rather than becoming zero.
    statement.bindLong(36, viewCount)
    statement.bindString(37, persoLanguage)
    statement.bindLong(38, supportQrCode?.let { if (it) 1L else 0L })
    statement.bindString(39, qrCodeUrl)
    statement.bindLong(40, startedAt?.let { queries.database.persoAdapter.startedAtAdapter.encode(it) })
    statement.bindString(41, recipientPicture)
    // archivedAt is the last column, at index 42. Adding a column needs a new constructor
    // parameter and a bind at the index that matches the SQL's placeholder order.
    statement.bindLong(42, archivedAt?.let { queries.database.persoAdapter.archivedAtAdapter.encode(it) })
  }
}
