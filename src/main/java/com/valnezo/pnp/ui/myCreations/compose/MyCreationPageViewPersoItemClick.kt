/*
 * Click handler that ignores the item passed to it and always reports the item it was built with.
 */
package com.valnezo.pnp.ui.myCreations.compose

import com.valnezo.pnp.ui.persoItem.PersoItem

class MyCreationPageViewPersoItemClick(
    private val onItemClicked: (PersoItem) -> Unit,
    private val persoItem: PersoItem
) : (PersoItem) -> Unit {
    override fun invoke(it: PersoItem) {
        onItemClicked(persoItem)
    }
}
