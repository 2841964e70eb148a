/*
 * Resolves a FlatteningMetricsCollector instance from Koin on each invocation, forwarding the
 * stored qualifier and parameter factory unchanged. Nothing is cached, so each call asks Koin
 * again.
 */
package com.valnezo.pnp.ui.player.worker

import com.valnezo.pnp.ui.player.worker.metrics.FlatteningMetricsCollector
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FlatteningMetricsCollectorLookup : () -> Any? {
    constructor(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) : super() {
        this.component = component
        this.qualifier = qualifier
        this.parameters = parameters
    }

    override fun invoke(): Any? {
        val component = component
        // The component's own scope is used when it is a KoinScopeComponent; otherwise the lookup
        // goes to the root scope of its Koin instance.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            FlatteningMetricsCollector::class,
            qualifier,
            parameters,
        )
    }

    private val component: KoinComponent

    private val qualifier: Qualifier?

    private val parameters: (() -> ParametersHolder)?
}
