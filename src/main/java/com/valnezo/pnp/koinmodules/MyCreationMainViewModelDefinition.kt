/*
 * Produces a MyCreationMainViewModel for Koin, filling all five constructor arguments from the
 * scope; callers cannot pass values through the definition parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.ui.myCreations.MyCreationMainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyCreationMainViewModelDefinition :
    (Scope, DefinitionParameters) -> MyCreationMainViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyCreationMainViewModel {
        // Every get() here is resolved once per invoke, so each new view model receives whatever
        // instances the scope returns at that moment.
        return MyCreationMainViewModel(
            getMyCreationsUpSell = scope.get(),
            updateMyCreationsUpSell = scope.get(),
            getUserTags = scope.get(),
            observePendingUploadsState = scope.get(),
            getContextUpsell = scope.get(),
        )
    }
}
