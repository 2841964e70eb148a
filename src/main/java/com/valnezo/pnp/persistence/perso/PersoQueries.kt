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
import ugm.sdk.pnp.perso_item.v1.UpsellFlow
import java.time.Instant

/**
 * Reads and writes perso rows and the phone-call and flattening state stored with them.
 */
interface PersoQueries : Transacter {
    /**
     * Mapper overload; each column arrives as its own argument in the order listed.
     */
    fun <T : Any> selectLatestPhoneNumber(persoId: PersoId, mapper: (
        phoneNumber: String,
        phoneCountryCode: String,
        phoneRegion: String
    ) -> T): Query<T>

    fun selectLatestPhoneNumber(persoId: PersoId): Query<SelectLatestPhoneNumber>

    fun selectPersoRecipient(persoId: PersoId): Query<RecipientName>

    /**
     * The mapper must accept null, since the stored call id is nullable.
     */
    fun <T : Any> selectScheduledCallId(persoId: PersoId, mapper: (scheduledCallId: ScheduledCallId?) ->
    T): Query<T>

    fun selectScheduledCallId(persoId: PersoId): Query<SelectScheduledCallId>

    fun <T : Any> selectScheduledCall(persoId: PersoId, mapper: (
        scheduledCallId: String?,
        phoneCallStatus: String,
        phoneCallResult: String,
        scheduledAt: Instant?
    ) -> T): Query<T>

    fun selectScheduledCall(persoId: PersoId): Query<SelectScheduledCall>

    /**
     * Argument order must match the selected columns. Here createdAt is a raw Long, not an
     * Instant.
     */
    fun <T : Any> selectCallPersoDetails(persoId: PersoId, mapper: (
        productTitle: ProductTitle,
        scenarioId: Instant,
        recipientName: RecipientName,
        phoneCountryCode: String,
        imageUrl: ImageUrl,
        formId: FormId,
        scheduledCallId: ScheduledCallId?,
        phoneCallStatus: String,
        phoneCallResult: String,
        phoneCallDetails: String?,
        expectedScheduleTime: Instant,
        videoFlattening: FlatteningStatus<AudioUrl>,
        phoneNumber: String,
        createdAt: Long,
        updatedAt: Instant,
        expiresAt: Instant
    ) -> T): Query<T>

    fun selectCallPersoDetails(persoId: PersoId): Query<SelectCallPersoDetails>

    /**
     * The status arrives nullable even though insertPerso and updatePerso always write a non-null
     * streamingFlattening.
     */
    fun <T : Any> selectVideoStreamingFlattening(persoId: PersoId, mapper: (streamingFlattening: FlatteningStatus<VideoUrl>?) -> T): Query<T>

    fun selectVideoStreamingFlattening(persoId: PersoId): Query<SelectVideoStreamingFlattening>

    /**
     * Only the intro/outro status and multiVideoUrl may be null. The video flattening and title
     * are always present.
     */
    fun <T : Any> selectVideoSequence(persoId: PersoId, mapper: (
        videoFlattening: FlatteningStatus<VideoUrl>,
        streamingMultiPersoId: FlatteningStatus<PersoDto.Type.MultiVideo.IntroOutro>?,
        multiVideoUrl: VideoUrl?,
        productTitle: ProductTitle
    )
    -> T): Query<T>

    fun selectVideoSequence(persoId: PersoId): Query<SelectVideoSequence>

    /**
     * Row types differ from insertPerso: timestamp comes first, and the video, audio and
     * intro/outro statuses arrive nullable, so readers must handle null.
     */
    fun <T : Any> selectVideoPersoDetails(persoId: PersoId, mapper: (
        timestamp: Instant,
        persoId: PersoId,
        scenarioId: ScenarioId,
        formId: FormId,
        recipientName: RecipientName,
        productTitle: ProductTitle,
        createdAt: Instant,
        updatedAt: Instant,
        imageUrl: ImageUrl,
        videoUrl: VideoUrl,
        isSuggestingReactionRecorder: Boolean,
        isCallEnabled: Boolean,
        isDeleted: Boolean,
        isArchived: Boolean,
        scheduledCallId: ScheduledCallId?,
        scheduledAt: Instant?,
        phoneCallStatus: String,
        phoneCallResult: String,
        phoneCallDetails: String,
        hasSubtitles: Boolean?,
        productType: PersoProductType,
        isPremium: Boolean?,
        introVideo: VideoUrl?,
        outroVideo: VideoUrl?,
        previewVideo: VideoUrl?,
        durationMs: Long?,
        sizeBytes: Long?,
        videoStatus: FlatteningStatus<VideoUrl>?,
        audioStatus: FlatteningStatus<AudioUrl>?,
        streamingMultiPersoId: FlatteningStatus<PersoDto.Type.MultiVideo.IntroOutro>?,
        introOutroFlatteningStatus: FlatteningStatus<PersoDto.Type.MultiVideo.IntroOutro>?,
        multiVideoUrl: VideoUrl?,
        multiVideoDownloadsStatus: FlatteningStatus<PersoDto.Type.MultiVideo.MultiVideoDownloads>?,
        multiVideoCount: Long?,
        upsellFlow: UpsellFlow,
        isUpsellAccepted: Boolean?,
        upsellPrice: Long?,
        upsellCurrency: String,
        isShared: Boolean?,
        shareLink: String?,
        sharedAt: Instant?,
        shareCode: String?,
        expiresAt: Instant
    ) -> T): Query<T>

