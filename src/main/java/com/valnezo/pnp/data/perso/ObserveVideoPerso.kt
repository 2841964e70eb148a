/*
 * Exposes one perso's details as a reactive stream. The SQLDelight query becomes a flow that
 * re-emits whenever its tables change. Each row is mapped to a VideoPersoDto, and repeated equal
 * values are dropped. The mapping fills absent optional columns with defaults and derives the
 * sharing and reaction-recording states from the row.
 */
package com.valnezo.pnp.data.perso

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneNotNull
import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.persistence.perso.SelectVideoPersoDetails
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ugm.sdk.pnp.perso_item.v1.UpsellFlow

class ObserveVideoPerso(private val database: Database) {
    /**
     * Emits nothing while the query returns no row, because mapToOneNotNull skips those results.
     * Subscribers therefore wait until the perso exists instead of receiving null, and
     * distinctUntilChanged suppresses consecutive DTOs that compare equal.
     */
    operator fun invoke(id: PersoId): Flow<VideoPersoDto> = database.persoQueries.selectVideoPersoDetails(id)
        .asFlow()
        .mapToOneNotNull()
        .map { it.toDto(id = id) }
        .distinctUntilChanged()

    /**
     * Builds the DTO column by column. Nullable flags default to false, counts to zero and strings
     * to empty. previewVideoUrl is set only when the streaming flattening status is Ready, and is
     * null otherwise.
     */
    internal fun SelectVideoPersoDetails.toDto(id: PersoId) = VideoPersoDto(
        id = id,
        scenarioId = scenarioId,
        formId = formId,
        recipientName = recipient,
        title = title,
        sharing =
        if (shareUrl != null) {
            // A non-null share URL makes sharing possible, and showDownloadIcon decides whether
            // social and download options come with it.
            VideoPersoDto.Sharing.Possible(
                url = shareUrl,
                socialAndDownloadAllowed = showDownloadIcon
            )
        } else {
            VideoPersoDto.Sharing.NotPossible
        },
        createdAt = createdAt,
        preview = preview,
        previewVideoUrl = (videoStreamingFlattening as?
            PersoDto.FlatteningStatus.Ready)?.url,
        verdictUpdateDto = VerdictUpdateDto(
            startUrl = startUrl,
            answeredUrl = answeredUrl,
            incompleteUrl = incompleteUrl,
            initiateCallTime = initiateCallTime,
            initiateIncompleteVideoTime = initiateIncompleteVideoTime,
        ),
        downloadStatus = downloadFlattening,
        multiDownloadStatus = multiVideoDownloadFlattening,
        kidsCornerVisibility = PersoDto.KidsCornerVisibility.fromDbValue(showKidsCorner),
        reactionRecordingPossibility = getReactionRecordingState(this),
        canEdit = canEdit,
        canDownload = canDownload,
        canRecordReaction = canRecordReaction ?: false,
        type = type,
        upsellFlow = upsellFlow ?: UpsellFlow.NONE,
        isKinderVideo = isKinderPerso ?: false,
        viewCount = viewCount?.toInt() ?: 0,
        persoLanguage = persoLanguage ?: "",
        supportQrCode = supportQrCode ?: false,
        qrCodeUrl = qrCodeUrl ?: "",
        flatteningTimeEstimate = flatteningTimeEstimate ?: 0L,
        startedAt = startedAt ?: Instant.now(),
        videoStreamingFlattening = videoStreamingFlattening,
        callVideoStreamingFlattening = callStreamingFlattening,
        multiWayStreamingFlattening = multiVideoIntroOutroVideos,
        recipientPicture = recipientPicture ?: "",
        expiresIn = archivedAt ?: Instant.now(),
    )

    /**
     * Enabled only when canRecordReaction is exactly true; false and null both give Disabled,
     * matching the false default that toDto applies to canRecordReaction.
     */
    private fun getReactionRecordingState(dbRecord: SelectVideoPersoDetails): VideoPersoDto.ReactionRecordingPossibility =
        if (dbRecord.canRecordReaction == true) {
            VideoPersoDto.ReactionRecordingPossibility.Enabled(
                withSuggestionOnPlay = dbRecord.suggestReactionRecorder
            )
        } else {
            VideoPersoDto.ReactionRecordingPossibility.Disabled
        }
}
