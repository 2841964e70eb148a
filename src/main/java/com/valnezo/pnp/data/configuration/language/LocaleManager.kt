/*
 * Resolves the app locale from an in-memory cache, then the stored setting, then the JVM default.
 * Saving a locale updates the cache and the JVM default before writing it to the database.
 */
package com.valnezo.pnp.data.configuration.language

import com.valnezo.pnp.NonCancellableTask
import java.util.Locale

class LocaleManager(
    private val updateAppLanguage: UpdateAppLanguage,
    private val readLocale: ReadLocale,
    private val nonCancellableTask: NonCancellableTask,
) {

    /**
     * Each call also sets the resolved locale as the JVM default. Once the cache is filled,
     * readLocale is no longer consulted.
     */
    fun getUpdatedLocale(): Locale {
        return (cachedInMemory
            ?: readLocale() ?: Locale.getDefault())
            .also {
                cacheInMemory(it)
                Locale.setDefault(it)
            }
    }

    fun getLanguage(): String {
        return getUpdatedLocale().language
    }

    val language: String @JvmName("language") get() = getLanguage()

    /**
     * The in-memory state changes first, so readers see the new locale before the database update
     * in nonCancellableTask finishes.
     */
    suspend fun saveLocale(locale: Locale) {
        Locale.setDefault(locale)
        cacheInMemory(locale)
        nonCancellableTask.run {
            updateAppLanguage(locale)
        }
    }

    companion object {

        /**
         * This is shared by every LocaleManager instance because it lives in the companion object.
         */
        var cachedInMemory: Locale? = null

        private fun cacheInMemory(locale: Locale) {
            cachedInMemory = locale
        }
    }
}
