/*
 * Maps a list index to the key of the item at that index, and unlike SantaMessageKeyLookup the key
 * may be null.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

class SantaMessageNestedKeyLookup(private val key: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
