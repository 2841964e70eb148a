/*
 * Broadcast receiver that reacts to any intent it is registered for without reading it. It closes
 * the fragment's download dialog, then shares using the fragment's current download file name, URL
 * and share URL.
 */
package com.valnezo.pnp.ui.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DownloadReceiver (private val fragment: VideoPlayerFragment): BroadcastReceiver() {

    override fun onReceive(ctxt: Context, intent: Intent) {

        fragment.downloadDialog?.dismiss()
        fragment.shareVideoOrVideoLink(fragment.downloadFileName, fragment.downloadFileUrl,
            fragment.shareUrl)
    }
}
