/*
 * Remembers the last handled deep-link URI as a string so the same link is not processed twice.
 * The constructor value also seeds a separate restored copy, and reset clears both.
 */
package com.valnezo.pnp.ui.main

import android.content.Intent
import android.net.Uri

// Helper to handle deep link only once
class HandledDeepLink(handled: String? = null) {
    var value: String? = handled
        private set
    private var restored: String? = handled

    fun isHandled(link: Uri?): Boolean {
        return link != null && link.toString() == value
    }

    fun isRestored(link: Uri?): Boolean {
        return link != null && link.toString() == restored
    }

    fun markHandled(link: Uri?) {
        if (link != null) {
            value = link.toString()
        }
    }

    fun reset() {
        value = null
        restored = null
    }

    fun handleOnce(intent: Intent, handle: (Intent) -> Boolean): Boolean {
        // An intent without data returns false without calling the handler. The URI is recorded
        // only when the handler returns true.
        val uri = intent.data ?: return false
        if (isHandled(uri)) return true
        val handled = handle(intent)
        if (handled) {
            markHandled(uri)
        }
        return handled
    }
}
