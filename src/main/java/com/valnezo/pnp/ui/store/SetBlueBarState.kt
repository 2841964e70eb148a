/*
 * Blue bar update that replaces the current message with the given bar message, flag false.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.BlueBarMessage
import ugm.sdk.pnp.catalog.v1.BarMessage

class SetBlueBarState(
    private val state: BarMessage

) : (BlueBarMessage) -> BlueBarMessage {
    override fun invoke(p1: BlueBarMessage): BlueBarMessage = BlueBarMessage(state, false)
}
