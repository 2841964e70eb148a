/*
 * Builds a LocaleManager from the language-update and locale-read services plus a
 * NonCancellableTask, all taken from the Koin scope. Caller parameters are unused.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.configuration.language.ReadLocale
import com.valnezo.pnp.data.configuration.language.UpdateAppLanguage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocaleManagerFactory : (Scope, DefinitionParameters) -> LocaleManager {
    /**
     * Each call to invoke constructs a fresh LocaleManager.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): LocaleManager =
        LocaleManager(
            scope.get<UpdateAppLanguage>(),
            scope.get<ReadLocale>(),
            scope.get<NonCancellableTask>(),
        )
}
