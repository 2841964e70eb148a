/*
 * Resolves a UlcfDebugSettings instance from Koin on each invocation, forwarding the stored
 * qualifier and parameter factory as they are. No result is kept, so each call asks Koin again.
 */
package com.valnezo.pnp.ui.player.worker

import com.valnezo.pnp.ui.player.worker.metrics.UlcfDebugSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UlcfDebugSettingsLookup : () -> Any? {
    constructor(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) : super() {
        this.component = component
        this.qualifier = qualifier
        this.parameters = parameters
    }

    override fun invoke(): Any? {
        val component = component
        // The component's own scope is used when it is a KoinScopeComponent; otherwise the root
        // scope of its Koin instance is used.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            UlcfDebugSettings::class,
            qualifier,
            parameters,
        )
    }

    private val component: KoinComponent

    private val qualifier: Qualifier?

    private val parameters: (() -> ParametersHolder)?
}
