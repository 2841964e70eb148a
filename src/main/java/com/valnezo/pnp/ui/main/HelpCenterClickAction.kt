/*
 * Wraps the fragment's help-center handler as a no-argument callback for click listeners.
 */
package com.valnezo.pnp.ui.main

fun HelpCenterClickAction(
    receiver: MainParentFragment
): () -> Unit {
    return {
        receiver.onHelpCenterClick()
    }
}
