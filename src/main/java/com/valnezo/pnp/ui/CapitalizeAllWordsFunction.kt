/*
 * Lowercases the whole string with the root locale, then uppercases only its first character, so
 * "hELLO wORLD" becomes "Hello world".
 */
package com.valnezo.pnp.ui

import java.util.Locale

object CapitalizeAllWordsFunction : (String)->String {
    override fun invoke(p1: String) = p1.lowercase(Locale.ROOT).capitalize(Locale.ROOT)
}
