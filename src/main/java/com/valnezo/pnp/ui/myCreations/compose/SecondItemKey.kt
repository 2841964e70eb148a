/*
 * Generic index-to-key adapter: it applies key to the item at the given index.
 */
package com.valnezo.pnp.ui.myCreations.compose

class SecondItemKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
