/*
 * Maps a list index to the key that the key function gives for the item at that index.
 */
package com.valnezo.pnp.ui.myCreations.compose

import com.valnezo.pnp.ui.persoItem.PersoItem

class PersoItemKey(
    private val key: (PersoItem) -> Any,
    private val items: List<PersoItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
