/*
 * Koin definition that builds the analytics facade by passing the resolving scope's Android
 * context to createAnalyticsFacade; the definition parameters are not read.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.services.createAnalyticsFacade
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AnalyticsFacadeDefinition: Function2<Scope, DefinitionParameters, AnalyticsFacade> {
    override fun invoke(scope: Scope, it: DefinitionParameters): AnalyticsFacade {
        return createAnalyticsFacade(scope.androidContext())
    }
}
