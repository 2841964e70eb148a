/*
 * Connects the login-state flow to a DrawerLoginCollector so the drawer follows each login change.
 */
package com.valnezo.pnp.ui.main

import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.pronunciation.IsRecordingNamePronunciationEnabled

class DrawerLoginObserver(
    private val observeIsUserLoggedIn: ObserveIsUserLoggedIn,
    private val profile: GetProfile,
    private val fragment: MainParentFragment,
    private val isRecordEnabled: IsRecordingNamePronunciationEnabled,
    private val language: String
) {

    /**
     * Suspends for as long as the login flow keeps emitting; each call builds its own collector
     * that forwards emissions to the fragment's drawer.
     */
    suspend fun observe() {
        observeIsUserLoggedIn()
            .collect(
                DrawerLoginCollector(profile, fragment, isRecordEnabled, language)
            )
    }
}
