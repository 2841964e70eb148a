/*
 * Logs the device out of OneSignal whenever the app user is not logged in.
 */
package com.valnezo.pnp.ui.main

import com.onesignal.OneSignal

fun logoutOneSignalIfNotLoggedIn(loggedIn: Boolean) {
    if (!loggedIn) OneSignal.logout()
}
