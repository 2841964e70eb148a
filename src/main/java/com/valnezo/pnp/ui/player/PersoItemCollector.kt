/*
 * For each Unit emission, reloads the perso item selected by the model's persoId. A Failure result
 * posts a shouldGoBack event, and a Success result needs no further handling here.
 */
package com.valnezo.pnp.ui.player

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.state.postEvent
import kotlinx.coroutines.flow.FlowCollector

internal class PersoItemCollector(
    private val model: VideoPlayerViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        when (model.getPersoItem(model.persoId)) {
            is Success -> {
            }
            is Failure -> {
                model.shouldGoBack.postEvent()
            }
        }
    }
}
