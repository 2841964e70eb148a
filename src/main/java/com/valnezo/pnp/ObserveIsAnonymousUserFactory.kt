/*
 * Builds an ObserveIsAnonymousUser for Koin, resolving its single constructor argument from the
 * given scope by the parameter's type.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.profile.ObserveIsAnonymousUser
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ObserveIsAnonymousUserFactory {

    operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ObserveIsAnonymousUser =
        ObserveIsAnonymousUser(scope.get())

}
