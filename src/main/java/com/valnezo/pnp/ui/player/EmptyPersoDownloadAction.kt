/*
 * Do-nothing action for places that need a download callback but should run nothing.
 */
package com.valnezo.pnp.ui.player

internal object EmptyPersoDownloadAction : () -> Unit {
    override fun invoke() {}
}
