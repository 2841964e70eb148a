/*
 * A Koin definition that builds CheckAccountExistImpl on the anonymous executor, whose
 * ChannelFactory gets no authorization interceptor. The definition parameters are unused.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.auth.CheckAccountExist
import com.valnezo.pnp.network.auth.CheckAccountExistImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckAccountExistDefinition: Function2<Scope, DefinitionParameters, CheckAccountExist> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): CheckAccountExist = CheckAccountExistImpl(
        executor = scope.get<AnonymousExecutor>()
    )
}
