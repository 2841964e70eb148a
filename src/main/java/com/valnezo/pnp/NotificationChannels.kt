/*
 * Registers four notification channels on Android 8.0 and later. Each channel's id is the name of
 * a NotificationChannels entry, paired with a user-visible label and an importance.
 */
package com.valnezo.pnp

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.content.getSystemService

fun Context.registerNotificationChannels() {
    // Channels exist only from API 26 (O). On older releases notifications use no channel, so
    // nothing is registered.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

    val uploadingNotificationChannel = NotificationChannel(
        NotificationChannels.FILE_UPLOAD.name,
        getString(R.string.reaction_uplaoding_lbl),
        NotificationManager.IMPORTANCE_DEFAULT,
    )

    val creatingDanceNotificationChannel = NotificationChannel(
        NotificationChannels.FILE_DANCE.name,
        "creating dance record result",
        NotificationManager.IMPORTANCE_DEFAULT,
    )

    // Firebase incoming message notification channel
    val fcmChannel = NotificationChannel(
        NotificationChannels.FCM_CHANNEL.name,
        getString(R.string.setting_marketingnotif_lbl),
        NotificationManager.IMPORTANCE_DEFAULT,
    )

    // IMPORTANCE_MIN gives this channel no sound and no status bar icon, unlike the three
    // default-importance channels.
    val christmasWidgetNotificationChannel = NotificationChannel(
        NotificationChannels.CHRISTMAS_WIDGET_COUNTER.name,
        getString(R.string.untilchristmas_lbl),
        NotificationManager.IMPORTANCE_MIN
    )

    // Re-creating a channel with an existing id keeps any settings the user changed, so repeated
    // calls are harmless. The !! assumes the NotificationManager service is present.
    getSystemService<NotificationManager>()!!.createNotificationChannel(uploadingNotificationChannel)
    getSystemService<NotificationManager>()!!.createNotificationChannel(creatingDanceNotificationChannel)
    getSystemService<NotificationManager>()!!.createNotificationChannel(fcmChannel)
    getSystemService<NotificationManager>()!!.createNotificationChannel(christmasWidgetNotificationChannel)
}
