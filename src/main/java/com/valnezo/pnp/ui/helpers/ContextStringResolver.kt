/*
 * Resolves string resources against the current default locale. It caches one locale-specific
 * Context and rebuilds it only when Locale.getDefault() differs from the cached locale, so a
 * locale change is picked up on the next lookup.
 */
package com.valnezo.pnp.ui.helpers

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import java.util.Locale

class ContextStringResolver(private val context: Context) : StringResolver {
    private var localized: Pair<Locale, Context>? = null

    override fun getString(@StringRes resId: Int): String = localizedContext().getString(resId)

    override fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        localizedContext().getString(resId, *formatArgs)

    private fun localizedContext(): Context {
        val locale = Locale.getDefault()
        val localized = localized
        // On a cache hit, for example the same en-US as the last build, the stored Context is
        // reused.
        if (localized != null && localized.first == locale) return localized.second

        // Copying the configuration leaves the base context's resources unchanged.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).also {
            this.localized = locale to it
        }
    }
}
