/*
 * Supplies Koin with a ChooseRecipientViewModel whose three data sources come from the scope and
 * whose create-flow flag comes from the caller.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.perso.ChooseRecipientViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChooseRecipientViewModelDefinition :
    (Scope, DefinitionParameters) -> ChooseRecipientViewModel {
    /**
     * The flag is read as the first definition parameter, and Koin throws when the caller passes
     * none.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChooseRecipientViewModel =
        ChooseRecipientViewModel(
            observeRecipients = scope.get(),
            observePagination = scope.get(),
            loadMoreData = scope.get(),
            isCreatePersoFlow = parameters.component1(),
        )
}
