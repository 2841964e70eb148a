/*
 * Suspends and runs the given action once.
 */
package com.valnezo.pnp.ui

internal suspend fun onEachEventAction1(
    action: suspend () -> Unit
) { action.invoke() }
