/*
 * Creates a MrsClausStoriesViewModel from the Android context and two dependencies resolved from
 * the Koin scope.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.parent.perso.kidsCorner.singingLessons.MrsClausStoriesViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MrsClausStoriesViewModelDefinition : (Scope, DefinitionParameters) -> MrsClausStoriesViewModel {

    override fun invoke(scope: Scope, it: DefinitionParameters): MrsClausStoriesViewModel {
        // The context comes first to match the constructor's order; androidContext() needs Koin to
        // have been started with a context.
        return MrsClausStoriesViewModel(
            scope.androidContext(),
            scope.get(),
            scope.get(),
        )
    }
}
