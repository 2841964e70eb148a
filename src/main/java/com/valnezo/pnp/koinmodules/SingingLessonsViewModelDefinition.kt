/*
 * Creates a SingingLessonsViewModel from the Android context followed by two dependencies resolved
 * from the Koin scope.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.kidsCorner.singingLessons.SingingLessonsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SingingLessonsViewModelDefinition : (Scope, DefinitionParameters) -> SingingLessonsViewModel {

    override fun invoke(scope: Scope, it: DefinitionParameters): SingingLessonsViewModel {
        // The two trailing get() calls take their lookup types from the constructor's second and
        // third parameters, so changing those types changes which bindings are fetched.
        return SingingLessonsViewModel(
            scope.androidContext(),
            scope.get(),
            scope.get()
        )
    }
}
