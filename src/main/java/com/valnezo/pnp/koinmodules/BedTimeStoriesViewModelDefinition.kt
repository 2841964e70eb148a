/*
 * Builds a BedTimeStoriesViewModel for Koin. Its locale manager is resolved from the scope by
 * type, and the definition parameters are ignored.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.kidsCorner.bedTimeStories.BedTimeStoriesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BedTimeStoriesViewModelDefinition : (Scope, DefinitionParameters) -> BedTimeStoriesViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = BedTimeStoriesViewModel(
        localeManager = scope.get()
    )
}
