/*
 * A Koin definition that builds FetchBillingHistoryImpl from the authenticated executor and a
 * Database taken from the same scope. Database is not registered in the network module, so another
 * loaded module must provide it.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.Database
import com.valnezo.pnp.data.ecommerce.FetchBillingHistory
import com.valnezo.pnp.network.ecommerce.FetchBillingHistoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FetchBillingHistoryDefinition: Function2<Scope, DefinitionParameters, FetchBillingHistory> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): FetchBillingHistory = FetchBillingHistoryImpl(
        executor = scope.get<AuthenticatedExecutor>(),
        database = scope.get<Database>()
    )
}
