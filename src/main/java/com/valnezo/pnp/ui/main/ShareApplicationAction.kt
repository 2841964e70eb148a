/*
 * Wraps the fragment's shareApplication helper as a no-argument callback, run on the captured
 * fragment each time it is invoked.
 */
package com.valnezo.pnp.ui.main

import androidx.fragment.app.Fragment
import com.valnezo.pnp.ui.helpers.shareApplication

fun ShareApplicationAction(
    receiver: Fragment
): () -> Unit {
    return {
        receiver.shareApplication()
    }
}
