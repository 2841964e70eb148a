/*
 * Builds a LocaleManager for Koin from the language update and read operations and a
 * NonCancellableTask, all resolved from the scope, and ignores definition parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.configuration.language.ReadLocale
import com.valnezo.pnp.data.configuration.language.UpdateAppLanguage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocaleManagerFactory : Function2<Scope, DefinitionParameters, LocaleManager> {
    override fun invoke(scope: Scope, it: DefinitionParameters): LocaleManager {
        // Arguments are positional; their order must match the constructor's parameter order.
        return LocaleManager(
            scope.get<UpdateAppLanguage>(null, null),
            scope.get<ReadLocale>(null, null),
            scope.get<NonCancellableTask>(null, null)
        )
    }
}
