/*
 * Builds an IsRecordingNamePronunciationEnabled from the scope's unqualified Database, matching
 * the Scope-and-parameters function shape Koin uses for definitions. invoke never reads its
 * parameters argument.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.pronunciation.IsRecordingNamePronunciationEnabled

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object IsRecordingNamePronunciationEnabledFactory : Function2<Scope, DefinitionParameters,
    IsRecordingNamePronunciationEnabled> {

  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): IsRecordingNamePronunciationEnabled
      = IsRecordingNamePronunciationEnabled(
    database = scope.get(clazz = Database::class, qualifier = null, parameters = null)
  )
}
