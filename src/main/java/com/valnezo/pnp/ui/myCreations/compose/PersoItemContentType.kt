/*
 * Turns a per-item content-type function into an index-based one by reading the item at that index
 * first.
 */
package com.valnezo.pnp.ui.myCreations.compose

import com.valnezo.pnp.ui.persoItem.PersoItem

class PersoItemContentType(
    private val contentType: (PersoItem) -> Any?,
    private val items: List<PersoItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
