/*
 * Wraps a nullable Locale and prints it as a bracketed multi-line block.
 */
package com.valnezo.pnp.persistence

import java.util.Locale

data class GetAppLanguage(
    val appLanguage: Locale?
) {
    override fun toString(): String =
        """
        |GetAppLanguage [
        |  appLanguage: $appLanguage
        |]
        """.trimMargin()
}
