/*
 * Turns upload-bus events into snapshots of pending uploads: the count and mean progress of
 * unfinished WorkManager jobs carrying the reaction-upload tag. One snapshot is emitted when
 * collection starts, and another one second after each bus event.
 */
package com.valnezo.pnp.upload

import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.guava.await

class ObservePendingUploadsState(
    private val workManager: WorkManager,
    private val bus: UploadStateChangeEventBus,
) {
    data class UploadState(
        val count: Int,
        val averageProgress: Double,
    )

    operator fun invoke(): Flow<UploadState> {
        return bus.observe()
            .map {
                delay(1000)
                getUploadsCount()
            }.onStart {
                emit(getUploadsCount())
            }
    }

    private suspend fun getUploadsCount(): UploadState = workManager.getWorkInfosByTag("REACTION_RECORDER_UPLOAD")
        .await()
        .filter { isPending(it) }
        .toUploadState()

    private fun List<WorkInfo>.toUploadState(): UploadState {
        // average() of an empty list is NaN, so with no pending uploads the state is count 0 and
        // progress NaN.
        return UploadState(size, map { with(UploadWorker) { it.uploadProgress }.value }.average())
    }

    /**
     * Enqueued, blocked and running uploads are pending; succeeded, failed and cancelled ones are
     * not.
     */
    private fun isPending(workInfo: WorkInfo): Boolean = !workInfo.state.isFinished
}
