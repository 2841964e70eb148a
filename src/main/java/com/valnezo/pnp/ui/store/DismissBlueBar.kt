/*
 * Blue bar update that drops the current message and returns null.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.BlueBarMessage

object DismissBlueBar : (BlueBarMessage) -> BlueBarMessage? {
    override fun invoke(p1: BlueBarMessage): BlueBarMessage? = null
}
