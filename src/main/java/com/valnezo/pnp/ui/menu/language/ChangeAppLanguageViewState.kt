/*
 * Represents the language screen as loading, or loaded with the available locales and the current
 * locale.
 */
package com.valnezo.pnp.ui.menu.language

import com.valnezo.pnp.LocaleInfoDto

sealed class ChangeAppLanguageViewState {
    object Loading : ChangeAppLanguageViewState()
    data class Loaded(val locales: List<LocaleInfoDto>, val currentLocale: String) : ChangeAppLanguageViewState()
}
