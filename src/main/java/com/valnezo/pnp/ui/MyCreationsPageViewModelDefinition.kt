/*
 * Assembles a MyCreationsPageViewModel from eight scope-resolved collaborators and one
 * caller-supplied product type. The collaborators cover premium and login state, fetching,
 * removal, flattening and its completion, storage, and upload events.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.perso.MyCreationsPageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyCreationsPageViewModelDefinition :
    (Scope, DefinitionParameters) -> MyCreationsPageViewModel {
    /**
     * The product type is read as the first definition parameter, and Koin throws if the caller
     * passes none.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyCreationsPageViewModel =
        MyCreationsPageViewModel(
            observeIsPremiumUser = scope.get(),
            observeIsUserLoggedIn = scope.get(),
            fetchMyCreations = scope.get(),
            removePerso = scope.get(),
            flattenPersoItem = scope.get(),
            storePerso = scope.get(),
            observeFlatteningCompleted = scope.get(),
            uploadStateChangeEventBus = scope.get(),
            storeProductType = parameters.component1(),
        )
}
