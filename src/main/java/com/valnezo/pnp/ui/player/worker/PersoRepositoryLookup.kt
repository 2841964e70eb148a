/*
 * Resolves a PersoRepository instance from Koin on every invocation, forwarding the stored
 * qualifier and parameter factory as given, so callers hold a deferred provider instead of the
 * repository.
 */
package com.valnezo.pnp.ui.player.worker

import com.valnezo.pnp.repositories.PersoRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PersoRepositoryLookup : () -> Any? {
    constructor(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) : super() {
        this.component = component
        this.qualifier = qualifier
        this.parameters = parameters
    }

    override fun invoke(): Any? {
        val component = component
        // Scoped components resolve from their own scope; any other component uses the root scope
        // of its Koin instance.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            PersoRepository::class,
            qualifier,
            parameters,
        )
    }

    private val component: KoinComponent

    private val qualifier: Qualifier?

    private val parameters: (() -> ParametersHolder)?
}
