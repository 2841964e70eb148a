/*
 * Resolves an FFmpegStateChangeStatus instance from Koin on each invocation, forwarding the stored
 * qualifier and parameter factory as they are. Nothing is cached here, so each call goes back to
 * Koin.
 */
package com.valnezo.pnp.ui.player.worker

import com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg.FFmpegStateChangeStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FFmpegStateChangeStatusLookup : () -> Any? {
    constructor(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) : super() {
        this.component = component
        this.qualifier = qualifier
        this.parameters = parameters
    }

    override fun invoke(): Any? {
        val component = component
        // The scope is picked per call: the component's own scope when it is a KoinScopeComponent,
        // otherwise the root scope of its Koin instance.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            FFmpegStateChangeStatus::class,
            qualifier,
            parameters,
        )
    }

    private val component: KoinComponent

    private val qualifier: Qualifier?

    private val parameters: (() -> ParametersHolder)?
}
