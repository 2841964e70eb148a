/*
 * Builds a MrsClausStoriesViewModel from the Android context held by Koin, plus a locale manager
 * and an asset-URL source that are both resolved from the scope.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.perso.kids_corner.singing_lessons.MrsClausStoriesViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MrsClausStoriesViewModelDefinition :
    (Scope, DefinitionParameters) -> MrsClausStoriesViewModel {
    /**
     * androidContext() fails when Koin has no Android context registered, so startup must provide
     * one.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MrsClausStoriesViewModel =
        MrsClausStoriesViewModel(
            context = scope.androidContext(),
            localeManager = scope.get(),
            cachingGetAssetUrls = scope.get(),
        )
}
