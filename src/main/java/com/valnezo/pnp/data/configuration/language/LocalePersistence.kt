package com.valnezo.pnp.data.configuration.language

import java.util.Locale

/**
 * Interface for persisting and retrieving the application locale.
 * Provides methods to read and write the current locale.
 */
interface LocalePersistence {
    /**
     * Reads the persisted locale.
     *
     * @return The stored [Locale].
     */
    fun read(): Locale?

    /**
     * Persists the given locale to storage.
     *
     * @param locale The [Locale] to store.
     */
    fun write(locale: Locale)
}
