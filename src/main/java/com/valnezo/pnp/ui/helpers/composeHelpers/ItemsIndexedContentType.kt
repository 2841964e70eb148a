/*
 * Returns null for every index in range, so all rows report one shared content type.
 */
package com.valnezo.pnp.ui.helpers.composeHelpers

import com.valnezo.pnp.ui.helpers.Item

class ItemsIndexedContentType(
    private val items: List<Item>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
