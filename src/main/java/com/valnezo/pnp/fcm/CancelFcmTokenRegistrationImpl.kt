/*
 * Cancels every WorkManager job tagged DEVICE_REGISTRATION, the tag GooglePushwooshRegisterService
 * adds to its token registration requests.
 */
package com.valnezo.pnp.fcm

import androidx.work.WorkManager
import com.valnezo.pnp.WorkManagerTag

internal class CancelFcmTokenRegistrationImpl(
    private val workManager: WorkManager,
) : CancelFcmTokenRegistration {

    override operator fun invoke() {
        workManager.cancelAllWorkByTag(WorkManagerTag.DEVICE_REGISTRATION.name)
    }
}
