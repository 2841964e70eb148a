/*
 * Declares the notification channel ids and registers four channels with the system on Android O
 * and later. Each literal channel id matches one enum constant name, and each channel gets a
 * localized or fixed user-visible name and an importance level.
 */
package com.valnezo.pnp.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import com.valnezo.pnp.R

enum class NotificationChannels {
    FILE_UPLOAD,
    FCM_CHANNEL,
    FILE_DANCE,
    CHRISTMAS_WIDGET_COUNTER
}

fun Context.registerNotificationChannels() {
    // Notification channels exist only from API 26, so nothing is registered on older devices.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

    val fileUploadingChannel = NotificationChannel(
        "FILE_UPLOAD",
        getString(R.string.reaction_uplaoding_lbl),
        NotificationManager.IMPORTANCE_DEFAULT
    )
    val fileRegisterResultChannel = NotificationChannel(
        "FILE_DANCE",
        "creating dance record result",
        NotificationManager.IMPORTANCE_DEFAULT
    )

    val fcmChannel = NotificationChannel(
        "FCM_CHANNEL",
        getString(R.string.setting_marketingnotif_lbl),
        NotificationManager.IMPORTANCE_DEFAULT
    )

    // IMPORTANCE_MIN keeps this channel's notifications silent and out of the status bar.
    val xmsChannel = NotificationChannel(
        "CHRISTMAS_WIDGET_COUNTER",
        getString(R.string.untilchristmas_lbl),
        NotificationManager.IMPORTANCE_MIN
    )

    // Creating a channel whose id already exists adds no duplicate and only updates its name, so
    // this can run on every start.
    ContextCompat.getSystemService(this, NotificationManager::class.java)!!.createNotificationChannel(
        fileUploadingChannel
    )
    ContextCompat.getSystemService(this, NotificationManager::class.java)!!.createNotificationChannel(
        fileRegisterResultChannel
    )

    ContextCompat.getSystemService(this, NotificationManager::class.java)!!.createNotificationChannel(
        fcmChannel
    )
    ContextCompat.getSystemService(this, NotificationManager::class.java)!!.createNotificationChannel(
        xmsChannel
    )
}
