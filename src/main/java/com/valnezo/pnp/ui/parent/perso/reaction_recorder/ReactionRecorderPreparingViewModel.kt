/*
 * Tracks the preparing screen's download status and permission flag, and turns a play click into a
 * navigation event. Callers push download status changes and the permission grant in, and each one
 * is written into a StateStore that observeState exposes as a Flow. onPlayClick reads the file
 * path from the current state, so it may only run once the download is Completed; otherwise the
 * videoPath check throws. A Failed status posts showError before it is stored.
 */
package com.valnezo.pnp.ui.parent.perso.reaction_recorder

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.StateEmitter
import com.valnezo.pnp.video.ReactionRecorderType
import com.valnezo.pnp.video.ReactionRecorderVideoActivity
import com.valnezo.pnp.video.ReactionRecorderVideoCallActivity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

class ReactionRecorderPreparingViewModel(
    private val playerType: ReactionRecorderType
) : ViewModel(), StateEmitter<ReactionRecorderPreparingViewModel.State> {
    /**
     * The default is Downloading(0) with permissions not granted, so the screen first shows as
     * preparing.
     */
    data class State(
        val downloadState: ObserveDownload.Status = ObserveDownload.Status.Downloading(0),
        val permissionsGranted: Boolean = false
    )

    private val stateStore = StateStore(State())

    data class PlayArgs(
        val activity: KClass<out Activity>,
        val videoFilePath: String
    )

    val playVideo = EventBus<PlayArgs>()
    val showError = EventBus<Unit>()

    override fun observeState(): Flow<State> = stateStore.observe()

    fun onDownloadStatusChange(status: ObserveDownload.Status) {
        if (status is ObserveDownload.Status.Failed) {
            showError.postEvent()
        }
        stateStore.setState {
            copy(downloadState = status)
        }

    }

    fun onPermissionGranted() {
        stateStore.setState { copy(permissionsGranted = true) }
    }

    fun onPlayClick() {
        val videoPath = stateStore.currentState.videoPath
        // Each recorder type maps to its own player activity, which travels with the path in
        // PlayArgs.
        val activity: KClass<out Activity> = when (playerType) {
            ReactionRecorderType.VIDEO -> ReactionRecorderVideoActivity::class
            ReactionRecorderType.VIDEO_CALL -> ReactionRecorderVideoCallActivity::class
        }

        playVideo.postEvent(
            PlayArgs(
                activity,
                videoPath
            )
        )
    }
}
