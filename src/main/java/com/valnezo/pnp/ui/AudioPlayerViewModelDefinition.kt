/*
 * Registers a Koin view-model factory that builds AudioPlayerViewModel from a PersoId passed in at
 * injection time, plus two call use cases resolved from the container.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.perso.call.DeleteScheduledCall
import com.valnezo.pnp.data.perso.call.GetCallHistory
import com.valnezo.pnp.ui.parent.perso.AudioPlayerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val AudioPlayerViewModelDefinition: Module.() -> Unit = {
    viewModel { (persoId: PersoId) ->
        AudioPlayerViewModel(
            persoId, get<GetCallHistory>(), get<DeleteScheduledCall>()
        )
    }
}
