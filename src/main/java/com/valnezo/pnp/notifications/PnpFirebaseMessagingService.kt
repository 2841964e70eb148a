package com.valnezo.pnp.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valnezo.pnp.PushServiceToken
import com.valnezo.pnp.ServiceType
import com.valnezo.pnp.fcm.ShowNotification
import org.koin.android.ext.android.inject

/*
 * This class is the entry point for Firebase.
 * New tokens are registered here, and incoming messages carrying a deeplink are shown as notifications.
 */
class PnpFirebaseMessagingService : FirebaseMessagingService() {
    private val registerFcmToken: RegisterPushToken by inject()
    private val showNotification: ShowNotification = ShowNotification(this)

    override fun onNewToken(token: String) {
        // Every token from this service is recorded as a GOOGLE token.
        registerFcmToken(PushServiceToken(token, ServiceType.GOOGLE))
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val title: String? = remoteMessage.notification?.title
        val description: String? = remoteMessage.notification?.body
        // Messages without a deeplink entry are dropped; title and body stay null for data-only
        // messages.
        val deeplink = remoteMessage.data["deeplink"] ?: return

        showNotification(title, description, deeplink)
    }
}
