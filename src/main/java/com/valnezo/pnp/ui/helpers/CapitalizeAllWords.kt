/*
 * Lowercases the whole string, then title-cases the first letter of each space-separated word.
 */
package com.valnezo.pnp.ui.helpers

import java.util.Locale

object CapitalizeAllWords : (String) -> CharSequence {
    override fun invoke(s: String): CharSequence {
        return s
            .lowercase(Locale.ROOT)
            .split(" ")
            .joinToString(" ") { word ->
                word.replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString()
                }
            }
    }
}
