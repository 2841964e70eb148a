/*
 * Generic index-to-content-type adapter: it reads the item at the index, then applies contentType.
 */
package com.valnezo.pnp.ui.myCreations.compose

class SecondItemContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
