/*
 * Koin definition that wires ReportVideoWatched from four scope-resolved dependencies; each get()
 * needs a registered binding for its type, or resolution fails.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.ReportVideoWatched

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ReportVideoWatchedDefinition: (Scope.(parametersHolder: DefinitionParameters) -> ReportVideoWatched) = {
    ReportVideoWatched(
        rankVideo = get(),
        canRankVideo = get(),
        database = get(),
        nonCancellableTask = get(),
        )
}
