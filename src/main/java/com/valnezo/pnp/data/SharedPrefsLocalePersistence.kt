package com.valnezo.pnp.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.valnezo.pnp.data.configuration.language.LocalePersistence
import java.util.Locale

/**
 * Both stores use the same key. isFreshInstall is only called when a legacy value exists.
 */
class SharedPrefsLocalePersistence(
    private val sharedPreferences: SharedPreferences,
    private val legacySharedPreferences: SharedPreferences,
    private val isFreshInstall: () -> Boolean,
) : LocalePersistence {

    override fun read(): Locale? {
        // Primary store always wins. The legacy store is only consulted on a miss.
        sharedPreferences.getString(KEY_APP_LANGUAGE, null)?.let { return Locale(it) }

        // Primary missed — fall back to the legacy store.
        val legacyLanguage = legacySharedPreferences.getString(KEY_APP_LANGUAGE, null) ?: return null

        // Always clear the legacy value so it is not read again.
        legacySharedPreferences.edit { remove(KEY_APP_LANGUAGE) }

        // On a fresh install, the legacy value is discarded.
        if (isFreshInstall()) return null

        // Otherwise move the legacy value to the primary store.
        sharedPreferences.edit { putString(KEY_APP_LANGUAGE, legacyLanguage) }
        return Locale(legacyLanguage)
    }

    override fun write(locale: Locale) {
        // Only the language code is kept; country and variant are dropped, which matches read()
        // building a Locale from the language alone.
        sharedPreferences.edit { putString(KEY_APP_LANGUAGE, locale.language) }
    }

    companion object {
        private const val KEY_APP_LANGUAGE = "app_language"
    }
}
