/*
 * Creates a CreatePersoViewModel in two steps: it first builds the Factory from scope-resolved use
 * cases and the first definition parameter, then calls create with the second parameter and the
 * scope.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.create_perso.CreatePersoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CreatePersoViewModelFactoryDefinition :
    (Scope, DefinitionParameters) -> CreatePersoViewModel {
    /**
     * Both parameters are read by position, so the saved state handle must come first and the
     * value handed to create second; a missing one makes Koin throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreatePersoViewModel =
        CreatePersoViewModel.Factory(
            savedStateHandle = parameters.component1(),
            createNewRecipient = scope.get(),
            updateRecipient = scope.get(),
            createPersoUseCaseFactory = scope.get(),
            editPersoUseCase = scope.get(),
            fetchInitialFormValuesFactory = scope.get(),
            observeEcomProducts = scope.get(),
            getUserTags = scope.get(),
            analyticsFacade = scope.get(),
        ).create(parameters.component2(), scope)
}
