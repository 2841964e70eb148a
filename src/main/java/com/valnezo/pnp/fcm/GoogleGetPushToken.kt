/*
 * Fetches the Firebase Messaging token and wraps it as a GOOGLE PushServiceToken. A failed or
 * cancelled token task yields null instead of throwing.
 */
package com.valnezo.pnp.fcm

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.valnezo.pnp.PushServiceToken
import com.valnezo.pnp.ServiceType
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GoogleGetPushToken : GetPushToken {

    override suspend operator fun invoke(): PushServiceToken? {
        val googleFirebase = FirebaseMessaging.getInstance()

        return googleFirebase.token.awaitCompletion()
            .run { if (isSuccessful) result else null }
            ?.let { PushServiceToken(it, ServiceType.GOOGLE) }
    }

    /**
     * Suspends until the task completes and returns the task itself, whatever its outcome, so the
     * caller checks success.
     */
    suspend fun <T> Task<T>.awaitCompletion(): Task<T> = suspendCoroutine { cont ->
        addOnCompleteListener { cont.resume(it) }
    }
}
