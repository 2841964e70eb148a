/*
 * Base activity that gives its subclasses resources in the locale chosen by LocaleManager. It does
 * this by wrapping the base context before the activity attaches to it. A layout id of 0, the
 * default, leaves layout inflation to the subclass.
 */
package com.valnezo.pnp.ui

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.valnezo.pnp.data.configuration.language.LocaleManager
import org.koin.android.ext.android.inject

abstract class BaseActivity(@LayoutRes layoutId: Int = 0) : AppCompatActivity(layoutId) {

    private val localeManager: LocaleManager by inject()

    /**
     * createConfigurationContext returns a new context built from the updated configuration, and
     * that returned context is what carries the locale.
     */
    private fun Context.withUpdatedLocale(): Context {
        val updatedLocale = localeManager.getUpdatedLocale()
        val resources = resources

        val configuration = resources.configuration
        configuration.setLocale(updatedLocale)
        return createConfigurationContext(configuration)
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base.withUpdatedLocale())
    }
}
