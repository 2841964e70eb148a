/*
 * Gives Koin a definition function that builds ObserveEcomPayments from the Database and
 * GetServiceType resolved in the requesting scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.ecommerce.ObserveEcomPayments
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveEcomPaymentsDefinition : (Scope, DefinitionParameters) -> ObserveEcomPayments {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveEcomPayments {
        // Argument order must stay Database first, then GetServiceType, to match the constructor.
        return ObserveEcomPayments(
            scope.get(Database::class, null, null),
            scope.get(GetServiceType::class, null, null)
        )
    }
}
