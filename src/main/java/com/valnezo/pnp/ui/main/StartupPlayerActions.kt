/*
 * At startup, loads the configuration, wraps any intent data as a deeplink, and passes the view
 * model's player actions to a handler.
 */
package com.valnezo.pnp.ui.main

import android.os.Bundle
import com.valnezo.pnp.ui.helpers.AndroidDeeplink

suspend fun MainActivity.collectPlayerActions(savedInstanceState: Bundle?) {
    val loggedInMode = configurationLoader.loadConfiguration()
    val deeplink = intent?.data?.let {
        AndroidDeeplink(it)
    }
    mainActivityViewModel.fetchPlayerAction(deeplink, savedInstanceState)
        .collect(PlayerActionHandler(this, loggedInMode))
}
