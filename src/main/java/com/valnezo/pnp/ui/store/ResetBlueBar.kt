/*
 * Blue bar update that replaces any message with one built from two empty strings, flag true.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.BlueBarMessage
import ugm.sdk.pnp.catalog.v1.BarMessage

object ResetBlueBar : (BlueBarMessage) -> BlueBarMessage {
    override fun invoke(p1: BlueBarMessage): BlueBarMessage = BlueBarMessage(BarMessage("", ""), true)
}
