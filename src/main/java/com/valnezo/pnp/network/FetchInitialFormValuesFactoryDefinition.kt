/*
 * Koin definition for FetchInitialFormValues.Factory, so it returns the factory type rather than a
 * FetchInitialFormValues itself, built around an AuthenticatedExecutor resolved from the scope.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.perso.FetchInitialFormValues
import com.valnezo.pnp.network.perso.FetchInitialFormValuesImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchInitialFormValuesFactoryDefinition : Function2<Scope, DefinitionParameters, FetchInitialFormValues.Factory> {

    /**
     * A new factory is constructed on every invocation.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchInitialFormValues.Factory = FetchInitialFormValuesImpl.Factory(
        scope.get<AuthenticatedExecutor>(),
    )
}
