/*
 * Resolves a MeltRuntime instance from Koin each time it is invoked, passing the stored qualifier
 * and parameter factory through unchanged.
 */
package com.valnezo.pnp.ui.player.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MeltRuntimeLookup : () -> Any? {
    constructor(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) : super() {
        this.component = component
        this.qualifier = qualifier
        this.parameters = parameters
    }

    override fun invoke(): Any? {
        val component = component
        // A KoinScopeComponent resolves from its own scope; any other component falls back to the
        // root scope of its Koin instance.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            MeltRuntime::class,
            qualifier,
            parameters,
        )
    }

    private val component: KoinComponent

    private val qualifier: Qualifier?

    private val parameters: (() -> ParametersHolder)?
}
