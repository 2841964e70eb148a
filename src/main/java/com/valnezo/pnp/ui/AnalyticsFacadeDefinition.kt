/*
 * Builds the AnalyticsFacade by passing the Koin-registered Android context to
 * createAnalyticsFacade, ignoring any definition parameters.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.services.createAnalyticsFacade
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val analyticsFacadeDefinition: Scope.(DefinitionParameters) -> AnalyticsFacade = {
    createAnalyticsFacade(androidContext())
}
