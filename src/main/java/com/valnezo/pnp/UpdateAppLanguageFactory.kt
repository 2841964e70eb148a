/*
 * Builds an UpdateAppLanguage, resolving its single dependency by type from the scope and leaving
 * the definition parameters unused.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.language.UpdateAppLanguage

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val UpdateAppLanguageFactory: Function2<Scope, DefinitionParameters, UpdateAppLanguage> = { parameterHolder, parameters -> UpdateAppLanguage(parameterHolder.get()) }
