/*
 * Fetches the Firebase messaging token and wraps it as a GOOGLE PushServiceToken. A failed task or
 * a null result yields null instead of an exception.
 */
package com.valnezo.pnp.notifications

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.valnezo.pnp.PushServiceToken
import com.valnezo.pnp.ServiceType
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GoogleGetPushToken : GetPushToken {

    override suspend fun invoke(): PushServiceToken? {
        val task = FirebaseMessaging.getInstance().token.await()
        return when {
            task.isSuccessful -> task.result?.let { PushServiceToken(it, ServiceType.GOOGLE) }
            else -> null
        }
    }

    /**
     * Resumes with the completed task itself rather than its result, so invoke checks
     * isSuccessful. This wait cannot be cancelled.
     */
    private suspend fun <T> Task<T>.await(): Task<T> = suspendCoroutine { continuation ->
        addOnCompleteListener {
            continuation.resume(this)
        }
    }
}
