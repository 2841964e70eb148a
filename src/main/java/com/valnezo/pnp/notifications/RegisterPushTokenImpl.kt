/*
 * Registers a push token for the logged-in user and associates the device with that user. invoke
 * runs inside a non-cancellable task: it checks login, takes the given token or fetches one, loads
 * the profile, logs the user into OneSignal (initializing it first from the observed app id when
 * needed), then enqueues unique work built by registerService. The nested Worker reads the token
 * back from its input data and sends the device model, OS version and token through
 * subscribeDevice. The data function writes the values under the same keys that getToken reads.
 */
package com.valnezo.pnp.notifications

import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.natpryce.Failure
import com.natpryce.Success
import com.natpryce.map
import com.natpryce.recover
import com.onesignal.OneSignal
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.PushServiceToken
import com.valnezo.pnp.ServiceType
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.configuration.ObserveOneSignalAppId
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.network.SubscribeDevice
import kotlinx.coroutines.flow.collect
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/*
 * The environment exposes few details :
 * - The token
 * - The type of token (by service)
 * The token is only registered when the user is logged in.
 */
class RegisterPushTokenImpl(
    private val context: Context,
    private val observeOneSignalAppId: ObserveOneSignalAppId,
    private val workManager: WorkManager,
    private val isUserLoggedIn: IsUserLoggedIn,
    private val nonCancellableTask: NonCancellableTask,
    private val getToken: GetPushToken,
    private val getProfile: GetProfile,
    private val registerService: RegisterService,
    private val analyticsFacade: AnalyticsFacade
) : RegisterPushToken {

    override fun invoke(knownToken: PushServiceToken?) {
        nonCancellableTask.runNotObserving {
            if (!isUserLoggedIn()) return@runNotObserving
            // A token passed by the caller skips the lookup; if neither source yields a token,
            // nothing is registered.
            val pushToken = knownToken ?: getToken() ?: return@runNotObserving

            // Associate this push token to the profile.
            when (val profile = getProfile()) {
                is Success -> {
                    // External user ids are used to map a OneSignal user to the user ID in this system.
                    if (OneSignal.isInitialized) {
                        OneSignal.login(profile.value.userId?.value.toString())
                    } else {
                        // collect suspends until the flow completes, so the work enqueued below
                        // only starts after this collection ends; null app ids are skipped.
                        observeOneSignalAppId().collect {
                            if (it != null) {
                                OneSignal.initWithContext(context, it)
                                OneSignal.login(profile.value.userId?.value.toString())
                            }
                        }
                    }
                    // A fixed unique name with REPLACE means a newer registration replaces any
                    // pending one, keeping at most one queued.
                    workManager.enqueueUniqueWork(
                        "RegisterFcmToken",
                        ExistingWorkPolicy.REPLACE,
                        registerService.getRequest(pushToken)
                    )
                }
                is Failure -> Unit
            }
        }
    }

    class Worker(context: Context, workerParams: WorkerParameters) :
        CoroutineWorker(context, workerParams),
        KoinComponent {

        private val subscribeDevice: SubscribeDevice by inject()

        override suspend fun doWork(): ListenableWorker.Result {
            val model = Build.MODEL
            val osVersion = Build.VERSION.RELEASE
            val token = getToken(this)
            val result = subscribeDevice(model, osVersion, token)
            if (result is Success) {
                Timber.i { "WORKER SUBSCRIBE LAUNCHED" }
            }
            // Success finishes the work, while any failure asks WorkManager to retry it later.
            return result
                .map { ListenableWorker.Result.success() }
                .recover { ListenableWorker.Result.retry() }
        }

        companion object {
            private const val TOKEN = "TOKEN"
            private const val SERVICE_TYPE = "SERVICE_TYPE"

            /**
             * The service is stored as its enum ordinal, so reordering ServiceType would make
             * queued work read back a different service.
             */
            fun data(token: PushServiceToken) =
                workDataOf(TOKEN to token.value, SERVICE_TYPE to token.service.ordinal)

            private fun getToken(worker: Worker): PushServiceToken {
                // Throws if the work was enqueued without the input built by data.
                val token = worker.inputData.getString(TOKEN)!!
                // A missing SERVICE_TYPE falls back to ordinal 0, the first ServiceType constant.
                val service = ServiceType.values()[worker.inputData.getInt(SERVICE_TYPE, 0)]
                return PushServiceToken(token, service)
            }
        }
    }
}
