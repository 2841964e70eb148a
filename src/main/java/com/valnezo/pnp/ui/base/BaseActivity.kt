/*
 * Builds each subclass activity's base context from a configuration that carries the locale
 * returned by the injected LocaleManager, so resources resolve in that language.
 */
package com.valnezo.pnp.ui.base

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.valnezo.pnp.data.configuration.language.LocaleManager
import org.koin.android.ext.android.inject

abstract class BaseActivity(@LayoutRes layoutId: Int = 0) : AppCompatActivity(layoutId) {

    private val localeManager: LocaleManager by inject()

    override fun attachBaseContext(base: Context) {
        // This runs before onCreate, so the locale must be applied here for resources and inflated
        // layouts to use it.
        super.attachBaseContext(base.withUpdatedLocale())
    }

    private fun Context.withUpdatedLocale(): Context {
        val locale = localeManager.getUpdatedLocale()
        val config: Configuration = resources.configuration.apply { setLocale(locale) }

        return createConfigurationContext(config)
    }
}
