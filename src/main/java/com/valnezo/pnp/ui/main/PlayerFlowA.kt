/*
 * Loads the user mode first, then collects the player actions fetched for the intent's deeplink
 * and the saved state into PlayerFlowCollectorA.
 */
package com.valnezo.pnp.ui.main

import android.os.Bundle
import com.valnezo.pnp.ui.helpers.AndroidDeeplink

suspend fun MainActivity.startPlayerFlowA(savedInstanceState: Bundle?) {
    val userMode = configurationLoader.loadConfiguration()
    mainActivityViewModel.fetchPlayerAction(
        intent?.data?.let(::AndroidDeeplink),
        savedInstanceState
    ).collect(PlayerFlowCollectorA(this, userMode))
}
