/*
 * Builds a one-time WorkManager request, without enqueuing it, that runs
 * RegisterPushTokenImpl.Worker with the token and the Pushwoosh hwid. The request waits for a
 * network connection and carries the DEVICE_REGISTRATION tag, so CancelFcmTokenRegistrationImpl
 * can cancel it.
 */
package com.valnezo.pnp.fcm

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.pushwoosh.Pushwoosh
import com.valnezo.pnp.PushServiceToken
import com.valnezo.pnp.WorkManagerTag

class GooglePushwooshRegisterService : PushwooshRegisterService {

    override fun getRequest(token: PushServiceToken): OneTimeWorkRequest {
        // The hwid is read once, when the request is built, not when the worker runs.
        val hwid = Pushwoosh.getInstance().hwid
        return OneTimeWorkRequest.Builder(RegisterPushTokenImpl.Worker::class.java)
            .setInputData(
                RegisterPushTokenImpl.Worker.data(
                    token = token,
                    hwid = hwid,
                )
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .addTag(WorkManagerTag.DEVICE_REGISTRATION.name)
            .build()
    }
}
