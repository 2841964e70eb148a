/*
 * Creates a ChatbotWebViewViewModel for Koin. It takes only a locale manager from the scope and
 * ignores any definition parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.chatbot.ChatbotWebViewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatbotWebViewViewModelDefinition :
    (Scope, DefinitionParameters) -> ChatbotWebViewViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatbotWebViewViewModel =
        ChatbotWebViewViewModel(
            localeManager = scope.get()
        )
}
