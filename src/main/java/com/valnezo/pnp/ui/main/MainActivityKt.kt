/*
 * Records each navigation change for crash reports and debug logs, and holds shared preference
 * keys and offer identifiers.
 */
package com.valnezo.pnp.ui.main

import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valnezo.pnp.services.createCrashlyticsFacade
import timber.log.Timber

/**
 * Sets the last destination as a crash-report key on every call. The back stack string is built
 * only when debug logging is enabled for the Navigation tag.
 */
internal fun logDestination(controller: NavController, destination: NavDestination) {
    createCrashlyticsFacade().setCustomKey("Last destination", destination.toString())
    Timber.tagged("Navigation").apply {
        if (isLoggable(Log.DEBUG, null)) {
            // The back stack is reversed so the newest entry comes first, one destination per
            // line.
            rawLog(
                Log.DEBUG,
                null,
                null,
                "Current: $destination;\nStack:\n" + controller.currentBackStack.value
                    .reversed().joinToString(separator = "; \n") { item -> item.destination.toString() }
            )
        }
    }
}

const val FIRST_APP_OPEN = "FIRST_APP_OPEN"

const val BLACK_FRIDAY_OFFER_ID = "black-friday-23"


const val WINBACK10_OFFER_ID = "retentionsub10"
const val WINBACK30_OFFER_ID = "retentionsub30"
