/*
 * Koin definition for ShareByEmail, building ShareByEmailImpl from the scope's
 * AuthenticatedExecutor and NonCancellableTask.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.data.perso.email.ShareByEmail
import com.valnezo.pnp.network.perso.ShareByEmailImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShareByEmailDefinition : Function2<Scope, DefinitionParameters, ShareByEmail> {

    /**
     * The argument order, executor then task, matches RemovePersoDefinition and must follow
     * ShareByEmailImpl's constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShareByEmail = ShareByEmailImpl(
        scope.get<AuthenticatedExecutor>(),
        scope.get<NonCancellableTask>(),
    )
}
