/*
 * Builds GetBirthdayUpsellCodeImpl for Koin on top of the AuthenticatedExecutor from the scope,
 * which carries token refresh, expiry checks and error handling.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.perso.GetBirthdayUpsellCode
import com.valnezo.pnp.network.perso.GetBirthdayUpsellCodeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetBirthdayUpsellCodeFactory :
    Function2<Scope, DefinitionParameters, GetBirthdayUpsellCode> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBirthdayUpsellCode {
        return GetBirthdayUpsellCodeImpl(
            clientEx = scope.get<AuthenticatedExecutor>()
        )
    }
}
