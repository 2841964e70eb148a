/*
 * Holds everything the video player screen shows as one immutable data class, where each field has
 * a default so a fresh instance stands for "nothing loaded yet". Updates are made by copying with
 * changed fields. The derived properties below all read the subtype of perso.type and pull
 * per-type values from it: the ultra-low-cost flag, the ULCF version, the streaming flattening
 * status and its id. isFlattening combines that status with isAwaitingBackendAssets and
 * ffmpegInProgress to decide whether playback content is still being prepared.
 * isDownloadFlattening does the same for the download status.
 */
package com.valnezo.pnp.ui.player.compose

import com.valnezo.pnp.FormId
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.flattening.ProgressView
import com.valnezo.pnp.data.perso.OwnerLock
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.ui.journey.JourneyPreview
import com.valnezo.pnp.video.PlayerType
import java.io.File

/**
 * UI state for the video player screen.
 */
data class VideoPlayerUiState(
    // Core data
    val perso: PersoDto? = null,
    val profile: ProfileDto? = null,
    val widgets: List<WidgetDto>? = null,
    val journeyPreview: JourneyPreview? = null,

    val localeList: List<LocaleInfoDto> = emptyList(),

    // FFmpeg state
    val ffmpegInProgress: Boolean? = null,

    val isAwaitingBackendAssets: Boolean = false,

    val ffmpegGeneratedFile: File? = null,
    val ffmpegArguments: List<String>? = null,
    val pdfUrl: String? = null,
    val hotDaysPercentBlock: Int? = null,
    val birthdayUpsellCode: PnpProductId? = null,

    // Feature flags
    val canUserRecordReaction: Boolean = false,
    val areUpsellDisabled: Boolean = false,
    val suggestRecordReaction: Boolean = true,
    val isHotDaysBlocked: Boolean = false,

    // Video state
    val wasVideoPlayed: Boolean = false,
    val hasVideoEnded: Boolean = false,
    val firstOpenCallConsumed: Boolean = false,
    val currentViewCount: Int = 0,
    val isDownloadPermitted: Boolean = false,
    val isReactionRecorderLocked: Boolean = false,
    val pendingCallPendingDto: PendingCallRequestDto? = null,
    val playerType: PlayerType = PlayerType.VIDEO,
    val storeProductTypeTitle: String = "",

    // Declarative state for specific features
    val pendingEffects: List<VideoPlayerEffect> = emptyList(),
    val isFlatteningVisible: Boolean = false,
    val magicInTheMakingText: String = "",
    val flatteningTimeEstimate: String = "",
    val isEndCardVisible: Boolean = false,
    val isEndCardBlurVisible: Boolean = false,
    val isReplayVisible: Boolean = false,
    val isUpgradeGroupVisible: Boolean = false,
    val recipientImageUrl: String = "",
    val recipientName: String = "",
    val videoTitle: String = "",
    val createdTimeText: String = "",
    val isShareSectionVisible: Boolean = false,
    val shareMenuSurface: AnalyticsFacade.ShareSurface? = null,
    val isCastSectionVisible: Boolean = false,
    val isPdfSectionVisible: Boolean = false,
    val isGiftTagSectionVisible: Boolean = false,
    val isDownloadSectionVisible: Boolean = false,
    val isReactionRecorderVisible: Boolean = false,
    val isKidsCornerVisible: Boolean = false,
    val isMultiDeviceInfoVisible: Boolean = false,
    val isHotDaysVisible: Boolean = false,
    val isPremiumBlockedVisible: Boolean = false,
    val ownerLock: OwnerLock? = null,
    val isPassPurchaseOffered: Boolean = false,
    val isFakePlayVisible: Boolean = false,
    val isPlaceCallBarrierVisible: Boolean = false,

    // Additional UI elements
    val downloadButtonText: String = "",
    val downloadButtonIconRes: Int? = null,
    val isDownloadButtonEnabled: Boolean = true,
    val isDownloadButtonInvisible: Boolean = false,
    val isFlatteningProgressVisible: Boolean = false,
    val flatteningPercentage: Int? = null,

    // Render/Download Progress
    val renderPercent: Double? = null,
    val renderProgress: ProgressView? = null,
    val isUlcfDebugViewEnabled: Boolean = false,
    val isServerRenderFallback: Boolean = false,

    val isDownloadProgressVisible: Boolean = false,
    val downloadProgress: Int = 0,
    val downloadProgressText: String = "",
    val downloadLayoutTitle: String = "",
    val downloadLayoutDescription: String = "",
    val reactionRecorderButtonText: String = "",
    val reactionRecorderButtonIconRes: Int? = null,
    val isReactionRecorderButtonEnabled: Boolean = false,
    val isKidsCornerSwitchChecked: Boolean = false,
    val isGoToKidsCornerVisible: Boolean = false,
    val hotDaysTitle: String = "",
    val hotDaysDescription: String = "",
    val hotDaysButtonText: String = "",
    val hotDaysExtraText: String = "",
    val multiDeviceInfoText: CharSequence = "",
    val playerBackgroundImage: String = "",
    val isEndCardBackgroundVisible: Boolean = false,
    val isMenuEditVisible: Boolean = false,
    val isMenuReactionRecorderVisible: Boolean = false,

    val formId: FormId? = null,
    val persoLocale: String? = null,
) {
    /**
     * Whether the perso is an ultra-low-cost Video or VideoCall.
     */
    val isUltraLowCost: Boolean
        get() = (perso?.type as? PersoDto.Type.Video)?.isUltraLowCost == true || 
                (perso?.type as? PersoDto.Type.VideoCall)?.isUltraLowCost == true


    /**
     * Gets the ULCF version if available from the perso type, 0 otherwise.
     */
    val ulcfVersion: Int
        get() = when (perso?.type) {
            is PersoDto.Type.Video -> (perso?.type as PersoDto.Type.Video).ulcfVersion
            is PersoDto.Type.VideoCall -> (perso?.type as PersoDto.Type.VideoCall).ulcfVersion
            is PersoDto.Type.MultiVideo -> (perso?.type as? PersoDto.Type.MultiVideo)?.ulcfVersion
            is PersoDto.Type.MultiDevice -> (perso?.type as? PersoDto.Type.MultiDevice)?.ulcfVersion
            is PersoDto.Type.Story -> (perso?.type as? PersoDto.Type.Story)?.ulcfVersion
            is PersoDto.Type.Call -> (perso?.type as? PersoDto.Type.Call)?.ulcfVersion
            else -> 0
        } ?: 0

    /**
     * Gets flattening status if available.
     */
    val flattening: PersoDto.FlatteningStatus<*>?
        get() = when (perso?.type) {
            is PersoDto.Type.Video -> (perso?.type as PersoDto.Type.Video).streamingFlattening
            is PersoDto.Type.Story -> (perso?.type as PersoDto.Type.Story).streamingFlattening
            is PersoDto.Type.Call -> (perso?.type as PersoDto.Type.Call).streamingFlattening
            is PersoDto.Type.VideoCall -> (perso?.type as PersoDto.Type.VideoCall)?.streamingFlattening
            is PersoDto.Type.MultiDevice -> (perso?.type as? PersoDto.Type.MultiDevice)?.streamingFlattening
            is PersoDto.Type.MultiVideo -> (perso?.type as? PersoDto.Type.MultiVideo)?.introOutro
            // Reached when perso is null or has no type, so nothing is loaded yet. isFlattening
            // then reads this null as "still flattening". Any subtype not listed above gets
            // NotPossible instead.
            null -> null
            else -> PersoDto.FlatteningStatus.NotPossible // For any other type
        }

    // Returns the id of whichever of the six listed types perso.type is, and null when there is no
    // perso or the type is any other subtype. MultiVideo is handled here too, even though its
    // flattening status comes from introOutro rather than streamingFlattening.
    val flatteningId: String?
        get() = when (val type = perso?.type) {
            is PersoDto.Type.Video -> type.id
            is PersoDto.Type.VideoCall -> type.id
            is PersoDto.Type.MultiVideo -> type.id
            is PersoDto.Type.MultiDevice -> type.id
            is PersoDto.Type.Call -> type.id
            is PersoDto.Type.Story -> type.id
            else -> null
        }

    /**
     * Computed property: Indicates if the perso is flattening.
     */
    val isFlattening: Boolean
        get() = when {
            // A missing status counts as in progress. With no perso loaded, flattening is null, so
            // this property is true until a status arrives.
            flattening == null -> true
            // Matches FlattenInProgress whatever its type argument is, for every perso type.
            flattening is PersoDto.FlatteningStatus.FlattenInProgress -> true
            // The branches are checked in order. These three come before the FFmpeg-based
            // branches, so any one of them being true makes the result true, whatever the value of
            // ffmpegInProgress.
            isAwaitingBackendAssets -> true // Force flattening state while awaiting backend assets
            // Ultra-low-cost persos depend on FFmpeg progress
            isUltraLowCost -> ffmpegInProgress == true
            // MultiVideo, MultiDevice and Story types also depend on FFmpeg progress
            perso?.type is PersoDto.Type.MultiVideo -> ffmpegInProgress == true
            // A null ffmpegInProgress counts as not in progress, because only an explicit true
            // passes the == true check.
            perso?.type is PersoDto.Type.MultiDevice -> ffmpegInProgress == true
            // Worked case: a Story whose status is neither null nor FlattenInProgress, with
            // isAwaitingBackendAssets false and ffmpegInProgress null, gives false. The same Story
            // with ffmpegInProgress true gives true. Non-ultra-low-cost Video, VideoCall and Call
            // persos that are past the first three checks fall to else and give false.
            perso?.type is PersoDto.Type.Story -> ffmpegInProgress == true
            else -> false
        }

    /**
     * Computed property: Indicates if the download is flattening.
     */
    val isDownloadFlattening: Boolean
        get() {
            // Check Video download status
            val videoDownload = (perso?.type as? PersoDto.Type.Video)?.download
            // Only the FlattenInProgress state returns early. A null download or any other status
            // falls through to the next check.
            if (videoDownload is PersoDto.FlatteningStatus.FlattenInProgress) return true

            // Check MultiVideo downloads status
            val multiVideoDownloads =
                (perso?.type as? PersoDto.Type.MultiVideo)?.downloads
            // For MultiVideo the status is read from the downloads field, not from a field named
            // download.
            if (multiVideoDownloads is PersoDto.FlatteningStatus.FlattenInProgress) return true

            // Check VideoCall download status
            val videoCallDownload =
                (perso?.type as? PersoDto.Type.VideoCall)?.download
            // Only one of the three safe casts can succeed for a given perso.type, so at most one
            // of these checks can return true.
            if (videoCallDownload is PersoDto.FlatteningStatus.FlattenInProgress) return true

            // No perso, or any type other than Video, MultiVideo or VideoCall, never reports
            // download flattening.
            return false
        }
}
