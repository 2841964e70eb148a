/*
 * Holds the two navigation actions; each defaults to doing nothing.
 */
package com.valnezo.pnp.ui.blockingback.compose

data class BlockingStreamBackNavigationCallbacks(
        val onNavigateUp: () -> Unit = { },
        val onFinishActivity: () -> Unit = { })
