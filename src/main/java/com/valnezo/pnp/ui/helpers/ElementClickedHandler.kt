/*
 * Ignores repeat clicks per ViewGroup: the first click runs the action and marks the view
 * disabled, and a main-looper callback re-enables it 300 ms later.
 */
package com.valnezo.pnp.ui.helpers

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap

object ElementClickedHandler {

    //ms
    private const val CLICK_DELAY = 300L

    /**
     * Keys are held weakly, so a disabled view can still be garbage-collected.
     */
    private val disabled: MutableSet<ViewGroup> = Collections.newSetFromMap(WeakHashMap())

    private fun removeAfterDelay(set: MutableSet<ViewGroup>, element: ViewGroup) {
        val weakElement = WeakReference(element)
        // The weak reference keeps the pending callback from holding the view alive.
        Handler(Looper.getMainLooper()).postDelayed({ weakElement.get()?.let { set.remove(it) } }, CLICK_DELAY)
    }

    fun onClicked(parent: ViewGroup, onClickAction: () -> Unit) {

        if (disabled.contains(parent)) {
            return
        }

        onClickAction()

        //we disable it
        disabled.add(parent)

        //we enable it again
        removeAfterDelay(disabled, parent)
    }
}
