/*
 * Registers the device's push token for the logged-in user and hands the subscription call to
 * WorkManager. invoke runs inside a non-cancellable task. It takes the passed token or fetches
 * one, records it in analytics, and enqueues the request built by the register service as unique
 * work. The nested Worker decodes the token, service type and optional hardware id from its input
 * data. It then calls the subscribe endpoint and asks to be retried when that fails.
 */
package com.valnezo.pnp.fcm

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.PushServiceToken
import com.valnezo.pnp.ServiceType
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.network.SubscribeDevice
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class RegisterPushTokenImpl(
    private val workManager: WorkManager,
    private val isUserLoggedIn: IsUserLoggedIn,
    private val nonCancellableTask: NonCancellableTask,
    private val getToken: GetPushToken,
    private val pushwooshRegisterService: PushwooshRegisterService,
    private val analyticsFacade: AnalyticsFacade,
) : RegisterPushToken {

    /**
     * A null knownToken makes the code fetch the token itself; if that also yields null, nothing
     * is recorded or enqueued.
     */
    override fun invoke(knownToken: PushServiceToken?) {
        nonCancellableTask.runNotObserving {
            // Logged-out users are skipped entirely, so neither analytics nor WorkManager is
            // touched.
            if (!isUserLoggedIn()) {
                return@runNotObserving
            }
            val token = knownToken ?: getToken.invoke()
            if (token != null) {
                analyticsFacade.setPushToken(token.value)

                val request = pushwooshRegisterService.getRequest(token)
                // The fixed unique name with REPLACE means a newer registration cancels any
                // pending one, so only the latest token is sent.
                workManager.enqueueUniqueWork(
                    "RegisterFcmToken",
                    ExistingWorkPolicy.REPLACE,
                    request,
                )
            }
        }
    }

    class Worker(
        context: Context,
        workerParams: WorkerParameters
    ) : CoroutineWorker(context, workerParams), KoinComponent {
        /**
         * Injected through Koin because the worker's constructor receives only the context and
         * parameters.
         */
        private val subscribeDevice: SubscribeDevice by inject()
        companion object{
            private const val TOKEN = "TOKEN"
            private const val SERVICE_TYPE = "SERVICE_TYPE"
            private const val HWID = "HWID"
            // The service type is stored as its enum ordinal, so reordering ServiceType constants
            // changes what already queued work decodes; HWID is left out entirely when null.
            fun data(token: PushServiceToken, hwid: String? = null): Data {
                if (hwid != null) {
                    return workDataOf(TOKEN to token.value, SERVICE_TYPE to token.service.ordinal, HWID to hwid)
                }else{
                    return workDataOf(TOKEN to token.value, SERVICE_TYPE to token.service.ordinal)
                }
            }
            private fun getHwid(worker: Worker): String?{
                return worker.inputData.getString(HWID)
            }
            private fun getToken(worker: Worker): PushServiceToken {
                // Input must contain TOKEN or the !! throws, while a missing SERVICE_TYPE reads as
                // 0, the first ServiceType constant.
                val token = worker.inputData.getString(TOKEN)!!
                val serviceType = ServiceType.values()[worker.inputData.getInt(SERVICE_TYPE, 0)]
                return PushServiceToken(token, serviceType)
            }
        }
        override suspend fun doWork(): Result {
            val result = subscribeDevice(
                android.os.Build.MODEL,
                android.os.Build.VERSION.RELEASE,
                getHwid(this),
                getToken(this),
            )
            if (result is Success) {
                if (Timber.isLoggable(Log.INFO, null)) {
                    Timber.rawLog(Log.INFO, null, null, "WORKER SUBSCRIBE LAUNCHED")
                }
            }
            // Failure returns retry, so WorkManager reschedules the subscribe call with backoff
            // instead of dropping it.
            return when(result){
                is Success -> Result.success()
                is Failure -> Result.retry()
            }
        }
    }
}
