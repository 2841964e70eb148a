/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message either goes to the
 * AnimatorSetCompat handler or is shown as a notification. Each new token goes to the injected
 * RegisterPushToken as a GOOGLE token.
 */
package com.valnezo.pnp.fcm

import com.google.android.material.animation.AnimatorSetCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valnezo.pnp.PushServiceToken
import com.valnezo.pnp.ServiceType
import org.koin.android.ext.android.inject

class PnpFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Resolved from Koin on first use, with no synchronization of the lazy initialization.
     */
    private val registerFcmToken by inject<RegisterPushToken>(mode = LazyThreadSafetyMode.NONE)
    private val showNotification = ShowNotification(this@PnpFirebaseMessagingService)
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (AnimatorSetCompat.isPushwooshMessage(remoteMessage)) {
            AnimatorSetCompat.onMessageReceived(this@PnpFirebaseMessagingService, remoteMessage)
        } else {
            showNotification(
                title = remoteMessage.notification?.title,
                text = remoteMessage.notification?.body,
                deepLink = remoteMessage.data[KEY_FCM_DEEP_LINK] ?: return,
            )
        }
    }

    override fun onNewToken(token: String) {
        registerFcmToken(PushServiceToken(token, ServiceType.GOOGLE))
    }
}
