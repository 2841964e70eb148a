/*
 * Gives Koin a definition function that builds GetContextUpsell from three dependencies resolved
 * in the requesting scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.contextUpsell.FetchContextUpsell
import com.valnezo.pnp.data.ecommerce.contextUpsell.GetContextUpsell
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetContextUpsellDefinition : (Scope, DefinitionParameters) -> GetContextUpsell {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetContextUpsell {
        // Arguments follow the constructor order Database, FetchContextUpsell, IsUserLoggedIn;
        // each is looked up by class with no qualifier or parameters, so an unqualified definition
        // of each must be registered.
        return GetContextUpsell(
            scope.get(Database::class, null, null),
            scope.get(FetchContextUpsell::class, null, null),
            scope.get(IsUserLoggedIn::class, null, null)
        )
    }
}
