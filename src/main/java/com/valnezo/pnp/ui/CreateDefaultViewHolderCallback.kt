/*
 * Callback that takes an Int and does nothing when invoked.
 */
package com.valnezo.pnp.ui

object CreateDefaultViewHolderCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
