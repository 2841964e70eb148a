/*
 * Entry of a selection list: Label is a bold, non-selectable heading, and Selectable pairs a value
 * with its displayed text; out T with Nothing lets labels sit in any list.
 */
package com.valnezo.pnp.ui

internal sealed class Item<out T> {
    abstract val text: StyledText

    data class Label(val t: String) : Item<Nothing>() {
        override val text: StyledText.Bold
            get() = StyledText.Bold(t)
    }

    data class Selectable<T>(val original: T, override val text: StyledText) : Item<T>() {
        constructor(original: T, string: String) : this(original, StyledText.Normal(string))
    }
}
