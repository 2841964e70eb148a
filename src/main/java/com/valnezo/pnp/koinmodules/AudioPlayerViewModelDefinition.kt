package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.perso.GetAndUpdatePersoItem
import com.valnezo.pnp.data.perso.ObserveCallPerso
import com.valnezo.pnp.data.perso.RemovePerso
import com.valnezo.pnp.data.perso.call.DeleteScheduledCall
import com.valnezo.pnp.data.perso.call.GetCallHistory
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.pusher.ObserveFlatteningCompleted
import com.valnezo.pnp.pusher.ObserveVerdictUpdateStatus
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// The first definition parameter is the id of the perso to play.
internal val AudioPlayerViewModelDefinition: Scope.(DefinitionParameters) -> AudioPlayerViewModel = { parameters ->
    AudioPlayerViewModel(
        persoId = parameters.component1<PersoId>(),
        removePerso = get<RemovePerso>(),
        getCallHistory = get<GetCallHistory>(),
        deleteScheduledCall = get<DeleteScheduledCall>(),
        getAndUpdatePersoItem = get<GetAndUpdatePersoItem>(),
        observeFlatteningCompleted = get<ObserveFlatteningCompleted>(),
        flattenPersoItem = get<FlattenPersoItem>(),
        observeCallPerso = get<ObserveCallPerso>(),
        observeCallStatus = get<ObserveVerdictUpdateStatus>()
    )
}
