/*
 * Backs the language dialog: it persists a chosen Locale through LocaleManager on the base model's
 * coroutine scope, and clears the stored bar message through the database queries.
 */
package com.valnezo.pnp.ui.menu.language

import com.valnezo.pnp.Database
import com.valnezo.pnp.data.configuration.GetLocale
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.ui.base.BaseViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChangeAppLanguageViewModel(
    private val localeManager: LocaleManager,
    private val database: Database,
    private val getLocale: GetLocale,
    scope: CoroutineScope? = null,
) : BaseViewModel(scope) {
    fun saveLocale(locale: Locale) {
        // This returns at once; the save completes later on scope.
        scope.launch {
            localeManager.saveLocale(locale)
        }
    }

    fun invalidateBarMessage() {
        database.barMessageQueries.invalidateBarMessage()
    }
}
