/*
 * Builds a plain-text share intent, with the title added only when one is given, wraps it in a
 * system chooser and launches it. The chooser also gets an IntentSender for a broadcast to
 * ShareCompletedReceiver that carries the ShareCompletion bundle, so the picked target can be
 * logged afterwards.
 */
package com.valnezo.pnp.ui.share

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.ShareCompat

import com.valnezo.pnp.ui.helpers.startActivitySafely

fun Context.openShareSheet(
    text: String,
    title: String?,
    completion: ShareCompletion,
) {
    val builder = ShareCompat
        .IntentBuilder(this)
        .setType("text/plain")
        .setText(text)
    val intent = builder.intent.apply {
        title?.let {
            putExtra(Intent.EXTRA_TITLE, it)
        }
    }
    // The chooser reports the picked target to this receiver, which logs the completed share.
    val shareCompletedIntent = Intent(this, ShareCompletedReceiver::class.java)
        .putExtras(completion.toBundle())
    // Request code 0 with FLAG_UPDATE_CURRENT makes each new share replace the pending broadcast's
    // extras. FLAG_MUTABLE on Android 12 and later lets the system add the chosen component.
    val chooser = Intent.createChooser(
        intent,
        title,
        PendingIntent
            .getBroadcast(
                this,
                0,
                shareCompletedIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.FLAG_MUTABLE
                        } else {
                            0
                        },
            )
            .intentSender,
    )
    this.startActivitySafely(chooser)
}
