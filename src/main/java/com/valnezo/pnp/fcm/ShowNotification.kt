/*
 * Posts a tappable notification on the FCM channel that opens MainActivity with the given deep
 * link as its intent data, then dismisses itself when tapped.
 */
package com.valnezo.pnp.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.valnezo.pnp.notifications.NotificationChannels
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.main.MainActivity
import java.util.Random
import kotlin.math.abs

class ShowNotification(
    private val context: Context
) {
    operator fun invoke(title: String?, text: String?, deepLink: String) {
        val intent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK drops the
            // existing stack so MainActivity starts fresh with the link.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            data = Uri.parse(deepLink)
        }
        // Every call uses request code 0, but pending intents still stay distinct when their
        // deep-link URIs differ, because intent data takes part in PendingIntent matching.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val notification = NotificationCompat.Builder(context, NotificationChannels.FCM_CHANNEL.name)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(R.drawable.pw_notification)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
        // A random id keeps each notification separate instead of replacing the previous one; if
        // the service is unavailable, nothing is shown.
        notificationManager?.notify(
            abs(Random().nextInt()),
            notification
        )
    }
}
