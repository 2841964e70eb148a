/*
 * Reads and writes rows of the perso table through a SqlDriver, turning SQLite columns into domain
 * types with the column adapters in database.persoAdapter and turning domain values back into
 * bound statement parameters. Each read comes in two forms. A generic form builds an inner Query
 * subclass whose execute runs the SELECT and whose mapper decodes a cursor row by column position.
 * A convenience form passes that generic form a mapper that builds the matching Select* row class.
 * Each Query subclass is handed one of the listener lists declared first in the class, and every
 * write ends with notifyQueries over those lists so live queries re-run after the change.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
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
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus
import com.valnezo.pnp.data.perso.PersoDto.Type.MultiVideo.IntroOutro
import com.valnezo.pnp.data.perso.PersoDto.Type.MultiVideo.MultiVideoDownloads
import com.valnezo.pnp.persistence.perso.PersoQueries
import com.valnezo.pnp.persistence.perso.SelectCallPersoDetails
import com.valnezo.pnp.persistence.perso.SelectLatestPhoneNumber
import com.valnezo.pnp.persistence.perso.SelectScheduledCall
import com.valnezo.pnp.persistence.perso.SelectScheduledCallId
import com.valnezo.pnp.persistence.perso.SelectVideoPersoDetails
import com.valnezo.pnp.persistence.perso.SelectVideoSequence
import com.valnezo.pnp.persistence.perso.SelectVideoStreamingFlattening

import java.time.Instant

import ugm.sdk.pnp.perso_item.v1.UpsellFlow

/**
 * Takes the DatabaseImpl for its column adapters and for reaching the listener lists through
 * database.persoQueries and database.persoMultiVideoChoiceQueries, and the driver both for running
 * statements and for TransacterImpl's transaction and notification support.
 */
