/*
 * Keeps the download status for the dance recorder's preparing screen and exposes it as a state
 * flow. Each status passed to onDownloadStatusChange replaces the stored status and last-asset
 * flag. Observers read the result through observeState. A Failed status also posts an error event
 * before the state is updated.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

class DanceRecorderPreparingViewModel : ViewModel(), StateEmitter<DanceRecorderPreparingViewModel.State> {

    private val stateStore = StateStore(State())
    /**
     * Error signal kept apart from State; one event is posted per Failed status received.
     */
    val showError = EventBus<Unit>()

    data class PlayArgs(
        val activity: KClass<out Activity>,
        val videoFilePath: String,
        val danceId: Int = -1
    )

    /**
     * The defaults are Downloading at 0 and not the last asset, so the preparing view shows until
     * a final status arrives.
     */
    data class State(
        val downloadState: ObserveDownload.Status = ObserveDownload.Status.Downloading(0),
        val isLastAsset: Boolean = false,
        val permissionsGranted: Boolean = false
    )

    /**
     * isLastAsset defaults to false, so a caller must pass true with the final asset's status for
     * allAssetsReady to become true.
     */
    fun onDownloadStatusChange(status: ObserveDownload.Status, isLastAsset: Boolean = false) {
        if (status is ObserveDownload.Status.Failed) {
            showError.postEvent()
        }
        stateStore.setState {
            it.copy(
                downloadState = status,
                isLastAsset = isLastAsset
            )
        }
    }

    override fun observeState(): Flow<State> {
        return stateStore.observe()
    }
}
