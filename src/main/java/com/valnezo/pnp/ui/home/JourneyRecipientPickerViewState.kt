/*
 * Immutable snapshot of the picker screen: recipient list state, the locales offered, and the
 * chosen locale, or null.
 */
package com.valnezo.pnp.ui.home

import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewState

data class JourneyRecipientPickerViewState(
    val recipients: ChooseRecipientViewState = ChooseRecipientViewState(),
    val availableLanguages: List<LocaleInfoDto> = emptyList(),
    val selectedLanguage: LocaleInfoDto? = null
)
