/*
 * Cancels every WorkManager job tagged DEVICE_REGISTRATION, the same tag that
 * GooglePushRegisterService puts on its requests.
 */
package com.valnezo.pnp.notifications

import androidx.work.WorkManager

class CancelFcmTokenRegistrationImpl(
    private val workManager: WorkManager
) : CancelFcmTokenRegistration {
    override fun invoke() {
        workManager.cancelAllWorkByTag("DEVICE_REGISTRATION")
    }
}
