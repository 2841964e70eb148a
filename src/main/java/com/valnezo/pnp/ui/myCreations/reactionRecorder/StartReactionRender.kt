/*
 * Starts uploading a reaction clip in the background and returns at once. Each call launches its
 * own IO coroutine, and a failure is only logged, never reported to the caller.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder

import android.util.Log
import com.valnezo.pnp.LocalVideoLocation
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.upload.StartUploadingVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class StartReactionRender(
    private val startUploadingVideo: StartUploadingVideo,
) {
    /**
     * The scope is private and never cancelled, so uploads outlive whatever started them.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun start(persoId: PersoId, reactionClip: LocalVideoLocation) {
        scope.launch {
            runCatching {
                startUploadingVideo(persoId, reactionClip)
            }.onFailure {
                Log.e(TAG, "Reaction video upload failed: ${it.message}", it)
            }
        }
    }

    private companion object {
        const val TAG = "StartReactionRender"
    }
}
