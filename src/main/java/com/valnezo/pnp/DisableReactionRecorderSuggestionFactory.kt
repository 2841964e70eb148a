/*
 * Builds a DisableReactionRecorderSuggestion from the Database and NonCancellableTask that the
 * given Koin scope resolves, creating a new instance on each invoke call.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.DisableReactionRecorderSuggestion
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DisableReactionRecorderSuggestionFactory : Function2<Scope, DefinitionParameters, DisableReactionRecorderSuggestion> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DisableReactionRecorderSuggestion {
        return DisableReactionRecorderSuggestion(scope.get<Database>(),
            scope.get<NonCancellableTask>())
    }
}
