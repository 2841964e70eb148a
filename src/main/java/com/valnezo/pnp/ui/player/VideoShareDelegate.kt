package com.valnezo.pnp.ui.player

import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PlayerFeatureType
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.getProductType
import com.valnezo.pnp.data.profile.IsAnonymousUser
import com.valnezo.pnp.ui.main.MainActivityViewModel
import kotlinx.coroutines.launch

/**
 * Handles the share, download, gift tag and reaction recorder actions of the video player for
 * one perso: feature availability gating, then the anonymous user gate, then the action itself.
 *
 * The cached [persoProductType] is set by [computeShareState] and reused when dispatching the
 * disclaimer modal and when deciding how a download starts.
 */
internal class VideoShareDelegate(
    private val scope: DelegateScope,
    private val mainModel: MainActivityViewModel,
    private val persoId: PersoId,
    private val scenarioId: ScenarioId,
    private val downloadDelegate: VideoDownloadDelegate,
    private val viewModel: VideoPlayerViewModel,
    private val isAnonymousUser: IsAnonymousUser,
    private val showShareMenu: (surface: AnalyticsFacade.ShareSurface) -> Unit,
    private val showVideoCallShareWarning: (surface: AnalyticsFacade.ShareSurface) -> Unit,
    private val shareLink: (VideoShareRequest) -> Unit,
    private val navigateToSantaEmail: (PersoId, ScenarioId, AnalyticsFacade.ShareSurface) -> Unit,
    private val navigateToDisclaimerModal: (PlayerFeatureType, PersoProductType) -> Unit,
    private val navigateToKinderModal: () -> Unit
) {
    /**
     * Stays VIDEO until computeShareState runs. Both the disclaimer modal and the multi-video
     * check in onDownloadButtonClick read this cached value.
     */
    private var persoProductType: PersoProductType = PersoProductType.VIDEO

    /**
     * Caches the product type of [persoDto] and returns the share, download and gift tag
     * visibility for it.
     */
    fun computeShareState(persoDto: PersoDto, isHotDaysBlocked: Boolean): ShareRenderResult {
        // This is cached before the share URL check, so a perso without a share URL still updates
        // the type used by later clicks.
        persoProductType = persoDto.getProductType()
        if (persoDto.shareUrl == null) {
            return ShareRenderResult()
        }
        // Stories never show share or download, and the hot-days block hides both for every
        // product type.
        val showDownloadAndShare =
            !isHotDaysBlocked && persoDto.getProductType() != PersoProductType.STORY
        // Download is hidden only when a ready flattened video has an empty URL.
        val showDownload = persoDto.showDownloadIcon &&
            ((persoDto.type as? PersoDto.Type.Video)?.download as? PersoDto.FlatteningStatus.Ready)
                ?.url?.value?.isEmpty() != true
        return ShareRenderResult(
            showDownloadAndShare = showDownloadAndShare,
            showDownload = showDownload,
            showGiftTag = persoDto.supportQrCode,
        )
    }

    fun onShareButtonClick(persoDto: PersoDto, surface: AnalyticsFacade.ShareSurface) {
        // Without a share URL there is nothing to share.
        if (persoDto.shareUrl == null) return
        blockUnavailableDownloadAndShare(
            PlayerFeatureType.SHARE,
            persoDto.showDownloadIcon,
            persoDto.canShare,
        ) {
            checkIfAnonymous {
                // Both tags are set only after the availability and anonymous gates pass. This one
                // is extra and applies to scenario 213 only.
                if (scenarioId.value == 213) {
                    mainModel.setUserTag("sharedGrownUpVideo")
                }
                mainModel.setUserTag("sharedVideoOnSocial")
                // Video calls get the warning instead of the share menu. This happens after the
                // tags above are already set.
                if (persoDto.getProductType() == PersoProductType.VIDEO_CALL) {
                    showVideoCallShareWarning(surface)
                } else {
                    showShareMenu(surface)
                }
            }
        }
    }

    /**
     * SANTA_EMAIL opens the send-email flow; the other audiences share the URL returned by
     * [shareUrlFor] through [shareLink], and nothing happens when that URL is missing.
     */
    fun onAudienceSelected(
        persoDto: PersoDto,
        audience: AnalyticsFacade.ShareAudience,
        surface: AnalyticsFacade.ShareSurface,
    ) {
        if (audience == AnalyticsFacade.ShareAudience.SANTA_EMAIL) {
            navigateToSantaEmail(persoId, scenarioId, surface)
            return
        }
        val url = persoDto.shareUrlFor(audience) ?: return
        shareLink(
            VideoShareRequest(
                videoUrl = url,
                audience = audience,
                surface = surface,
                childName = persoDto.recipient.value,
            ),
        )
    }

    fun onDownloadButtonClick(
        persoDto: PersoDto,
        isFakePlayVisible: Boolean,
        startUlcFfmpeg: (Long) -> Unit,
    ) {
        // uiState is read inside the coroutine when it runs, not at the moment of the click.
        scope.coroutineScope.launch {
            val uiState = viewModel.uiState.value
            // With fake play visible on an ultra-low-cost perso, the availability and anonymous
            // gates are skipped. Multi-video persos always take the gated path.
            if (isFakePlayVisible && persoProductType != PersoProductType.MULTI_VIDEO && uiState.isUltraLowCost()) {
                if (uiState.ffmpegArguments != null) {
                    // When ffmpeg arguments are not ready yet, the click does nothing and there is
                    // no retry.
                    startUlcFfmpeg(persoDto.id.value)
                }
            } else {
                blockUnavailableDownloadAndShare(
                    PlayerFeatureType.DOWNLOAD,
                    persoDto.showDownloadIcon,
                    persoDto.canShare,
                ) {
                    checkIfAnonymous {
                        downloadDelegate.handleDownloadPermission()
                    }
                }
            }
        }
    }

    fun onGiftTagButtonClick(persoDto: PersoDto) {
        downloadDelegate.downloadGiftTag(
            persoDto.qrCodeUrl,
            "${persoDto.recipient.value}-${persoDto.title.value}.png",
        )
    }

    fun onReactionRecorderButtonClick(
        persoDto: PersoDto,
        isFakePlayVisible: Boolean,
        startUlcFfmpeg: (Long) -> Unit,
        goToReactionRecorder: () -> Unit,
    ) {
        // While fake play is visible, the click prepares the video (ultra-low-cost ffmpeg or
        // flattening) instead of opening the recorder, and there is no anonymous check.
        if (isFakePlayVisible) {
            scope.coroutineScope.launch {
                val uiState = viewModel.uiState.value
                if (uiState.isUltraLowCost()) {
                    if (uiState.ffmpegArguments != null) {
                        startUlcFfmpeg(persoDto.id.value)
                    }
                } else {
                    viewModel.startFlatten(persoId, context = scope.context)
                }
            }
        } else {
            checkIfAnonymous {
                goToReactionRecorder()
            }
        }
    }

    /**
     * Shows the disclaimer modal when the requested feature is not available for this perso,
     * otherwise runs [continuation].
     */
    private fun blockUnavailableDownloadAndShare(
        type: PlayerFeatureType,
        canDownload: Boolean,
        canShare: Boolean,
        continuation: () -> Unit,
    ) {
        // && binds tighter than ||, so SHARE checks only canShare and DOWNLOAD checks only
        // canDownload. Any other type always continues.
        if (type == PlayerFeatureType.SHARE && !canShare || type == PlayerFeatureType.DOWNLOAD && !canDownload) {
            navigateToDisclaimerModal(type, persoProductType)
        } else {
            continuation()
        }
    }

    private fun checkIfAnonymous(continuation: () -> Unit) {
        // The check runs in the view lifecycle scope, so the continuation is cancelled if the view
        // is destroyed first. Only a true result blocks; null lets the action proceed.
        scope.viewLifecycleOwner.lifecycleScope.launch {
            if (isAnonymousUser.invoke() == true) {
                navigateToKinderModal()
            } else {
                continuation()
            }
        }
    }
}
