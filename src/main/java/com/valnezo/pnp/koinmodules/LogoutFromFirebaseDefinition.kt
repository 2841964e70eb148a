/*
 * Koin definition that returns whatever createLogoutFromFirebase builds; it neither reads the
 * scope nor the parameters, so it depends on no other definitions.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.data.auth.LogoutFromFirebase
import com.valnezo.pnp.services.createLogoutFromFirebase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LogoutFromFirebaseDefinition: Function2<Scope, DefinitionParameters, LogoutFromFirebase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): LogoutFromFirebase {
        return createLogoutFromFirebase()
    }
}
