/*
 * Builds the one-time WorkManager request that runs RegisterPushTokenImpl.Worker with the token as
 * input data, and only once a network connection exists. CancelFcmTokenRegistrationImpl cancels by
 * the DEVICE_REGISTRATION tag, so both strings must stay equal.
 */
package com.valnezo.pnp.notifications

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import com.valnezo.pnp.PushServiceToken

class GooglePushRegisterService : RegisterService {
    override fun getRequest(token: PushServiceToken): OneTimeWorkRequest =
        OneTimeWorkRequestBuilder<RegisterPushTokenImpl.Worker>()
            .setInputData(RegisterPushTokenImpl.Worker.data(token))
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag("DEVICE_REGISTRATION")
            .build()
}
