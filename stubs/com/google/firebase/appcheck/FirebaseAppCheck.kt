// Stands in for Firebase App Check (com.google.firebase:firebase-appcheck, not served here): a device attestation
// service. It keeps the provider factory the app installs; no attestation is made, since no Firebase project can
// be reached from this build.
package com.google.firebase.appcheck

import com.google.firebase.Firebase

class FirebaseAppCheck private constructor() {

    @Volatile
    var providerFactory: AppCheckProviderFactory? = null
        private set

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
    }

    companion object {
        private val instance = FirebaseAppCheck()

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = instance
    }
}

/** Makes the attestation providers App Check asks for tokens. */
interface AppCheckProviderFactory

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.getInstance()
