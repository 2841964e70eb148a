/*
 * Exposes the injected LocaleManager's language, read anew on every property access.
 */
package com.valnezo.pnp.ui.chatbot

import androidx.lifecycle.ViewModel
import com.valnezo.pnp.data.configuration.language.LocaleManager

class ChatbotWebViewViewModel(private val localeManager: LocaleManager) : ViewModel() {

    val localLanguage: String
        get() = localeManager.language
}
