/*
 * Builds a ChangeAppLanguageViewModel for Koin from three dependencies resolved out of the calling
 * scope. Definition parameters are not used.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.menu.language.ChangeAppLanguageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangeAppLanguageViewModelDefinition : (Scope, DefinitionParameters) -> ChangeAppLanguageViewModel {
    /**
     * Each scope.get() takes the type it looks up from the matching constructor parameter, so all
     * three types must be registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ChangeAppLanguageViewModel(
            localeManager = scope.get(),
            database = scope.get(),
            getLocale = scope.get()
        )
}
