package com.valnezo.pnp.ui

import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valnezo.pnp.services.createCrashlyticsFacade
import timber.log.Timber

fun logDestination(navController: NavController, destination: NavDestination) {
    // The crash key is overwritten on every navigation, so only the latest destination is kept.
    createCrashlyticsFacade().setCustomKey("Last destination", destination.toString())
    val tree = Timber.tagged("Navigation")
    // The stack dump is only built when debug logging is enabled
    if (tree.isLoggable(Log.DEBUG, null)) {
        // The back stack is reversed, so the newest entry is printed first.
        tree.rawLog(Log.DEBUG, null, null, "Current: $destination;\nStack:\n${navController.backStack
            .reversed()
            .map { it.destination }
            .joinToString("; \n")
        }")
    }
}
