/*
 * Declares typed reads and writes on perso rows, nearly all keyed by a single PersoId. Most reads
 * come in pairs: one overload takes a mapper whose parameters follow the selected columns in order
 * and returns Query<T>, and the other returns a fixed row type such as SelectVideoPersoDetails.
 * insertPerso and updatePerso write the bulk of a perso's fields at once. Narrower methods change
 * the phone number, the scheduled call or the reaction-recorder flag on their own. A returned
 * Query reads nothing until it is executed, and Transacter lets callers group several writes into
 * one transaction.
 */
package com.valnezo.pnp.persistence.perso

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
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
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus
import com.valnezo.pnp.data.perso.PersoDto.Type.MultiVideo.IntroOutro
import com.valnezo.pnp.data.perso.PersoDto.Type.MultiVideo.MultiVideoDownloads
import ugm.sdk.pnp.perso_item.v1.UpsellFlow
import java.time.Instant

interface PersoQueries : Transacter {
    fun <T : Any> selectLatestPhoneNumber(id: PersoId, mapper: (countryCode: String?,
      latestPhoneNumberCountryCallingCode: String?, phoneNumber: String?) -> T): Query<T>

    fun selectLatestPhoneNumber(id: PersoId): Query<SelectLatestPhoneNumber>

    /**
     * Selects a single column that maps straight to RecipientName, so there is no mapper overload.
     */
    fun selectPersoRecipient(id: PersoId): Query<RecipientName>

    /**
     * The single mapper argument is nullable, so callers must handle a perso that has no scheduled
     * call id.
     */
    fun <T : Any> selectScheduledCallId(id: PersoId, mapper: (scheduledCallId: ScheduledCallId?) -> T): Query<T>

    fun selectScheduledCallId(id: PersoId): Query<SelectScheduledCallId>

    /**
     * All four mapper arguments here are non-null, unlike the nullable scheduled-call values taken
     * by insertPerso and updatePersoPhoneCallStatus.
     */
    fun <T : Any> selectScheduledCall(id: PersoId, mapper: (scheduledCallCountryCode: String,
      scheduledCallCode: String, phoneNumber: String, time: Instant) -> T): Query<T>

    fun selectScheduledCall(id: PersoId): Query<SelectScheduledCall>

    /**
     * Argument order must match the selected columns.
     */
    fun <T : Any> selectCallPersoDetails(id: PersoId, mapper: (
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
  ) -> T): Query<T>

    /**
     * Returns the same columns as the mapper overload above as a SelectCallPersoDetails row; its
     * scheduled-call fields are nullable, unlike those in selectScheduledCall.
     */
    fun selectCallPersoDetails(id: PersoId): Query<SelectCallPersoDetails>

    fun <T : Any> selectVideoStreamingFlattening(id: PersoId,
      mapper: (videoStreamingFlattening: FlatteningStatus<VideoUrl>?) -> T): Query<T>

    fun selectVideoStreamingFlattening(id: PersoId): Query<SelectVideoStreamingFlattening>

    /**
     * Only title is non-null, so the streaming flattening, the intro/outro status and the menu
     * video can each be absent on their own.
     */
    fun <T : Any> selectVideoSequence(id: PersoId, mapper: (videoStreamingFlattening: FlatteningStatus<VideoUrl>?,
      multiVideoIntroOutroVideos: FlatteningStatus<IntroOutro>?, multiVideoMenuVideo: VideoUrl?,
      title: ProductTitle) -> T): Query<T>

    fun selectVideoSequence(id: PersoId): Query<SelectVideoSequence>

    /**
     * Many parameters share a type, such as startUrl, answeredUrl and incompleteUrl, several
     * Boolean? flags, and videoStreamingFlattening with videoStreamingFlattening2. A mapper that
     * swaps two of them still compiles, and only the column order keeps them apart.
     */
    fun <T : Any> selectVideoPersoDetails(id: PersoId, mapper: (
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
  ) -> T): Query<T>

    fun selectVideoPersoDetails(id: PersoId): Query<SelectVideoPersoDetails>

    /**
     * This is the only write here that takes collections instead of one id, so a single call can
     * affect many perso rows.
     */
    fun deletePersoExcept(id: Collection<PersoId>, type: Collection<PersoProductType>)

    /**
     * The id is nullable and comes first here, while updatePerso takes a non-null id last; the
     * other parameters match in the same order. Code that moves between the two must reorder the
     * id. The latest phone number and the suggest-reaction-recorder flag are not among its
     * parameters.
     */
    fun insertPerso(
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
  )

    /**
     * Writes the same fields as insertPerso. The latest phone number and the reaction-recorder
     * flag still need their own methods.
     */
    fun updatePerso(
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
  )

    /**
     * All three values are nullable and follow the same order as the mapper arguments of
     * selectLatestPhoneNumber.
     */
    fun updatePersoLatestPhoneNumber(
    latestPhoneNumberCountryCode: String?,
    latestPhoneNumberCountryCallingCode: String?,
    latestPhoneNumberBaseNumber: String?,
    id: PersoId
  )

    /**
     * Takes only the five scheduled-call values that insertPerso and updatePerso also carry, so a
     * call can change without rewriting the perso's other fields.
     */
    fun updatePersoPhoneCallStatus(
    scheduledCallId: ScheduledCallId?,
    scheduledCallTime: Instant?,
    scheduledCallCountryCode: String?,
    scheduledCallCode: String?,
    scheduledCallPhoneNumber: String?,
    id: PersoId
  )

    /**
     * Whether the reaction recorder may still be suggested for this perso; no row when it is unknown.
     */
    fun selectSuggestReactionRecorder(id: PersoId): Query<Boolean>

    /**
     * Takes nothing but the id, so the stored value is set inside the query;
     * selectSuggestReactionRecorder reads this setting.
     */
    fun disableSuggestingReactionRecorder(id: PersoId)
}
