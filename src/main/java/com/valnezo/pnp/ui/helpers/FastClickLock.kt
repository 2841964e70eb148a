package com.valnezo.pnp.ui.helpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FastClickLock(private val fragment: Fragment) {

    private var isLocked = false
    private var unlocking: Job? = null

    /**
     * Call when a click action has been started, return false if it has been triggered within 500 ms
     */
    fun onClicked(): Boolean {
        return if (isLocked) {
            false
        } else {
            isLocked = true
            // viewLifecycleOwner throws if the fragment has no view, so call this only between
            // onCreateView and onDestroyView; the lock is released early if the view is destroyed.
            unlocking = fragment.viewLifecycleOwner.lifecycleScope.launch {
                try {
                    delay(500)
                } finally {
                    isLocked = false
                }
            }
            true
        }
    }

}
