/*
 * Callback with no arguments that does nothing when invoked.
 */
package com.valnezo.pnp.ui

internal object DeleteConfirmationCallback : ()->Unit {
    override fun invoke() {
    }
}