    fun selectVideoPersoDetails(persoId: PersoId): Query<SelectVideoPersoDetails>

    /**
     * Takes whole collections so one call covers every id and product type to compare against.
     */
    fun deletePersoExcept(persoId: Collection<PersoId>, persoTypes: Collection<PersoProductType>)

    /**
     * Every flattening status is required on insert. Pass an explicit status rather than null for
     * parts with no flattening yet.
     */
    fun insertPerso(
        persoId: PersoId,
        scenarioId: ScenarioId,
        formId: FormId,
        recipientName: RecipientName,
        productTitle: ProductTitle,
        createdAt: Instant,
        updatedAt: Instant,
        imageUrl: ImageUrl,
        videoUrl: VideoUrl,
        isSuggestingReactionRecorder: Boolean,
        isCallEnabled: Boolean,
        isDeleted: Boolean,
        isArchived: Boolean,
        scheduledCallId: ScheduledCallId?,
        scheduledAt: Instant?,
        phoneCallStatus: String,
        phoneCallResult: String,
        phoneCallDetails: String,
        hasSubtitles: Boolean?,
        productType: PersoProductType,
        isPremium: Boolean?,
        introVideo: VideoUrl?,
        outroVideo: VideoUrl?,
        previewVideo: VideoUrl?,
        durationMs: Long?,
        sizeBytes: Long?,
        videoFlattening: FlatteningStatus<VideoUrl>,
        audioFlattening: FlatteningStatus<AudioUrl>,
        streamingFlattening: FlatteningStatus<VideoUrl>,
        introOutroFlattening: FlatteningStatus<PersoDto.Type.MultiVideo.IntroOutro>,
        multiVideoUrl: VideoUrl?,
        multiVideoDownloadsFlattening: FlatteningStatus<PersoDto.Type.MultiVideo.MultiVideoDownloads>,
        multiVideoCount: Long?,
        upsellFlow: UpsellFlow,
        isUpsellAccepted: Boolean?,
        upsellPrice: Long?,
        upsellCurrency: String,
        isShared: Boolean?,
        shareLink: String?,
        sharedAt: Instant?,
        shareCode: String?,
        expiresAt: Instant
    )

    /**
     * persoId comes last because it identifies the row while the preceding values are assigned.
     * imageUrl is nullable here, unlike insertPerso.
     */
    fun updatePerso(
        scenarioId: ScenarioId,
        formId: FormId,
        recipientName: RecipientName,
        productTitle: ProductTitle,
        createdAt: Instant,
        updatedAt: Instant,
        imageUrl: ImageUrl?,
        videoUrl: VideoUrl,
        isSuggestingReactionRecorder: Boolean,
        isCallEnabled: Boolean,
        isDeleted: Boolean,
        isArchived: Boolean,
        scheduledCallId: ScheduledCallId?,
        scheduledAt: Instant?,
        phoneCallStatus: String,
        phoneCallResult: String,
        phoneCallDetails: String,
        hasSubtitles: Boolean?,
        productType: PersoProductType,
        isPremium: Boolean?,
        introVideo: VideoUrl?,
        outroVideo: VideoUrl?,
        previewVideo: VideoUrl?,
        durationMs: Long?,
        sizeBytes: Long?,
        videoFlattening: FlatteningStatus<VideoUrl>,
        audioFlattening: FlatteningStatus<AudioUrl>,
        streamingFlattening: FlatteningStatus<VideoUrl>,
        introOutroFlattening: FlatteningStatus<PersoDto.Type.MultiVideo.IntroOutro>,
        multiVideoUrl: VideoUrl?,
        multiVideoDownloadsFlattening: FlatteningStatus<PersoDto.Type.MultiVideo.MultiVideoDownloads>,
        multiVideoCount: Long?,
        upsellFlow: UpsellFlow,
        isUpsellAccepted: Boolean?,
        upsellPrice: Long?,
        upsellCurrency: String,
        isShared: Boolean?,
        shareLink: String?,
        sharedAt: Instant?,
        shareCode: String?,
        expiresAt: Instant,
        persoId: PersoId
    )

    /**
     * Replaces the three phone fields together. persoId again comes last as the row selector.
     */
    fun updatePersoLatestPhoneNumber(
        phoneNumber: String,
        phoneCountryCode: String,
        phoneRegion: String,
        persoId: PersoId
    )

    /**
     * Writes only the call fields; the other perso columns keep their values.
     */
    fun updatePersoPhoneCallStatus(
        scheduledCallId: ScheduledCallId?,
        scheduledAt: Instant?,
        phoneCallStatus: String,
        phoneCallResult: String,
        phoneCallDetails: String,
        persoId: PersoId
    )

    /**
     * Needs only the id; it changes the reaction-recorder flag for that perso.
     */
    fun disableSuggestingReactionRecorder(persoId: PersoId)
}
