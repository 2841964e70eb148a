/*
 * Holds the preparing screen's state (download status, whether the current asset is the last one,
 * and a permissions flag) and exposes it as a flow through StateEmitter. Each download status
 * update goes through onDownloadStatusChange, which replaces the status and last-asset flag and
 * posts a showError event on failure.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_recorder

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.StateEmitter
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

class DanceRecorderPreparingViewModel :
    ViewModel(),
    StateEmitter<DanceRecorderPreparingViewModel.State> {
    private val stateStore = StateStore(State())
    val showError = EventBus<Unit>()

    override fun observeState(): Flow<State> = stateStore.observe()

    data class State(
        val downloadState: ObserveDownload.Status = ObserveDownload.Status.Downloading(0),
        val isLastAsset: Boolean = false,
        val permissionsGranted: Boolean = false,
    ) {
    }

    data class PlayArgs(
        val activity: KClass<out Activity>,
        val videoFilePath: String,
        val danceId: Int = -1,
    )

    /**
     * isLastAsset defaults to false, so a call that omits it clears the flag even if an earlier
     * call set it to true.
     */
    fun onDownloadStatusChange(status: ObserveDownload.Status, isLastAsset: Boolean = false) {
        if (status is ObserveDownload.Status.Failed) {
            showError.postEvent()
        }
        // permissionsGranted keeps its current value
        stateStore.setState {
            copy(
                downloadState = status,
                isLastAsset = isLastAsset
            )
        }
    }
}
