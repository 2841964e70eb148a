/*
 * Models list entries: labels that carry no value and always show bold, and selectable entries
 * that pair a value with its styled text.
 */
package com.valnezo.pnp.ui.helpers

sealed class Item<T> {
    abstract val text: StyledText
    data class Label(val t: String) : Item<Nothing>() {
        override val text: StyledText.Bold
            get() = StyledText.Bold(t)
    }
    data class Selectable<T>(val original: T, override val text: StyledText) : Item<T>() {
        /**
         * Shows a plain string in normal style.
         */
        constructor(o: T, string: String) : this(o, StyledText.Normal(string))
    }
}
