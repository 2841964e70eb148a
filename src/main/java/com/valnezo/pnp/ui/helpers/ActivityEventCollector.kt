/*
 * Runs the action whenever this activity is at least STARTED, cancelling it when the activity
 * drops below.
 */
package com.valnezo.pnp.ui.helpers

import androidx.appcompat.app.AppCompatActivity

suspend fun AppCompatActivity.collectActivityEvents(action: suspend () -> Unit) {
    return this.collectLifecycleEvents(action)
}
