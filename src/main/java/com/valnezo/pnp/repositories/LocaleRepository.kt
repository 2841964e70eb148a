/*
 * Caches locale info as LocaleInfoDto in a StateFlow that observers read through locales. Values
 * come from a caller-supplied list or from fetchLocales.
 */
package com.valnezo.pnp.repositories

import com.natpryce.valueOrNull
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.data.configuration.FetchLocales
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ugm.sdk.pnp.application.v2.LocaleInfo

class LocaleRepository(
    private val fetchLocales: FetchLocales,
) {
    private val _locales: MutableStateFlow<List<LocaleInfoDto>> = MutableStateFlow(emptyList())
    val locales: StateFlow<List<LocaleInfoDto>> = _locales.asStateFlow()

    fun updateLocales(newLocales: List<LocaleInfo>) {
        _locales.value = newLocales.toLocaleDtoList()
    }

    /**
     * On fetch failure the previous list is kept.
     */
    suspend fun refreshLocales() {
        fetchLocales().valueOrNull()
            ?.let { locales ->
                _locales.value = locales.toLocaleDtoList()
            }
    }

    suspend fun getOrRefreshLocales(): List<LocaleInfoDto> {
        // An empty cache counts as not loaded, so a failed fetch caches an empty list and the next
        // call fetches again.
        _locales.value.takeIf { it.isNotEmpty() }?.let { return it }
        return fetchLocales().valueOrNull()
            .orEmpty()
            .toLocaleDtoList()
            .also { newLocales -> _locales.value = newLocales }
    }

    private fun List<LocaleInfo>.toLocaleDtoList(): List<LocaleInfoDto> =
        map {
            LocaleInfoDto(
                isLimitedOffer = it.limited_offer,
                languageCode = it.code,
                flagUrl = it.flag_url,
            )
        }
}
