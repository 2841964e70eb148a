/*
 * Holds one personalised video as an immutable value: its identity, recipient, sharing and
 * reaction rules, permissions and the status of each flattening job. Nested sealed types stand in
 * for combinations of flags, so a sharing URL exists only when sharing is possible.
 */
package com.valnezo.pnp.data.perso

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.VideoUrl
import java.time.Instant
import ugm.sdk.pnp.perso_item.v1.UpsellFlow

/**
 * As a data class it gets value equality and copy(), so a change is made by copying with new field
 * values.
 */
data class VideoPersoDto(
    val id: PersoId,
    val scenarioId: ScenarioId,
    val formId: FormId,
    val recipientName: RecipientName,
    val title: ProductTitle,
    val sharing: Sharing,
    val createdAt: Instant,
    val preview: ImageUrl?,
    val previewVideoUrl: VideoUrl?,
    val verdictUpdateDto: VerdictUpdateDto?,
    val downloadStatus: PersoDto.FlatteningStatus<VideoUrl>?,
    val multiDownloadStatus: PersoDto.FlatteningStatus<PersoDto.Type.MultiVideo.MultiVideoDownloads>?,
    val kidsCornerVisibility: PersoDto.KidsCornerVisibility,
    val reactionRecordingPossibility: ReactionRecordingPossibility,
    val canEdit: Boolean,
    val canDownload: Boolean,
    val canRecordReaction: Boolean,
    val type: PersoProductType,
    val upsellFlow: UpsellFlow,
    val isKinderVideo: Boolean,
    val viewCount: Int,
    val persoLanguage: String,
    val supportQrCode: Boolean = false,
    val qrCodeUrl: String = "",
    val flatteningTimeEstimate: Long,
    val startedAt: Instant,
    val videoStreamingFlattening: PersoDto.FlatteningStatus<VideoUrl>?,
    val callVideoStreamingFlattening: PersoDto.FlatteningStatus<AudioUrl>?,
    val multiWayStreamingFlattening: PersoDto.FlatteningStatus<PersoDto.Type.MultiVideo.IntroOutro>?,
    val recipientPicture: String,
    val expiresIn: Instant,
) {
    sealed class Sharing {
        object NotPossible : Sharing()
        /**
         * The URL exists only in this case, so callers must match on Possible before they can read
         * it.
         */
        data class Possible(val url: VideoUrl, val socialAndDownloadAllowed: Boolean) : Sharing()
    }

    sealed class ReactionRecordingPossibility {
        object Disabled : ReactionRecordingPossibility()
        /**
         * Only Enabled carries withSuggestionOnPlay, so Disabled needs no placeholder value.
         */
        data class Enabled(val withSuggestionOnPlay: Boolean) : ReactionRecordingPossibility()
    }
}
