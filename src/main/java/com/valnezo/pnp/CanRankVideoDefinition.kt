/*
 * Koin definition that builds CanRankVideo, with its database resolved by type from the enclosing
 * scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.CanRankVideo

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val CanRankVideoDefinition: (Scope.(parametersHolder: DefinitionParameters) -> CanRankVideo) = {
    CanRankVideo(
        database = get(),
        )
}
