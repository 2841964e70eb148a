/*
 * A no-argument action that does nothing when invoked.
 */
package com.valnezo.pnp.ui.helpers

object DeleteConfirmationNoOp : () -> Unit {
    override fun invoke() = Unit
}
