/*
 * Builds VerdictUpdatePlayerViewModel from a pending call request and a verdict update passed by
 * the caller, with call creation and verdict-status observation resolved from Koin.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.data.perso.VerdictUpdateDto
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.ui.parent.perso.verdict_update.VerdictUpdatePlayerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are taken by position, so the PendingCallRequestDto must precede the
 * VerdictUpdateDto.
 */
val verdictUpdatePlayerViewModelDefinition: Scope.(DefinitionParameters) -> VerdictUpdatePlayerViewModel = { (pendingCall: PendingCallRequestDto, verdictUpdate: VerdictUpdateDto) ->
    VerdictUpdatePlayerViewModel(
        pendingCall = pendingCall,
        verdict = verdictUpdate,
        createCall = get(),
        observeVerdictUpdateStatus = get(),
    )
}
