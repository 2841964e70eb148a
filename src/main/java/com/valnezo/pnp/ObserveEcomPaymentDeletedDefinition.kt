/*
 * Gives Koin a definition function that builds ObserveEcomPaymentDeleted from the scope's Database
 * and GetServiceType.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.ecommerce.ObserveEcomPaymentDeleted
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveEcomPaymentDeletedDefinition : (Scope, DefinitionParameters) -> ObserveEcomPaymentDeleted {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ObserveEcomPaymentDeleted {
        // Uses the same two dependencies in the same order as the ObserveEcomPayments definition;
        // both are resolved by class with no qualifier.
        return ObserveEcomPaymentDeleted(
            scope.get(Database::class, null, null),
            scope.get(GetServiceType::class, null, null)
        )
    }
}
