/*
 * Reads the Firebase installation id as a suspend call. A failed task is logged and resumed as
 * null, so GetInstallId leaves it uncached and retries on a later call.
 */
package com.valnezo.pnp.notifications

import com.google.firebase.installations.FirebaseInstallations
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class GoogleGetInstallId : GetInstallId() {

    override suspend fun read(): String? = suspendCoroutine { cont ->
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                cont.resume(task.result)
            } else {
                Timber.e(task.exception, "Error reading installation id.")
                cont.resume(null)
            }
        }
    }
}
