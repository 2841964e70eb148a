/*
 * Builds a ShouldShowBuyingButtons for Koin from the unqualified Database in the calling scope.
 * The Database lookup runs on every call to invoke.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.ShouldShowBuyingButtons

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShouldShowBuyingButtonsFactory : Function2<Scope, DefinitionParameters, ShouldShowBuyingButtons> {

  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ShouldShowBuyingButtons = ShouldShowBuyingButtons(
    database = scope.get(clazz = Database::class, qualifier = null, parameters = null)
  )
}
