/*
 * Pairs values with zero-based positions in iteration order, so [a, b] yields (0, a), (1, b).
 */
package com.valnezo.pnp.data.store

data class Ordered<T>(val position: Int, val value: T) {
    companion object {
        fun <T> ofIterable(items: Iterable<T>): List<Ordered<T>> =
            items.mapIndexed { i, o -> Ordered(i, o) }
    }
}
