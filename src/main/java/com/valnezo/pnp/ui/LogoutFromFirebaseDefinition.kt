/*
 * Delegates entirely to createLogoutFromFirebase and needs nothing from the Koin scope or its
 * parameters.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.services.createLogoutFromFirebase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val logoutFromFirebaseDefinition: Scope.(DefinitionParameters) -> LogoutFromFirebase = {
   createLogoutFromFirebase()
}
