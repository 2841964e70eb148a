package com.valnezo.pnp.ui.conversation.call

import kotlin.comparisons.compareValues

// Orders map entries by their int key, like compareBy { it.key }.
internal class EntryKeyComparator : Comparator<Map.Entry<Int, *>> {
    /**
     * Ascending by key; entries with equal keys compare as 0.
     */
    override fun compare(o1: Map.Entry<Int, *>, o2: Map.Entry<Int, *>): Int = compareValues(o1.key, o2.key)
}
