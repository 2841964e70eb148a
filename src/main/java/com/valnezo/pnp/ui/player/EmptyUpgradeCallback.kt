/*
 * A no-op object for places that need a () -> Unit upgrade callback.
 */
package com.valnezo.pnp.ui.player

object EmptyUpgradeCallback : () -> Unit {
    override fun invoke() = Unit
}