internal class PersoQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), PersoQueries  {
  /**
   * Listener list handed to SelectScheduledCallQuery. copyOnWriteList iterates over a snapshot, so
   * a query can join or leave the list while a notification is walking it.
   */
  internal val selectScheduledCall: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for SelectLatestPhoneNumberQuery; every write here notifies it, though only
   * updatePersoLatestPhoneNumber changes the columns that query reads.
   */
  internal val selectLatestPhoneNumber: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for SelectPersoRecipientQuery.
   */
  internal val selectPersoRecipient: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Shared by SelectVideoPersoDetailsQuery and SelectSuggestReactionRecorderQuery, so notifying
   * this one list refreshes both.
   */
  internal val selectVideoPersoDetails: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for SelectVideoStreamingFlatteningQuery.
   */
  internal val selectVideoStreamingFlattening: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for SelectVideoSequenceQuery.
   */
  internal val selectVideoSequence: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for SelectCallPersoDetailsQuery.
   */
  internal val selectCallPersoDetails: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for SelectScheduledCallIdQuery.
   */
  internal val selectScheduledCallId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns 0–2 reach the mapper as plain strings and column 3 is a Long turned into an Instant by
   * scheduledCallTimeAdapter. Every column is asserted with !!, so mapping a row whose scheduled
   * call fields are NULL throws NullPointerException; selectCallPersoDetails and
   * selectScheduledCallId read the same columns as nullable instead.
   */
  override fun <T : Any> selectScheduledCall(id: PersoId, mapper: (scheduledCallCountryCode: String,
      scheduledCallCode: String, phoneNumber: String, time: Instant) -> T): Query<T> = SelectScheduledCallQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      database.persoAdapter.scheduledCallTimeAdapter.decode(cursor.getLong(3)!!)
    )
  }

  /**
   * Feeds the generic overload a mapper that packs the four values into SelectScheduledCall in
   * column order.
   */
  override fun selectScheduledCall(id: PersoId): Query<SelectScheduledCall> = selectScheduledCall(id) { scheduledCallCountryCode, scheduledCallCode, phoneNumber,
      time ->
    SelectScheduledCall(
      scheduledCallCountryCode,
      scheduledCallCode,
      phoneNumber,
      time
    )
  }

  /**
   * No column is asserted here: each of the three is passed on as a nullable String, so a NULL
   * reaches the mapper as null instead of throwing, and no adapter is involved.
   */
  override fun <T : Any> selectLatestPhoneNumber(id: PersoId, mapper: (countryCode: String?,
      latestPhoneNumberCountryCallingCode: String?, phoneNumber: String?) -> T): Query<T> = SelectLatestPhoneNumberQuery(id) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2)
    )
  }

  /**
   * Feeds the generic overload a mapper that builds SelectLatestPhoneNumber from the three
   * nullable strings.
   */
  override fun selectLatestPhoneNumber(id: PersoId): Query<SelectLatestPhoneNumber> = selectLatestPhoneNumber(id) { countryCode,
      latestPhoneNumberCountryCallingCode, phoneNumber ->
    SelectLatestPhoneNumber(
      countryCode,
      latestPhoneNumberCountryCallingCode,
      phoneNumber
    )
  }

  /**
   * Has no generic overload: the single column is decoded straight to RecipientName by
   * recipientAdapter, and the !! throws if recipient is NULL.
   */
  override fun selectPersoRecipient(id: PersoId): Query<RecipientName> = SelectPersoRecipientQuery(id) { cursor ->
    database.persoAdapter.recipientAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * The 37 mapper parameters follow the SELECT in SelectVideoPersoDetailsQuery position by
   * position. Adding or moving a column means changing that SQL, this parameter list, the cursor
   * indexes below and the convenience overload together. Non-null Booleans are read as column ==
   * 1L, so 1 gives true and any other value gives false. Nullable Booleans keep NULL as null.
   * Longs and strings at indexes 15, 16, 23, 27, 28, 30 and 35 pass through with no adapter.
   */
  override fun <T : Any> selectVideoPersoDetails(id: PersoId, mapper: (
    scenarioId: ScenarioId,
    formId: FormId,
    recipient: RecipientName,
    title: ProductTitle,
    createdAt: Instant,
    shareUrl: VideoUrl?,
    preview: ImageUrl?,
    videoStreamingFlattening: FlatteningStatus<VideoUrl>?,
    showKidsCorner: Boolean?,
    type: PersoProductType,
    suggestReactionRecorder: Boolean,
    canRecordReaction: Boolean?,
    startUrl: VideoUrl?,
    answeredUrl: VideoUrl?,
    incompleteUrl: VideoUrl?,
    initiateCallTime: Long?,
    initiateIncompleteVideoTime: Long?,
    canEdit: Boolean,
    canDownload: Boolean,
    canRecordReactionNullable: Boolean?,
    showDownloadIcon: Boolean,
    downloadFlattening: FlatteningStatus<VideoUrl>?,
    multiVideoDownloadFlattening: FlatteningStatus<MultiVideoDownloads>?,
    flatteningTimeEstimate: Long?,
    upsellFlow: UpsellFlow?,
    lockedUntil: Instant?,
    isKinderPerso: Boolean?,
    viewCount: Long?,
    persoLanguage: String?,
    supportQrCode: Boolean?,
    qrCodeUrl: String?,
    startedAt: Instant?,
    videoStreamingFlattening2: FlatteningStatus<VideoUrl>?,
    callStreamingFlattening: FlatteningStatus<AudioUrl>?,
    multiVideoIntroOutroVideos: FlatteningStatus<IntroOutro>?,
    recipientPicture: String?,
    archivedAt: Instant?
  ) -> T): Query<T> = SelectVideoPersoDetailsQuery(id) { cursor ->
    mapper(
      database.persoAdapter.scenarioIdAdapter.decode(cursor.getLong(0)!!),
      database.persoAdapter.formIdAdapter.decode(cursor.getLong(1)!!),
      database.persoAdapter.recipientAdapter.decode(cursor.getString(2)!!),
      database.persoAdapter.titleAdapter.decode(cursor.getString(3)!!),
      database.persoAdapter.createdAtAdapter.decode(cursor.getLong(4)!!),
      cursor.getString(5)?.let { database.persoAdapter.shareUrlAdapter.decode(it) },
      cursor.getBytes(6)?.let { database.persoAdapter.previewAdapter.decode(it) },
      cursor.getBytes(7)?.let { database.persoAdapter.videoStreamingFlatteningAdapter.decode(it) },
      cursor.getLong(8)?.let { it == 1L },
      database.persoAdapter.typeAdapter.decode(cursor.getString(9)!!),
      cursor.getLong(10)!! == 1L,
      cursor.getLong(11)?.let { it == 1L },
      cursor.getString(12)?.let { database.persoAdapter.startUrlAdapter.decode(it) },
      cursor.getString(13)?.let { database.persoAdapter.answeredUrlAdapter.decode(it) },
      cursor.getString(14)?.let { database.persoAdapter.incompleteUrlAdapter.decode(it) },
      cursor.getLong(15),
      cursor.getLong(16),
      cursor.getLong(17)!! == 1L,
      cursor.getLong(18)!! == 1L,
      cursor.getLong(19)?.let { it == 1L },
      cursor.getLong(20)!! == 1L,
      cursor.getBytes(21)?.let { database.persoAdapter.downloadFlatteningAdapter.decode(it) },
      cursor.getBytes(22)?.let { database.persoAdapter.multiVideoDownloadFlatteningAdapter.decode(it) },
      cursor.getLong(23),
      cursor.getString(24)?.let { database.persoAdapter.upsellFlowAdapter.decode(it) },
      cursor.getLong(25)?.let { database.persoAdapter.lockedUntilAdapter.decode(it) },
      cursor.getLong(26)?.let { it == 1L },
      cursor.getLong(27),
      cursor.getString(28),
      cursor.getLong(29)?.let { it == 1L },
      cursor.getString(30),
      cursor.getLong(31)?.let { database.persoAdapter.startedAtAdapter.decode(it) },
      cursor.getBytes(32)?.let { database.persoAdapter.videoStreamingFlatteningAdapter.decode(it) },
      cursor.getBytes(33)?.let { database.persoAdapter.callStreamingFlatteningAdapter.decode(it) },
      cursor.getBytes(34)?.let { database.persoAdapter.multiVideoIntroOutroVideosAdapter.decode(it) },
      cursor.getString(35),
      cursor.getLong(36)?.let { database.persoAdapter.archivedAtAdapter.decode(it) }
    )
  }

  /**
   * Feeds the generic overload a mapper that forwards all 37 values, in the same order, to
   * SelectVideoPersoDetails.
   */
  override fun selectVideoPersoDetails(id: PersoId): Query<SelectVideoPersoDetails> = selectVideoPersoDetails(id) {
    // canRecordReactionNullable and videoStreamingFlattening2 are read from the same columns as
    // canRecordReaction and videoStreamingFlattening (cursor indexes 19 and 32 repeat the columns
    // at 11 and 7), so each pair always carries equal values.
    scenarioId, formId, recipient, title, createdAt, shareUrl, preview, videoStreamingFlattening,
    showKidsCorner, type, suggestReactionRecorder, canRecordReaction, startUrl, answeredUrl,
    incompleteUrl, initiateCallTime, initiateIncompleteVideoTime, canEdit, canDownload,
    canRecordReactionNullable, showDownloadIcon, downloadFlattening, multiVideoDownloadFlattening,
    flatteningTimeEstimate, upsellFlow, lockedUntil, isKinderPerso, viewCount, persoLanguage,
    supportQrCode, qrCodeUrl, startedAt, videoStreamingFlattening2, callStreamingFlattening,
    multiVideoIntroOutroVideos, recipientPicture, archivedAt ->
    SelectVideoPersoDetails(
      scenarioId,
      formId,
      recipient,
      title,
      createdAt,
      shareUrl,
      preview,
      videoStreamingFlattening,
      showKidsCorner,
      type,
      suggestReactionRecorder,
      canRecordReaction,
      startUrl,
      answeredUrl,
      incompleteUrl,
      initiateCallTime,
      initiateIncompleteVideoTime,
      canEdit,
      canDownload,
      canRecordReactionNullable,
      showDownloadIcon,
      downloadFlattening,
      multiVideoDownloadFlattening,
      flatteningTimeEstimate,
      upsellFlow,
      lockedUntil,
      isKinderPerso,
      viewCount,
      persoLanguage,
      supportQrCode,
      qrCodeUrl,
      startedAt,
      videoStreamingFlattening2,
      callStreamingFlattening,
      multiVideoIntroOutroVideos,
      recipientPicture,
      archivedAt
    )
  }

  /**
   * Reads the video streaming flattening blob alone, decoded with the same adapter that
   * selectVideoPersoDetails uses for that column; a NULL column reaches the mapper as null without
   * calling the adapter.
   */
  override fun <T : Any> selectVideoStreamingFlattening(id: PersoId,
      mapper: (videoStreamingFlattening: FlatteningStatus<VideoUrl>?) -> T): Query<T> = SelectVideoStreamingFlatteningQuery(id) { cursor ->
    mapper(
      cursor.getBytes(0)?.let { database.persoAdapter.videoStreamingFlatteningAdapter.decode(it) }
    )
  }

  /**
   * Wraps the single nullable flattening value in SelectVideoStreamingFlattening.
   */
  override fun selectVideoStreamingFlattening(id: PersoId): Query<SelectVideoStreamingFlattening>
      = selectVideoStreamingFlattening(id) { videoStreamingFlattening ->
    SelectVideoStreamingFlattening(
      videoStreamingFlattening
    )
  }

  /**
   * Of the four columns only title is asserted non-null. The two flattening blobs and the menu
   * video string stay null when their columns are NULL. Title goes through titleAdapter, as in the
   * details queries, so every query here decodes it the same way.
   */
  override fun <T : Any> selectVideoSequence(id: PersoId, mapper: (videoStreamingFlattening: FlatteningStatus<VideoUrl>?,
      multiVideoIntroOutroVideos: FlatteningStatus<IntroOutro>?, multiVideoMenuVideo: VideoUrl?,
      title: ProductTitle) -> T): Query<T> = SelectVideoSequenceQuery(id) { cursor ->
    mapper(
      cursor.getBytes(0)?.let { database.persoAdapter.videoStreamingFlatteningAdapter.decode(it) },
      cursor.getBytes(1)?.let { database.persoAdapter.multiVideoIntroOutroVideosAdapter.decode(it) },
      cursor.getString(2)?.let { database.persoAdapter.multiVideoMenuVideoAdapter.decode(it) },
      database.persoAdapter.titleAdapter.decode(cursor.getString(3)!!)
    )
  }

  /**
   * Feeds the generic overload a mapper that builds SelectVideoSequence in column order.
   */
  override fun selectVideoSequence(id: PersoId): Query<SelectVideoSequence> = selectVideoSequence(id) { videoStreamingFlattening,
      multiVideoIntroOutroVideos, multiVideoMenuVideo, title ->
    SelectVideoSequence(
      videoStreamingFlattening,
      multiVideoIntroOutroVideos,
      multiVideoMenuVideo,
      title
    )
  }

  /**
   * Sixteen values in SelectCallPersoDetailsQuery's column order. Title, createdAt, recipient and
   * formId are asserted with !! and throw on NULL. Every scheduled-call field is nullable here, so
   * a perso with no scheduled call maps without error, unlike with selectScheduledCall.
   * recipientPicture, the three scheduled call strings, persoLanguage and flatteningTimeEstimate
   * pass through without an adapter.
   */
  override fun <T : Any> selectCallPersoDetails(id: PersoId, mapper: (
    title: ProductTitle,
    createdAt: Instant,
    recipient: RecipientName,
    recipientPicture: String?,
    preview: ImageUrl?,
    formId: FormId,
    scheduledCallId: ScheduledCallId?,
    scheduledCallCountryCode: String?,
    scheduledCallCode: String?,
    scheduledCallPhoneNumber: String?,
    scheduledCallTime: Instant?,
    callStreamingFlattening: FlatteningStatus<AudioUrl>?,
    persoLanguage: String?,
    flatteningTimeEstimate: Long?,
    startedAt: Instant?,
    archivedAt: Instant?
  ) -> T): Query<T> = SelectCallPersoDetailsQuery(id) { cursor ->
    mapper(
      database.persoAdapter.titleAdapter.decode(cursor.getString(0)!!),
      database.persoAdapter.createdAtAdapter.decode(cursor.getLong(1)!!),
      database.persoAdapter.recipientAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3),
      cursor.getBytes(4)?.let { database.persoAdapter.previewAdapter.decode(it) },
      database.persoAdapter.formIdAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6)?.let { database.persoAdapter.scheduledCallIdAdapter.decode(it) },
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getLong(10)?.let { database.persoAdapter.scheduledCallTimeAdapter.decode(it) },
      cursor.getBytes(11)?.let { database.persoAdapter.callStreamingFlatteningAdapter.decode(it) },
      cursor.getString(12),
      cursor.getLong(13),
      cursor.getLong(14)?.let { database.persoAdapter.startedAtAdapter.decode(it) },
      cursor.getLong(15)?.let { database.persoAdapter.archivedAtAdapter.decode(it) }
    )
  }

  /**
   * Feeds the generic overload a mapper that forwards the sixteen values to SelectCallPersoDetails
   * unchanged.
   */
  override fun selectCallPersoDetails(id: PersoId): Query<SelectCallPersoDetails> = selectCallPersoDetails(id) {
    title, createdAt, recipient, recipientPicture, preview, formId, scheduledCallId,
    scheduledCallCountryCode, scheduledCallCode, scheduledCallPhoneNumber, scheduledCallTime,
    callStreamingFlattening, persoLanguage, flatteningTimeEstimate, startedAt, archivedAt ->
    SelectCallPersoDetails(
      title,
      createdAt,
      recipient,
      recipientPicture,
      preview,
      formId,
      scheduledCallId,
      scheduledCallCountryCode,
      scheduledCallCode,
      scheduledCallPhoneNumber,
      scheduledCallTime,
      callStreamingFlattening,
      persoLanguage,
      flatteningTimeEstimate,
      startedAt,
      archivedAt
    )
  }

  /**
   * A NULL scheduledCallId column yields a row holding null rather than no row, so callers must
   * check the value, not just the row's presence.
   */
  override fun <T : Any> selectScheduledCallId(id: PersoId, mapper: (scheduledCallId: ScheduledCallId?) -> T): Query<T> = SelectScheduledCallIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)?.let { database.persoAdapter.scheduledCallIdAdapter.decode(it) }
    )
  }

  /**
   * Wraps the nullable id in SelectScheduledCallId.
   */
  override fun selectScheduledCallId(id: PersoId): Query<SelectScheduledCallId> = selectScheduledCallId(id) { scheduledCallId ->
    SelectScheduledCallId(
      scheduledCallId
    )
  }

  /**
   * Writes a new row across 42 columns. suggestReactionRecorder and the three latestPhoneNumber
   * columns are not in the column list, so a new row gets whatever the table definition gives
   * them. Among the methods here, those columns are changed only by
   * disableSuggestingReactionRecorder and updatePersoLatestPhoneNumber.
   */
  override fun insertPerso(
    id: PersoId?,
    scenarioId: ScenarioId,
    formId: FormId,
    recipient: RecipientName,
    title: ProductTitle,
    createdAt: Instant,
    lockedUntil: Instant?,
    preview: ImageUrl?,
    shareUrl: VideoUrl?,
    canUse: Boolean,
    canEdit: Boolean,
    canDownload: Boolean,
    showDownloadIcon: Boolean,
    scheduledCallId: ScheduledCallId?,
    scheduledCallTime: Instant?,
    scheduledCallCountryCode: String?,
    scheduledCallCode: String?,
    scheduledCallPhoneNumber: String?,
    showKidsCorner: Boolean?,
    type: PersoProductType,
    canRecordReaction: Boolean?,
    startUrl: VideoUrl?,
    answeredUrl: VideoUrl?,
    incompleteUrl: VideoUrl?,
    initiateCallTime: Long?,
    initiateIncompleteVideoTime: Long?,
    videoStreamingFlattening: FlatteningStatus<VideoUrl>?,
    callStreamingFlattening: FlatteningStatus<AudioUrl>?,
    downloadFlattening: FlatteningStatus<VideoUrl>?,
    multiVideoIntroOutroVideos: FlatteningStatus<IntroOutro>?,
    multiVideoMenuVideo: VideoUrl?,
    multiVideoDownloadFlattening: FlatteningStatus<MultiVideoDownloads>?,
    flatteningTimeEstimate: Long?,
    upsellFlow: UpsellFlow?,
    isKinderPerso: Boolean?,
    viewCount: Long?,
    persoLanguage: String?,
    supportQrCode: Boolean?,
    qrCodeUrl: String?,
    startedAt: Instant?,
    recipientPicture: String?,
    archivedAt: Instant?
  ) {
    // The integer before the SQL identifies this statement to the driver and is passed again to
    // notifyQueries below. The 42 placeholders map one to one onto the column list, with id first,
    // so bind indexes below equal column positions.
    driver.execute(-4326586, """
        |INSERT INTO perso (
        |    id,
        |    scenarioId,
        |    formId,
        |    recipient,
        |    title,
        |    createdAt,
        |    lockedUntil,
        |    preview,
        |    shareUrl,
        |    canUse,
        |    canEdit,
        |    canDownload,
        |    showDownloadIcon,
        |    scheduledCallId,
        |    scheduledCallTime,
        |    scheduledCallCountryCode,
        |    scheduledCallCode,
        |    scheduledCallPhoneNumber,
        |    showKidsCorner,
        |    type,
        |    canRecordReaction,
        |    startUrl,
        |    answeredUrl,
        |    incompleteUrl,
        |    initiateCallTime,
        |    initiateIncompleteVideoTime,
        |    videoStreamingFlattening,
        |    callStreamingFlattening,
        |    downloadFlattening,
        |
        |    -- Multi video:
        |    multiVideoIntroOutroVideos,
        |    multiVideoMenuVideo,
        |    multiVideoDownloadFlattening,
        |    flatteningTimeEstimate,
        |
        |
        |    upsellFlow,
        |    isKinderPerso,
        |    viewCount,
        |    persoLanguage,
        |    supportQrCode,
        |    qrCodeUrl,
        |    startedAt,
        |    recipientPicture,
        |    archivedAt
        |)
        |VALUES (?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 42) {
          // A null id binds SQL NULL through the ?.let chain instead of calling idAdapter; every
          // nullable adapted value below follows the same pattern.
          bindLong(1, id?.let(database.persoAdapter.idAdapter::encode))
          bindLong(2, database.persoAdapter.scenarioIdAdapter.encode(scenarioId))
          bindLong(3, database.persoAdapter.formIdAdapter.encode(formId))
          bindString(4, database.persoAdapter.recipientAdapter.encode(recipient))
          bindString(5, database.persoAdapter.titleAdapter.encode(title))
          // Instants are converted to Longs by their own adapters (createdAt, lockedUntil,
          // scheduledCallTime, startedAt, archivedAt), and the selects use the same adapters to
          // decode them.
          bindLong(6, database.persoAdapter.createdAtAdapter.encode(createdAt))
          bindLong(7, lockedUntil?.let(database.persoAdapter.lockedUntilAdapter::encode))
          // preview and the flattening values are stored as blobs through their adapters' byte
          // encoding, while URL-like values such as shareUrl are stored as strings.
          bindBytes(8, preview?.let(database.persoAdapter.previewAdapter::encode))
          bindString(9, shareUrl?.let(database.persoAdapter.shareUrlAdapter::encode))
          // Non-null Booleans are stored as 1 or 0, which the selects turn back by comparing with
          // 1L.
          bindLong(10, if (canUse) 1L else 0L)
          bindLong(11, if (canEdit) 1L else 0L)
          bindLong(12, if (canDownload) 1L else 0L)
          bindLong(13, if (showDownloadIcon) 1L else 0L)
          bindLong(14, scheduledCallId?.let(database.persoAdapter.scheduledCallIdAdapter::encode))
          bindLong(15, scheduledCallTime?.let(database.persoAdapter.scheduledCallTimeAdapter::encode))
          // The scheduled call strings, like the other plain String and Long parameters, are bound
          // exactly as given, with no adapter.
          bindString(16, scheduledCallCountryCode)
          bindString(17, scheduledCallCode)
          bindString(18, scheduledCallPhoneNumber)
          // Nullable Booleans keep three states: true becomes 1, false becomes 0 and null becomes
          // SQL NULL, which the selects read back as null.
          bindLong(19, showKidsCorner?.let { if (it) 1L else 0L })
          bindString(20, database.persoAdapter.typeAdapter.encode(type))
          bindLong(21, canRecordReaction?.let { if (it) 1L else 0L })
          bindString(22, startUrl?.let(database.persoAdapter.startUrlAdapter::encode))
          bindString(23, answeredUrl?.let(database.persoAdapter.answeredUrlAdapter::encode))
          bindString(24, incompleteUrl?.let(database.persoAdapter.incompleteUrlAdapter::encode))
          // initiateCallTime and initiateIncompleteVideoTime are raw Longs, not Instants, so no
          // adapter converts them on the way in or out.
          bindLong(25, initiateCallTime)
          bindLong(26, initiateIncompleteVideoTime)
          bindBytes(27, videoStreamingFlattening?.let(database.persoAdapter.videoStreamingFlatteningAdapter::encode))
          bindBytes(28, callStreamingFlattening?.let(database.persoAdapter.callStreamingFlatteningAdapter::encode))
          bindBytes(29, downloadFlattening?.let(database.persoAdapter.downloadFlatteningAdapter::encode))
          bindBytes(30, multiVideoIntroOutroVideos?.let(database.persoAdapter.multiVideoIntroOutroVideosAdapter::encode))
          // multiVideoMenuVideo is stored here but read back only by selectVideoSequence.
          bindString(31, multiVideoMenuVideo?.let(database.persoAdapter.multiVideoMenuVideoAdapter::encode))
          bindBytes(32, multiVideoDownloadFlattening?.let(database.persoAdapter.multiVideoDownloadFlatteningAdapter::encode))
          bindLong(33, flatteningTimeEstimate)
          bindString(34, upsellFlow?.let(database.persoAdapter.upsellFlowAdapter::encode))
          bindLong(35, isKinderPerso?.let { if (it) 1L else 0L })
          bindLong(36, viewCount)
          bindString(37, persoLanguage)
          bindLong(38, supportQrCode?.let { if (it) 1L else 0L })
          bindString(39, qrCodeUrl)
          bindLong(40, startedAt?.let(database.persoAdapter.startedAtAdapter::encode))
          bindString(41, recipientPicture)
          bindLong(42, archivedAt?.let(database.persoAdapter.archivedAtAdapter::encode))
        }
    // Concatenates all eight listener lists of this class into one list, so any live query keyed
    // on the inserted id re-runs. The lambda means the list is only built when the notification
    // actually happens.
    notifyQueries(-4326586, {database.persoQueries.selectScheduledCallId +
        database.persoQueries.selectLatestPhoneNumber + database.persoQueries.selectVideoSequence +
        database.persoQueries.selectScheduledCall + database.persoQueries.selectPersoRecipient +
        database.persoQueries.selectVideoStreamingFlattening + database.persoQueries.selectVideoPersoDetails +
        database.persoQueries.selectCallPersoDetails})
  }

  /**
   * Listens with the perso details queries, which every write to perso notifies.
   */
  override fun selectSuggestReactionRecorder(id: PersoId): Query<Boolean> =
      SelectSuggestReactionRecorderQuery(id) { cursor -> cursor.getLong(0)!! == 1L }

  /**
   * Sets the flag to 0 for one row. selectVideoPersoDetails and selectSuggestReactionRecorder then
   * read false. If no row has the id, the UPDATE changes nothing but the notifications still fire.
   */
  override fun disableSuggestingReactionRecorder(id: PersoId) {
    driver.execute(272108243, """
        |UPDATE perso
        |SET suggestReactionRecorder = 0
        |WHERE id = ?
        """.trimMargin(), 1) {
          // The id is encoded by idAdapter, the same conversion the select queries use in their
          // WHERE clauses, so both sides compare the same stored Long.
          bindLong(1, database.persoAdapter.idAdapter.encode(id))
        }
    // Including selectVideoPersoDetails is what makes both readers of the changed column re-run,
    // since SelectSuggestReactionRecorderQuery has no list of its own.
    notifyQueries(272108243, {database.persoQueries.selectScheduledCallId +
        database.persoQueries.selectLatestPhoneNumber + database.persoQueries.selectVideoSequence +
        database.persoQueries.selectScheduledCall + database.persoQueries.selectPersoRecipient +
        database.persoQueries.selectVideoStreamingFlattening + database.persoQueries.selectVideoPersoDetails +
        database.persoQueries.selectCallPersoDetails})
  }

  /**
   * Overwrites every column that insertPerso writes except id, which comes last and is used only
   * in the WHERE clause. suggestReactionRecorder and the latestPhoneNumber columns are left as
   * they were, so a full update does not reset them.
   */
  override fun updatePerso(
    scenarioId: ScenarioId,
    formId: FormId,
    recipient: RecipientName,
    title: ProductTitle,
    createdAt: Instant,
    lockedUntil: Instant?,
    preview: ImageUrl?,
    shareUrl: VideoUrl?,
    canUse: Boolean,
    canEdit: Boolean,
    canDownload: Boolean,
    showDownloadIcon: Boolean,
    scheduledCallId: ScheduledCallId?,
    scheduledCallTime: Instant?,
    scheduledCallCountryCode: String?,
    scheduledCallCode: String?,
    scheduledCallPhoneNumber: String?,
    showKidsCorner: Boolean?,
    type: PersoProductType,
    canRecordReaction: Boolean?,
    startUrl: VideoUrl?,
    answeredUrl: VideoUrl?,
    incompleteUrl: VideoUrl?,
    initiateCallTime: Long?,
    initiateIncompleteVideoTime: Long?,
    videoStreamingFlattening: FlatteningStatus<VideoUrl>?,
    callStreamingFlattening: FlatteningStatus<AudioUrl>?,
    downloadFlattening: FlatteningStatus<VideoUrl>?,
    multiVideoIntroOutroVideos: FlatteningStatus<IntroOutro>?,
    multiVideoMenuVideo: VideoUrl?,
    multiVideoDownloadFlattening: FlatteningStatus<MultiVideoDownloads>?,
    flatteningTimeEstimate: Long?,
    upsellFlow: UpsellFlow?,
    isKinderPerso: Boolean?,
    viewCount: Long?,
    persoLanguage: String?,
    supportQrCode: Boolean?,
    qrCodeUrl: String?,
    startedAt: Instant?,
    recipientPicture: String?,
    archivedAt: Instant?,
    id: PersoId
  ) {
    // Because id comes last here, each column's parameter number is one lower than in insertPerso:
    // scenarioId is 1 here and 2 there, archivedAt is 41 here and 42 there, and id is 42 here and
    // 1 there.
    driver.execute(-474624202, """
        |UPDATE perso
        |SET
        |    scenarioId = ?,
        |    formId = ?,
        |    recipient = ?,
        |    title = ?,
        |    createdAt = ?,
        |    lockedUntil = ?,
        |    preview = ?,
        |    shareUrl = ?,
        |    canUse = ?,
        |    canEdit = ?,
        |    canDownload = ?,
        |    showDownloadIcon = ?,
        |    scheduledCallId = ?,
        |    scheduledCallTime = ?,
        |    scheduledCallCountryCode = ?,
        |    scheduledCallCode = ?,
        |    scheduledCallPhoneNumber = ?,
        |    showKidsCorner = ?,
        |    type = ?,
        |    canRecordReaction = ?,
        |    startUrl = ?,
        |    answeredUrl = ?,
        |    incompleteUrl = ?,
        |    initiateCallTime = ?,
        |    initiateIncompleteVideoTime = ?,
        |    videoStreamingFlattening = ?,
        |    callStreamingFlattening = ?,
        |    downloadFlattening = ?,
        |
        |    -- Multi video:
        |    multiVideoIntroOutroVideos = ?,
        |    multiVideoMenuVideo = ?,
        |    multiVideoDownloadFlattening = ?,
        |    flatteningTimeEstimate = ?,
        |    upsellFlow = ?,
        |    isKinderPerso = ?,
        |    viewCount = ?,
        |    persoLanguage = ?,
        |    supportQrCode = ?,
        |    qrCodeUrl = ?,
        |    startedAt = ?,
        |    recipientPicture = ?,
        |    archivedAt = ?
        |WHERE id = ?
        """.trimMargin(), 42) {
          // The encoding rules match insertPerso column for column, so a row written by either
          // method decodes the same way in every select.
          bindLong(1, database.persoAdapter.scenarioIdAdapter.encode(scenarioId))
          bindLong(2, database.persoAdapter.formIdAdapter.encode(formId))
          bindString(3, database.persoAdapter.recipientAdapter.encode(recipient))
          bindString(4, database.persoAdapter.titleAdapter.encode(title))
          bindLong(5, database.persoAdapter.createdAtAdapter.encode(createdAt))
          bindLong(6, lockedUntil?.let(database.persoAdapter.lockedUntilAdapter::encode))
          bindBytes(7, preview?.let(database.persoAdapter.previewAdapter::encode))
          bindString(8, shareUrl?.let(database.persoAdapter.shareUrlAdapter::encode))
          bindLong(9, if (canUse) 1L else 0L)
          bindLong(10, if (canEdit) 1L else 0L)
          bindLong(11, if (canDownload) 1L else 0L)
          bindLong(12, if (showDownloadIcon) 1L else 0L)
          bindLong(13, scheduledCallId?.let(database.persoAdapter.scheduledCallIdAdapter::encode))
          bindLong(14, scheduledCallTime?.let(database.persoAdapter.scheduledCallTimeAdapter::encode))
          bindString(15, scheduledCallCountryCode)
          bindString(16, scheduledCallCode)
          bindString(17, scheduledCallPhoneNumber)
          bindLong(18, showKidsCorner?.let { if (it) 1L else 0L })
          bindString(19, database.persoAdapter.typeAdapter.encode(type))
          bindLong(20, canRecordReaction?.let { if (it) 1L else 0L })
          bindString(21, startUrl?.let(database.persoAdapter.startUrlAdapter::encode))
          bindString(22, answeredUrl?.let(database.persoAdapter.answeredUrlAdapter::encode))
          bindString(23, incompleteUrl?.let(database.persoAdapter.incompleteUrlAdapter::encode))
          bindLong(24, initiateCallTime)
          bindLong(25, initiateIncompleteVideoTime)
          bindBytes(26, videoStreamingFlattening?.let(database.persoAdapter.videoStreamingFlatteningAdapter::encode))
          bindBytes(27, callStreamingFlattening?.let(database.persoAdapter.callStreamingFlatteningAdapter::encode))
          bindBytes(28, downloadFlattening?.let(database.persoAdapter.downloadFlatteningAdapter::encode))
          bindBytes(29, multiVideoIntroOutroVideos?.let(database.persoAdapter.multiVideoIntroOutroVideosAdapter::encode))
          bindString(30, multiVideoMenuVideo?.let(database.persoAdapter.multiVideoMenuVideoAdapter::encode))
          bindBytes(31, multiVideoDownloadFlattening?.let(database.persoAdapter.multiVideoDownloadFlatteningAdapter::encode))
          bindLong(32, flatteningTimeEstimate)
          bindString(33, upsellFlow?.let(database.persoAdapter.upsellFlowAdapter::encode))
          bindLong(34, isKinderPerso?.let { if (it) 1L else 0L })
          bindLong(35, viewCount)
          bindString(36, persoLanguage)
          bindLong(37, supportQrCode?.let { if (it) 1L else 0L })
          bindString(38, qrCodeUrl)
          bindLong(39, startedAt?.let(database.persoAdapter.startedAtAdapter::encode))
          bindString(40, recipientPicture)
          bindLong(41, archivedAt?.let(database.persoAdapter.archivedAtAdapter::encode))
          // Binds the 42nd placeholder, the WHERE id; PersoId is non-null in this signature, so
          // the update always targets a concrete id.
          bindLong(42, database.persoAdapter.idAdapter.encode(id))
        }
    // Notifies the same eight lists as insertPerso, with this statement's identifier.
    notifyQueries(-474624202, {database.persoQueries.selectScheduledCallId +
        database.persoQueries.selectLatestPhoneNumber + database.persoQueries.selectVideoSequence +
        database.persoQueries.selectScheduledCall + database.persoQueries.selectPersoRecipient +
        database.persoQueries.selectVideoStreamingFlattening + database.persoQueries.selectVideoPersoDetails +
        database.persoQueries.selectCallPersoDetails})
  }

  /**
   * Rewrites only the five scheduled call columns. Passing all nulls clears a scheduled call
   * without touching the rest of the row; selectScheduledCall would then throw on that row, while
   * selectScheduledCallId returns null.
   */
  override fun updatePersoPhoneCallStatus(
    scheduledCallId: ScheduledCallId?,
    scheduledCallTime: Instant?,
    scheduledCallCountryCode: String?,
    scheduledCallCode: String?,
    scheduledCallPhoneNumber: String?,
    id: PersoId
  ) {
    // Six placeholders: the five new values in SET order, then the id.
    driver.execute(1180366312, """
        |UPDATE perso
        |SET
        |    scheduledCallId = ?,
        |    scheduledCallTime = ?,
        |    scheduledCallCountryCode = ?,
        |    scheduledCallCode = ?,
        |    scheduledCallPhoneNumber = ?
        |WHERE id = ?
        """.trimMargin(), 6) {
          // The call id and time go through their adapters; the three strings at 3–5 are bound as
          // given.
          bindLong(1, scheduledCallId?.let(database.persoAdapter.scheduledCallIdAdapter::encode))
          bindLong(2, scheduledCallTime?.let(database.persoAdapter.scheduledCallTimeAdapter::encode))
          bindString(3, scheduledCallCountryCode)
          bindString(4, scheduledCallCode)
          bindString(5, scheduledCallPhoneNumber)
          bindLong(6, database.persoAdapter.idAdapter.encode(id))
        }
    // Notifies every perso list, including those whose columns this update does not change.
    notifyQueries(1180366312, {database.persoQueries.selectScheduledCallId +
        database.persoQueries.selectLatestPhoneNumber + database.persoQueries.selectVideoSequence +
        database.persoQueries.selectScheduledCall + database.persoQueries.selectPersoRecipient +
        database.persoQueries.selectVideoStreamingFlattening + database.persoQueries.selectVideoPersoDetails +
        database.persoQueries.selectCallPersoDetails})
  }

  /**
   * Writes the three columns that selectLatestPhoneNumber reads, under aliases:
   * latestPhoneNumberCountryCode comes back as countryCode and latestPhoneNumberBaseNumber as
   * phoneNumber, while the calling-code column keeps its name.
   */
  override fun updatePersoLatestPhoneNumber(
    latestPhoneNumberCountryCode: String?,
    latestPhoneNumberCountryCallingCode: String?,
    latestPhoneNumberBaseNumber: String?,
    id: PersoId
  ) {
    // Bind indexes follow SET order, with id fourth in the WHERE clause.
    driver.execute(-976180294, """
        |UPDATE perso
        |SET
        |    latestPhoneNumberCountryCode = ?,
        |    latestPhoneNumberCountryCallingCode = ?,
        |    latestPhoneNumberBaseNumber = ?
        |WHERE id = ?
        """.trimMargin(), 4) {
          bindString(1, latestPhoneNumberCountryCode)
          bindString(2, latestPhoneNumberCountryCallingCode)
          bindString(3, latestPhoneNumberBaseNumber)
          bindLong(4, database.persoAdapter.idAdapter.encode(id))
        }
    // Notifies every perso list, although only selectLatestPhoneNumber reads these columns.
    notifyQueries(-976180294, {database.persoQueries.selectScheduledCallId +
        database.persoQueries.selectLatestPhoneNumber + database.persoQueries.selectVideoSequence +
        database.persoQueries.selectScheduledCall + database.persoQueries.selectPersoRecipient +
        database.persoQueries.selectVideoStreamingFlattening + database.persoQueries.selectVideoPersoDetails +
        database.persoQueries.selectCallPersoDetails})
  }

  /**
   * Deletes each row whose type is in type and whose id is not in id. It keeps the listed ids
   * among those types and never touches rows of any other type.
   */
  override fun deletePersoExcept(id: Collection<PersoId>, type: Collection<PersoProductType>) {
    // createArguments builds one placeholder per element, so the SQL text changes with the sizes
    // of the two collections.
    val idIndexes = createArguments(count = id.size)
    val typeIndexes = createArguments(count = type.size)
    // The null identifier keeps the driver from reusing a prepared statement, which a fixed
    // identifier would allow even though the placeholder count differs from call to call.
    driver.execute(null, """
    |DELETE FROM perso
    |WHERE id NOT IN $idIndexes AND type IN $typeIndexes
    """.trimMargin(), id.size + type.size) {
      // For example, with ids [a, b] and types [t], a and b bind at 1 and 2, and t binds at 0 + 2
      // + 1 = 3, matching the placeholder order in the SQL.
      id.forEachIndexed { index, id_ ->
              bindLong(index + 1, database.persoAdapter.idAdapter.encode(id_))
          }
      // type arguments come after the id arguments
      type.forEachIndexed { index, type_ ->
              bindString(index + id.size + 1, database.persoAdapter.typeAdapter.encode(type_))
          }
    }
    // Needs its own identifier because execute was given none. Unlike the other writes, it also
    // notifies selectMultiVideoChoice from persoMultiVideoChoiceQueries.
    notifyQueries(-1598213683, {database.persoQueries.selectScheduledCallId +
        database.persoQueries.selectLatestPhoneNumber + database.persoQueries.selectVideoSequence +
        database.persoQueries.selectScheduledCall +
        database.persoMultiVideoChoiceQueries.selectMultiVideoChoice +
        database.persoQueries.selectPersoRecipient + database.persoQueries.selectVideoStreamingFlattening +
        database.persoQueries.selectVideoPersoDetails + database.persoQueries.selectCallPersoDetails})
  }

  /**
   * Inner so execute can reach the outer driver and database adapters. It hands
   * selectScheduledCall to Query as its listener list, which is how the writes' notifications
   * reach it.
   */
  inner class SelectScheduledCallQuery<out T : Any>(
    val id: PersoId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectScheduledCall, mapper) {
    /**
     * The aliases rename the columns to countryCode, phoneNumber and time. The mapper reads by
     * position, so only the column order matters, not the aliases.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-359213739, """
    |SELECT scheduledCallCountryCode AS countryCode, scheduledCallCode, scheduledCallPhoneNumber AS phoneNumber, scheduledCallTime AS time
    |FROM perso
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, database.persoAdapter.idAdapter.encode(id))
    }

    /**
     * The label names the .sq file and the query, which identifies this query when it is printed.
     */
    override fun toString(): String = "perso.sq:selectScheduledCall"
  }

  /**
   * Registers on selectLatestPhoneNumber, so updatePersoLatestPhoneNumber's notification reaches
   * it.
   */
  inner class SelectLatestPhoneNumberQuery<out T : Any>(
    val id: PersoId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectLatestPhoneNumber, mapper) {
    /**
     * These three columns are outside insertPerso and updatePerso, so this query sees what
     * updatePersoLatestPhoneNumber last wrote, or what the table definition gives a row it has not
     * touched.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1526495238, """
    |SELECT latestPhoneNumberCountryCode AS countryCode, latestPhoneNumberCountryCallingCode, latestPhoneNumberBaseNumber AS phoneNumber
    |FROM perso
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, database.persoAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "perso.sq:selectLatestPhoneNumber"
  }

  /**
   * Used only through selectPersoRecipient, which decodes its one column with recipientAdapter.
   */
  inner class SelectPersoRecipientQuery<out T : Any>(
    val id: PersoId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectPersoRecipient, mapper) {
    /**
     * recipient is the same column that both details queries decode with recipientAdapter.
     */
    override fun execute(): SqlCursor = driver.executeQuery(352364150, """
    |SELECT recipient
    |FROM perso
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, database.persoAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "perso.sq:selectPersoRecipient"
  }

  /**
   * Its listener list is also the one SelectSuggestReactionRecorderQuery uses, so the two refresh
   * together.
   */
  inner class SelectVideoPersoDetailsQuery<out T : Any>(
    val id: PersoId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectVideoPersoDetails, mapper) {
    /**
     * The 37 result columns here are cursor indexes 0 through 36 in the generic mapper. Reordering
     * this list without updating those indexes would decode values with the wrong adapters or make
     * a !! throw.
     */
    override fun execute(): SqlCursor = driver.executeQuery(998867854, """
    |SELECT
    |    scenarioId,
    |    formId,
    |    recipient,
    |    title,
    |    createdAt,
    |    shareUrl,
    |    preview,
    |    videoStreamingFlattening,
    |    showKidsCorner,
    |    type,
    |    suggestReactionRecorder,
    |    canRecordReaction,
    |    startUrl,
    |    answeredUrl,
    |    incompleteUrl,
    |    initiateCallTime,
    |    initiateIncompleteVideoTime,
    |    canEdit,
    |    canDownload,
    |    canRecordReaction,
    |    showDownloadIcon,
    |    downloadFlattening,
    |    multiVideoDownloadFlattening,
    |    flatteningTimeEstimate,
    |    upsellFlow,
    |    lockedUntil,
    |    isKinderPerso,
    |    viewCount,
    |    persoLanguage,
    |    supportQrCode,
    |    qrCodeUrl,
    |    startedAt,
    |    videoStreamingFlattening,
    |    callStreamingFlattening,
    |    multiVideoIntroOutroVideos,
    |    recipientPicture,
    |    archivedAt
    |FROM perso
    |WHERE id = ?
    """.trimMargin(), 1) {
      // Binds the single WHERE placeholder with the encoded PersoId.
      bindLong(1, database.persoAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "perso.sq:selectVideoPersoDetails"
  }

  inner class SelectVideoStreamingFlatteningQuery<out T : Any>(
    val id: PersoId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectVideoStreamingFlattening, mapper) {
    /**
     * The same column as positions 7 and 32 of the video details select, decoded with the same
     * adapter.
     */
    override fun execute(): SqlCursor = driver.executeQuery(884042235, """
    |SELECT videoStreamingFlattening
    |FROM perso
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, database.persoAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "perso.sq:selectVideoStreamingFlattening"
  }

  /**
   * Registers on selectVideoSequence; every write in this class notifies that list.
   */
  inner class SelectVideoSequenceQuery<out T : Any>(
    val id: PersoId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectVideoSequence, mapper) {
    /**
     * multiVideoMenuVideo is selected here and by no other query in this class.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-957511162, """
    |SELECT videoStreamingFlattening, multiVideoIntroOutroVideos, multiVideoMenuVideo, title
    |FROM perso
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, database.persoAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "perso.sq:selectVideoSequence"
  }

  /**
   * Registers on selectCallPersoDetails, a list separate from the video details one.
   */
  inner class SelectCallPersoDetailsQuery<out T : Any>(
    val id: PersoId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectCallPersoDetails, mapper) {
    /**
     * 16 columns, read as indexes 0–15. recipientPicture is fourth here but 36th in the video
     * details select, so the two mappers read the same column at indexes 3 and 35.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1190776925, """
    |SELECT
    |    title,
    |    createdAt,
    |    recipient,
    |    recipientPicture,
    |    preview,
    |    formId,
    |    scheduledCallId,
    |    scheduledCallCountryCode,
    |    scheduledCallCode,
    |    scheduledCallPhoneNumber,
    |    scheduledCallTime,
    |    callStreamingFlattening,
    |    persoLanguage,
    |    flatteningTimeEstimate,
    |    startedAt,
    |    archivedAt
    |FROM perso
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, database.persoAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "perso.sq:selectCallPersoDetails"
  }

  /**
   * Private, created only by selectSuggestReactionRecorder, and given selectVideoPersoDetails as
   * its listener list because the class has no list for it. Dropping selectVideoPersoDetails from
   * a write's notification would also stop this query from refreshing.
   */
  private inner class SelectSuggestReactionRecorderQuery<out T : Any>(
    val id: PersoId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectVideoPersoDetails, mapper) {
    /**
     * The mapper reads this column with !! and compares it to 1L, so NULL throws and any value
     * other than 1 reads false.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1466512790, """
    |SELECT suggestReactionRecorder
    |FROM perso
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, database.persoAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "perso.sq:selectSuggestReactionRecorder"
  }

  /**
   * Registers on selectScheduledCallId; updatePersoPhoneCallStatus is one of the writes that
   * change the column it reads.
   */
  inner class SelectScheduledCallIdQuery<out T : Any>(
    val id: PersoId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectScheduledCallId, mapper) {
    /**
     * scheduledCallId is also read at index 6 by selectCallPersoDetails, and both decode it with
     * scheduledCallIdAdapter.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1607017136, """
    |SELECT scheduledCallId
    |FROM perso
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, database.persoAdapter.idAdapter.encode(id))
    }

    /**
     * Label used when the query is printed.
     */
    override fun toString(): String = "perso.sq:selectScheduledCallId"
  }
}
