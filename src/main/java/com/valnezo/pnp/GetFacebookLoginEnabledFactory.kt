/*
 * Builds a GetFacebookLoginEnabled whose only constructor argument comes from scope.get(), with
 * its type inferred from that parameter.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.configuration.GetFacebookLoginEnabled

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GetFacebookLoginEnabledFactory: Function2<Scope, DefinitionParameters, GetFacebookLoginEnabled> = { parameterHolder, parameters -> GetFacebookLoginEnabled(parameterHolder.get()) }
