/*
 * Adapts a flow of VideoPlayerUiState into calls to handleStateChanged. Each emitted state is
 * passed along with the fixed set of player collaborators captured when this object is built, so
 * the object can be handed directly to a flow's collect.
 */
package com.valnezo.pnp.ui.player.compose

import androidx.lifecycle.LifecycleCoroutineScope

import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ui.player.VideoControlsDelegate
import com.valnezo.pnp.ui.player.VideoDownloadDelegate
import com.valnezo.pnp.ui.player.VideoPlayerViewModel
import com.valnezo.pnp.ui.player.VideoShareDelegate
import com.valnezo.pnp.video.PlayerType
import com.valnezo.pnp.video.VideoPlayerView

import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds every dependency that handleStateChanged needs. These are set only at construction, so
 * each emission works with the same view, delegates, player type, perso id, callbacks and scope.
 */
internal class StateChangeCollector(
    private val viewModel: VideoPlayerViewModel,
    private val controlsDelegate: VideoControlsDelegate,
    private val downloadDelegate: VideoDownloadDelegate,
    private val shareDelegate: VideoShareDelegate,
    private val endVideoCard: ComposeEndVideoCard,
    private val videoPlayerView: VideoPlayerView,
    private val playerType: PlayerType,
    private val persoId: PersoId,
    private val navigationCallbacks: VideoPlayerNavigationCallbacks,
    private val lifecycleScope: LifecycleCoroutineScope,
) : FlowCollector<VideoPlayerUiState> {
    /**
     * Runs once per collected state, and it returns only after handleStateChanged has returned.
     */
    override suspend fun emit(state: VideoPlayerUiState) {
        handleStateChanged(
            state,
            viewModel,
            controlsDelegate,
            downloadDelegate,
            shareDelegate,
            endVideoCard,
            videoPlayerView,
            playerType,
            persoId,
            navigationCallbacks,
            lifecycleScope,
        )
    }
}
