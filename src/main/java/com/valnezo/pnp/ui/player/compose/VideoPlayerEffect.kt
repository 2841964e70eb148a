/*
 * Defines a closed set of values, each naming one action or outcome: some are payload-free
 * singletons and others carry the ids, items or flags needed to act on it. Because the class is
 * sealed, a `when` over it can be exhaustive without an else branch, so adding a variant makes the
 * compiler flag every such `when` that does not handle it.
 */
package com.valnezo.pnp.ui.player.compose

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.MultiVideoEvent
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.flattening.RenderCommand
import com.valnezo.pnp.data.perso.OwnerLock
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.VideoSequence
import com.valnezo.pnp.repositories.Access
import com.valnezo.pnp.video.ReactionRecorderType

sealed class VideoPlayerEffect {
    /**
     * Data objects compare equal only to themselves and print their own name, so each one-shot
     * signal without a payload needs no extra fields.
     */
    data object GoBack : VideoPlayerEffect()
    data object EnterHotDaysFlow : VideoPlayerEffect()
    data object PdfDownloadClicked : VideoPlayerEffect()
    data object GenericError : VideoPlayerEffect()
    data object ReplayClicked : VideoPlayerEffect()
    data class NavigateToScheduleCall(val persoId: PersoId) : VideoPlayerEffect()
    data class ReadVideoSequence(val sequence: VideoSequence) : VideoPlayerEffect()
    /**
     * Holds the id as a raw Long rather than the PersoId type used by NavigateToScheduleCall and
     * NavigateToReactionRecorder; the Ulc variants share this.
     */
    data class StartUlcFfmpeg(val ffmpegArgs: List<String>, val persoId: Long) :
        VideoPlayerEffect()

    data class StartUlcMeltDownload(
        val persoId: Long,
        val displayName: String,
        val flatteningId: String,
        val renderCommands: List<RenderCommand>

    ) : VideoPlayerEffect()


    /**
     * Only persoId and renderCommands must be given: by default it is not audio-only, not mp3, and
     * has no flatteningId, unlike StartUlcMeltDownload, where flatteningId and displayName are
     * required.
     */
    data class StartUlcMelt(
        val persoId: Long,
        val audioOnly: Boolean = false,
        val mp3: Boolean = false,
        val flatteningId: String? = null,
        val renderCommands: List<RenderCommand>
    ) : VideoPlayerEffect()

    data class ShareButtonClicked(
        val perso: PersoDto,
        val surface: AnalyticsFacade.ShareSurface
    ) : VideoPlayerEffect()

    /**
     * Carries the isFakePlayVisible flag with the item, as ReactionRecorderClicked does.
     */
    data class DownloadButtonClicked(val perso: PersoDto, val isFakePlayVisible: Boolean) :
        VideoPlayerEffect()

    data class GiftTagClicked(val perso: PersoDto) : VideoPlayerEffect()
    data class ReactionRecorderClicked(val perso: PersoDto, val isFakePlayVisible: Boolean) :
        VideoPlayerEffect()

    data object ShowUpgradeDialog : VideoPlayerEffect()

    data class NavigateToReactionRecorder(val persoId: PersoId, val type: ReactionRecorderType) :
        VideoPlayerEffect()
    data object NavigateToKinderModal : VideoPlayerEffect()

    data object NavigateToPremiumPage : VideoPlayerEffect()

    data class NavigateToKidsCorner(val access: Access) : VideoPlayerEffect()
    data class ShowUpsellBottomSheet(val productsIds: Collection<PnpProductId>) : VideoPlayerEffect()
    /**
     * Download takes a VideoUrl and DownloadStory an AudioUrl, so the type system keeps video and
     * audio sources apart; both allow a missing title.
     */
    data class Download(val url: VideoUrl, val title: ProductTitle?) : VideoPlayerEffect()
    data class DownloadStory(val url: AudioUrl, val title: ProductTitle?) : VideoPlayerEffect()
    data class MultiDownload(val event: MultiVideoEvent) : VideoPlayerEffect()
    data class Error(val error: UserError) : VideoPlayerEffect()

    data object DeletedItem : VideoPlayerEffect()

    data object CastClicked : VideoPlayerEffect()

    /**
     * thumbnailUrl may be null, so any code reading it must handle the missing case.
     */
    data class OpenPassRequired(
        val lock: OwnerLock,
        val thumbnailUrl: String?
    ) : VideoPlayerEffect()
}
