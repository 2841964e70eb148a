/*
 * Builds an IsAnonymousUser for Koin, resolving its single constructor argument from the given
 * scope by type.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.profile.IsAnonymousUser
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IsAnonymousUserFactory {

    operator fun invoke(scope: Scope, parameters: DefinitionParameters): IsAnonymousUser =
        IsAnonymousUser(scope.get())
}
