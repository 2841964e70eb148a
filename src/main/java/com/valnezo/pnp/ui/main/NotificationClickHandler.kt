/*
 * Handles a push notification tap. A non-blank launch URL becomes the activity intent's data
 * before the action runs. Then any triggerInApp value from the extra data is added as an in-app
 * message trigger.
 */
package com.valnezo.pnp.ui.main

import android.net.Uri
import com.onesignal.OneSignal
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener

class NotificationClickHandler(
    private val activity: MainActivity,
    private val action: () -> Unit,
) : INotificationClickListener {
    override fun onClick(event: INotificationClickEvent) {
        val data = event.notification.additionalData
        // The intent data is set before action() runs, so code that reads the intent sees the new
        // URI.
        if (!event.notification.launchURL.isNullOrBlank()) {
            val url = event.notification.launchURL
            if (!url.isNullOrBlank()) {
                val uri = Uri.parse(event.notification.launchURL)
                activity.intent.data = uri
                action()
            }
        }
        // The null fallback means no trigger is added when the key is missing.
        data?.optString("triggerInApp", null)?.let {
            OneSignal.InAppMessages.addTrigger("event", it)
        }
    }

}
