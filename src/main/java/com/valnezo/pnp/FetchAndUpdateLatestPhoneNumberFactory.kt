/*
 * Builds a FetchAndUpdateLatestPhoneNumber from the scope's FetchLatestPhoneNumber and Database.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.FetchAndUpdateLatestPhoneNumber
import com.valnezo.pnp.data.perso.FetchLatestPhoneNumber
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FetchAndUpdateLatestPhoneNumberFactory : Function2<Scope, DefinitionParameters, FetchAndUpdateLatestPhoneNumber> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchAndUpdateLatestPhoneNumber {
        // Each scope.get throws if the passed scope has no definition for the requested type, so
        // construction fails before the object exists.
        return FetchAndUpdateLatestPhoneNumber(scope.get<FetchLatestPhoneNumber>(),
            scope.get<Database>())
    }
}
