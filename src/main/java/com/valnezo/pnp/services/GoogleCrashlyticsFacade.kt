/*
 * Forwards each CrashlyticsFacade call unchanged to the Firebase Crashlytics singleton, which is
 * fetched once when the facade is constructed.
 */
package com.valnezo.pnp.services

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class GoogleCrashlyticsFacade : CrashlyticsFacade {

    /**
     * getInstance needs the default FirebaseApp to be initialised before this object is built.
     */
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun setCollectionEnabled(enabled: Boolean) {
        crashlytics.setCrashlyticsCollectionEnabled(enabled)
    }

    override fun setCustomKey(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

    override fun recordException(exception: Throwable) {
        crashlytics.recordException(exception)
    }

    override fun log(message: String) {
        crashlytics.log(message)
    }
}
