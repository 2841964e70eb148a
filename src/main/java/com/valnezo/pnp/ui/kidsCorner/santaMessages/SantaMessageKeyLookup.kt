/*
 * Maps a list index to the non-null key of the item at that index.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

class SantaMessageKeyLookup(private val key: (Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
