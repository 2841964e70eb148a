/*
 * A no-op object for places that need a () -> Unit permission callback.
 */
package com.valnezo.pnp.ui.player

object EmptyPermissionsCallback : () -> Unit {
    override fun invoke() = Unit
}
