/*
 * Binds one item to a click callback for call-layout rows.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

import com.valnezo.pnp.ui.persoItem.PersoItem

internal class CallPersoItemClick(
    private val onItemClicked: (PersoItem) -> Unit,
    private val persoItem: PersoItem
) : (PersoItem) -> Unit {
    override fun invoke(clicked: PersoItem) {
        // The clicked argument is ignored, and the bound item is forwarded instead.
        onItemClicked(persoItem)
    }
}
