/*
 * Callback object for a () -> Unit parameter; invoking it does nothing.
 */
package com.valnezo.pnp.ui.parent.perso

internal object PermissionsFlowNoOp : () -> Unit {
  override fun invoke() {
  }
}
