/*
 * Builds an ObserveAnonymousStateChanged for Koin, resolving its single constructor argument from
 * the given scope, with the type inferred from that parameter.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.profile.ObserveAnonymousStateChanged
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ObserveAnonymousStateChangedFactory {

    operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ObserveAnonymousStateChanged =
        ObserveAnonymousStateChanged(scope.get())

}
