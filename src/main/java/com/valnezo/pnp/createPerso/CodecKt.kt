/*
 * Optional-value helpers: an empty string parses to null, and encoding maps null, or a null
 * transform result, to null and anything else to its toString.
 */
package com.valnezo.pnp.createPerso

internal fun <T> parseOptional(s: String, transform: (String) -> T): T? {
    return if (s.isEmpty()) null else transform(s)
}

internal fun <T, R> encodeOptional(o: T?, transform: (T) -> R?): String? {
    return o?.let(transform)?.toString()
}

internal fun <T> encodeOptional(o: T?): String? = encodeOptional(o, { it })
