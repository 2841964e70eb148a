/*
 * Suspends while the OneSignal SDK requests notification permission.
 */
package com.valnezo.pnp.ui.main

import com.onesignal.OneSignal

suspend fun requestNotificationPermission() {
    OneSignal.Notifications.requestPermission(true)
}
