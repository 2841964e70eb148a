/*
 * Runs the suspending block once and returns when it completes.
 */
package com.valnezo.pnp.ui.forms.compose

internal suspend fun runBlock7(block: suspend () -> Unit) {
    block()
}
