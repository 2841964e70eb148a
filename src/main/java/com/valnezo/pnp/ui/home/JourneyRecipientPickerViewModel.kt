/*
 * Builds the state for a screen that picks a recipient to add to a journey. On creation it loads
 * the locales, selects the one matching the current language, then loads recipients and hides
 * those already registered. Every update is a copy of the current value in one MutableStateFlow,
 * exposed read-only, so each step keeps the fields set by earlier steps.
 */
package com.valnezo.pnp.ui.home

import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.repositories.LocaleRepository
import com.valnezo.pnp.repositories.RecipientRepository
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class JourneyRecipientPickerViewModel(
    private val recipientRepository: RecipientRepository,
    localeManager: LocaleManager,
    private val localeRepository: LocaleRepository,
    registeredIds: List<Long>,
    coroutineScope: CoroutineScope? = null,
) : BaseViewModel(coroutineScope) {
    /**
     * Converted once to a set of RecipientId so the filter compares like types and does one set
     * lookup per recipient.
     */
    private val registeredIds: Set<RecipientId> = registeredIds.map { RecipientId(it) }.toSet()
    private val language = localeManager.getLanguage()

    private val _uiState = MutableStateFlow(JourneyRecipientPickerViewState())
    val uiState: StateFlow<JourneyRecipientPickerViewState> = _uiState.asStateFlow()

    init {
        scope.launch {
            // Locales must arrive before loadRecipients runs, because it looks up selectedLanguage
            // in availableLanguages; if no code matches, selectedLanguage stays null.
            val locales = localeRepository.getOrRefreshLocales()
            _uiState.value = _uiState.value.copy(availableLanguages = locales)
            loadRecipients()
        }
    }

    private suspend fun loadRecipients() {
        _uiState.value = _uiState.value.copy(
            recipients = ChooseRecipientViewState(Loading),
            selectedLanguage = _uiState.value.availableLanguages.firstOrNull { it.languageCode == language }
        )
        val recipients = recipientRepository.getOrFetchRecipients(false, language)
        // Recipients already registered for the journey are not offered again
        val available = recipients.filterNot { registeredIds.contains(it.id) }
        _uiState.value = _uiState.value.copy(
            recipients = ChooseRecipientViewState(Loaded(available))
        )
    }
}
