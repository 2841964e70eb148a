/*
 * Turns an (index, item) key function into an index-only one by looking the item up in the list.
 */
package com.valnezo.pnp.ui.helpers.composeHelpers

import com.valnezo.pnp.ui.helpers.Item

class ItemsIndexedKey(
    private val key: (Int, Item) -> Any,
    private val items: List<Item>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
