/*
 * Builds a KinderFindOutMoreViewModel for Koin from four dependencies resolved from the scope:
 * asset URLs, a locale manager, a URL mapper and analytics. Definition parameters are ignored.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.partnership.kinder.KinderFindOutMoreViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object KinderFindOutMoreViewModelDefinition : (Scope, DefinitionParameters) -> KinderFindOutMoreViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = KinderFindOutMoreViewModel(
        cachingGetAssetUrls = scope.get(),
        localeManager = scope.get(),
        urlMapper = scope.get(),
        analytics = scope.get(),
    )
}
