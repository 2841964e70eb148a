/*
 * Runs the action while the fragment's view lifecycle, not the fragment's own, is at least
 * STARTED.
 */
package com.valnezo.pnp.ui.helpers

import androidx.fragment.app.Fragment

suspend fun Fragment.collectFragmentEvents(action: suspend () -> Unit) {
    return viewLifecycleOwner.collectLifecycleEvents(action)
}
