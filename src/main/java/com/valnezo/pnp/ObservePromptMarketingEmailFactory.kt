/*
 * Supplies ObservePromptMarketingEmail to Koin, constructing it with the unqualified Database from
 * the scope. Nothing from the incoming DefinitionParameters reaches the lookup or the constructor.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.ObservePromptMarketingEmail

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObservePromptMarketingEmailFactory : Function2<Scope, DefinitionParameters, ObservePromptMarketingEmail> {

  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ObservePromptMarketingEmail = ObservePromptMarketingEmail(
    database = scope.get(clazz = Database::class, qualifier = null, parameters = null)
  )
}
