/*
 * For each emitted perso, fetches the locales. Only when that fetch succeeds does it record the
 * perso's download flag on the model, store a loaded state, and start observing the perso's
 * status. A Failure leaves the model untouched and drops that perso.
 */
package com.valnezo.pnp.ui.player

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.data.configuration.GetLocale
import com.valnezo.pnp.data.perso.VideoPersoDto
import kotlinx.coroutines.flow.FlowCollector

internal class PersoLocaleCollector(
    private val getLocale: GetLocale,
    private val model: VideoPlayerViewModel,
) : FlowCollector<VideoPersoDto> {
    override suspend fun emit(value: VideoPersoDto) {
        when (val result = getLocale()) {
            is Success -> {
                model.downloadPermitted = value.canDownload
                model.stateStore.setState(
                    PersoLoadedState(
                        perso = value,
                        locales = result.value,
                    )
                )
                // Status observation starts only after the loaded state has been stored.
                model.observePersoStatus(model.persoId)
            }
            is Failure -> Unit
        }
    }
}
