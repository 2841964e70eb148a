/*
 * Holds the app's config list and the current locale as StateFlows. Callers can replace the list,
 * refresh it from GetConfig, or read and edit single entries by name without regard to case. The
 * locale is null until updateLocale is called.
 */
package com.valnezo.pnp.repositories

import com.natpryce.valueOrNull
import com.valnezo.pnp.data.configuration.GetConfig
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ugm.sdk.pnp.application.v2.Config

class ConfigRepository(
    private val updateConfig: GetConfig,
) {
    private val _configs = MutableStateFlow<List<Config>>(emptyList())
    val configs: StateFlow<List<Config>> = _configs.asStateFlow()

    private val _locale = MutableStateFlow<Locale?>(null)
    val locale: StateFlow<Locale?> = _locale.asStateFlow()

    fun updateLocale(locale: Locale) {
        _locale.value = locale
    }

    fun currentLocale(): Locale? {
        return _locale.value
    }

    fun update(configs: List<Config>) {
        _configs.value = configs
    }

    suspend fun refreshConfig() {
        // A failed fetch leaves the current configs as they are.
        updateConfig().valueOrNull()?.let {
            _configs.value = it
        }
    }

    /**
     * Returns the value of the first entry whose name matches without regard to case. It returns
     * null when no entry matches or when the matching value is null.
     */
    fun getConfigValue(name: String): Any? = _configs.value.find { it.name.equals(name, ignoreCase = true) }?.value_

    // Replaces the value of an existing config (matched case-insensitively) or appends a new one.
    fun updateConfigValue(name: String, newValue: Any?) {
        val current = _configs.value
        // If the list holds [theme=dark] and updateConfigValue("THEME", "light") is called, the
        // result is [theme=light], keeping the stored name. Every entry with a matching name is
        // replaced.
        _configs.value = if (current.any {
                it.name.equals(
                    name,
                    ignoreCase = true
                )
            }) {
            current.map {
                if (it.name.equals(
                        name,
                        ignoreCase = true
                    )
                ) it.copy(value_ = newValue) else it
            }
        } else current + Config(name, newValue)
    }
}
