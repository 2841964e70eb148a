/*
 * Reads the Firebase Installations id for GetInstallId by turning the Firebase task into a
 * suspending call. A failed task is logged and yields null, so the base class caches nothing and
 * tries again on the next call.
 */
package com.valnezo.pnp.fcm

import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.installations.FirebaseInstallations
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class GoogleGetInstallId : GetInstallId() {

    override suspend fun read(): String? = suspendCoroutine { continuation ->
        val installations = FirebaseInstallations.getInstance()
        // Completion is delivered on the main thread executor, and the continuation is resumed
        // once, with either the id or null.
        installations.id.addOnCompleteListener(TaskExecutors.MAIN_THREAD) { task ->
            when {
                task.isSuccessful -> continuation.resume(task.result)
                else -> {
                    Timber.e(task.exception, "Error reading installation id.")
                    continuation.resume(null)
                }
            }
        }
    }
}
