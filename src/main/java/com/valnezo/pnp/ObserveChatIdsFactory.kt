/*
 * Builds an ObserveChatIds for Koin from the Database found in the calling scope. The qualifier
 * and the lookup parameters are both null.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.ObserveChatIds

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveChatIdsFactory : Function2<Scope, DefinitionParameters, ObserveChatIds> {

  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ObserveChatIds = ObserveChatIds(
    database = scope.get(clazz = Database::class, qualifier = null, parameters = null)
  )
}
