/*
 * Koin definition that builds a VerdictUpdatePlayerViewModel from a pending call request and a
 * verdict update supplied by the caller, plus two dependencies from the scope.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.data.perso.VerdictUpdateDto
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.ui.myCreations.verdictUpdate.VerdictUpdatePlayerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VerdictUpdatePlayerViewModelDefinition : Function2<Scope, DefinitionParameters, VerdictUpdatePlayerViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VerdictUpdatePlayerViewModel {
        // Positional destructuring: the request must be the first parameter and the verdict update
        // the second, otherwise the typed assignment fails.
        val (request: PendingCallRequestDto, verdictUpdate: VerdictUpdateDto) = parameters
        return VerdictUpdatePlayerViewModel(
            request,
            verdictUpdate,
            scope.get(),
            scope.get(),
        )
    }
}
