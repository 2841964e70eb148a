package com.valnezo.pnp.ui.parent.perso

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class VideoPlayerFragmentReceiver (
    private val fragment: VideoPlayerFragment
) : BroadcastReceiver() {

    // Download finished: close the progress dialog and share the result
    override fun onReceive(ctxt: Context, intent: Intent) {
        fragment.downloadDialog.dismiss()
        // Uses the file name and URLs held by the fragment, so they must be set before the
        // download finishes.
        fragment.shareVideoOrVideoLink(fragment.downloadFileName, fragment.downloadFileUrl, fragment.shareUrl)
    }
}
