/*
 * Creates a DanceGameViewModel from three dependencies resolved from the scope, the Android
 * context and the billing repository, ignoring the definition parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.ui.kidsCorner.dancingGame.DanceGameViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DanceGameViewModelDefinition : (Scope, DefinitionParameters) -> DanceGameViewModel {

    override fun invoke(scope: Scope, it: DefinitionParameters): DanceGameViewModel {
        // androidContext() works only if a context was registered when Koin started; the explicit
        // BillingRepository type argument fixes that last lookup's type instead of leaving it to
        // inference.
        return DanceGameViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.androidContext(),
            scope.get<BillingRepository>()
        )
    }
}
