/*
 * Creates a SingingLessonsViewModel from the Android context registered with Koin, plus a locale
 * manager and an asset-URL source taken from the scope.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.perso.kids_corner.singing_lessons.SingingLessonsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SingingLessonsViewModelDefinition :
    (Scope, DefinitionParameters) -> SingingLessonsViewModel {
    /**
     * It takes the same dependencies as the Mrs Claus stories definition, and androidContext()
     * throws if Koin started without an Android context.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SingingLessonsViewModel =
        SingingLessonsViewModel(
            context = scope.androidContext(),
            localeManager = scope.get(),
            cachingGetAssetUrls = scope.get(),
        )
}
