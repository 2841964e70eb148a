/*
 * Maps a list index to a content type by passing the item at that index to the given function, and
 * the index must be within items.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

class SantaMessageNestedContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
