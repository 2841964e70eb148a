/*
 * Builds an ObserveLatestPhoneNumber around the Database that the given Koin scope resolves,
 * creating a new instance every time invoke runs.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.ObserveLatestPhoneNumber
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveLatestPhoneNumberFactory : Function2<Scope, DefinitionParameters, ObserveLatestPhoneNumber> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveLatestPhoneNumber {
        return ObserveLatestPhoneNumber(scope.get<Database>())
    }
}
