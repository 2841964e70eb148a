/*
 * Builds an EmailBottomViewModel for Koin with one resolved dependency and ignores the definition
 * parameters.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.data.store.SubscribeEmail
import com.valnezo.pnp.ui.store.EmailBottomViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmailBottomViewModelFactory : Function2<Scope, DefinitionParameters, EmailBottomViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): EmailBottomViewModel {
        // If SubscribeEmail has no definition in the scope, this lookup throws and no view model
        // is built.
        return EmailBottomViewModel(
            scope.get<SubscribeEmail>(null, null)
        )
    }
}
