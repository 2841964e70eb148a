/*
 * A Koin definition that builds SendRedeemCodeRequestImpl on the shared authenticated executor,
 * whose ChannelFactory adds GrpcAuthorizationInterceptor. Definition parameters are ignored.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.ecommerce.SendRedeemCodeRequest
import com.valnezo.pnp.network.ecommerce.SendRedeemCodeRequestImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SendRedeemCodeRequestDefinition: Function2<Scope, DefinitionParameters, SendRedeemCodeRequest> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): SendRedeemCodeRequest = SendRedeemCodeRequestImpl(
        executor = scope.get<AuthenticatedExecutor>()
    )
}
