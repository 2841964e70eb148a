/*
 * Initializes the default Firebase app for a context, then installs Play Integrity as its App
 * Check provider, logging both steps through Timber.
 */
package com.valnezo.pnp.services

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.initialize
import timber.log.Timber

fun initializeFirebaseAppCheck(context: Context) {
    // Runs first because Firebase.appCheck needs an initialized default app.
    Firebase.initialize(context)

    Timber.d("Firebase App Check: Using Play Integrity provider")
    Firebase.appCheck.installAppCheckProviderFactory(
        PlayIntegrityAppCheckProviderFactory.getInstance(),
    )
    Timber.d("Firebase App Check initialized successfully")
}
