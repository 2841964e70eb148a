/*
 * Drives the screen that prepares a reaction recording. Download progress and permission results
 * arrive through callbacks and are stored in a StateStore that the view reads through
 * observeState. Clicks and failures become one-off EventBus events, and the player activity is
 * chosen from playerType. Playing relies on the download having completed, since videoPath checks
 * it.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnezo.pnp.LocalVideoLocation
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.helpers.StateEmitter
import com.valnezo.pnp.upload.StartUploadingVideo
import com.valnezo.pnp.video.ReactionRecorderType
import com.valnezo.pnp.video.ReactionRecorderVideoActivity
import com.valnezo.pnp.video.ReactionRecorderVideoCallActivity
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class ReactionRecorderPreparingViewModel(
    private val playerType: ReactionRecorderType,
    private val startUploadingVideo: StartUploadingVideo
) : ViewModel(), StateEmitter<ReactionRecorderPreparingViewModel.State> {
    private val stateStore = StateStore(State())

    val playVideo = EventBus<PlayArgs>()
    val showError = EventBus<Unit>()
    val videoUrl = EventBus<VideoUrl>()

    /**
     * A failure both posts a one-off error event and is stored, so the state still reflects the
     * failed status.
     */
    fun onDownloadStatusChange(status: ObserveDownload.Status) {
        if (status is ObserveDownload.Status.Failed) showError.postEvent()
        stateStore.setState { copy(downloadState = status) }
    }

    fun onPermissionGranted() {
        stateStore.setState { copy(permissionsGranted = true) }
    }

    fun onPlayClick() {
        // Throws IllegalStateException unless the download has completed, so the play control must
        // only be reachable then.
        val videoFilePath = stateStore.currentState.videoPath
        val reactionRecorderVideoActivity =
            when (playerType) {
                ReactionRecorderType.VIDEO -> ReactionRecorderVideoActivity::class
                ReactionRecorderType.VIDEO_CALL -> ReactionRecorderVideoCallActivity::class
            }
        playVideo.postEvent(PlayArgs(reactionRecorderVideoActivity, videoFilePath))
    }

    fun startUploadingVideo(id: PersoId, file: LocalVideoLocation) {
        // Runs in viewModelScope, so the upload is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { startUploadingVideo.invoke(id, file) }
    }

    data class State(
        val downloadState: ObserveDownload.Status = ObserveDownload.Status.Downloading(0),
        val permissionsGranted: Boolean = false
    )

    data class PlayArgs(val activity: KClass<out Activity>, val videoFilePath: String)

    override fun observeState() = stateStore.observe()
}
