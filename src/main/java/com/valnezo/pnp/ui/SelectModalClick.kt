package com.valnezo.pnp.ui

internal class SelectModalClick(
    private val callback: (Any?)->Unit
) : (List<Item<*>>, Int)->Unit {

    /**
     * index must be within items, otherwise items[index] throws.
     */
    override fun invoke(items: List<Item<*>>, index: Int) {
        // Only selectable entries report a choice; labels are ignored
        (items[index] as? Item.Selectable<*>)?.let {
            callback(it.original)
        }
    }
}
