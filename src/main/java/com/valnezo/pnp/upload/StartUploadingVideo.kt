/*
 * Schedules a one-time background upload of a local video for a perso, requiring a network
 * connection, then signals the event bus so observers recount pending uploads.
 */
package com.valnezo.pnp.upload

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.valnezo.pnp.LocalVideoLocation
import com.valnezo.pnp.PersoId

class StartUploadingVideo(
    private val workManager: WorkManager,
    private val eventBus: UploadStateChangeEventBus,
) {
    operator fun invoke(persoId: PersoId, file: LocalVideoLocation) {
        // The tag must equal the one ObservePendingUploadsState queries, or this job goes
        // uncounted.
        workManager.enqueue(
            OneTimeWorkRequestBuilder<UploadWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(UploadWorker.data(persoId, file))
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build(),
                )
                .addTag("REACTION_RECORDER_UPLOAD")
                .build(),
        )

        eventBus.notifyStateChange(UploadStateChangeEventBus.Event.UPLOAD_START_OR_FINISH)
    }
}
