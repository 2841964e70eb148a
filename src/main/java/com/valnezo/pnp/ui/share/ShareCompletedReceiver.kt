/*
 * Handles the chooser's broadcast by reading the chosen component's package name and the
 * ShareCompletion from the extras, then passes both to the injected ShareCompletionLogger. It does
 * nothing when either is missing.
 */
package com.valnezo.pnp.ui.share

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.core.content.IntentCompat

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShareCompletedReceiver : BroadcastReceiver(), KoinComponent {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        val method =
            IntentCompat.getParcelableExtra(
                intent,
                Intent.EXTRA_CHOSEN_COMPONENT,
                ComponentName::class.java,
            )?.packageName
                ?: return
        val completion = ShareCompletion.fromBundle(intent.extras) ?: return

        logger.onShareCompleted(
            completion = completion,
            method = method,
        )
    }

    /**
     * Resolved lazily from Koin on first access, which happens only inside onReceive.
     */
    private val logger: ShareCompletionLogger by inject()
}
