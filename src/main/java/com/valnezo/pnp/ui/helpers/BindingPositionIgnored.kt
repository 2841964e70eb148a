/*
 * A position callback that does nothing with the position it receives.
 */
package com.valnezo.pnp.ui.helpers

object BindingPositionIgnored : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
