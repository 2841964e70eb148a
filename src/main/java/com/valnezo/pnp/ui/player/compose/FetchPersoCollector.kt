/*
 * Collects a Unit signal flow and refetches the perso each time. If the hot-days group was
 * visible, it unblocks and hides that group; otherwise it refreshes the perso cache.
 */
package com.valnezo.pnp.ui.player.compose

import android.app.Activity
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ui.player.VideoPlayerViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class FetchPersoCollector(
    private val viewModel: VideoPlayerViewModel,
    private val persoId: PersoId,
    private val activity: Activity,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        viewModel.fetchPerso(persoId, activity)

        // This is read after fetchPerso returns, so it reflects the state at that moment.
        val hotDaysWasVisible = viewModel.uiState.value.isHotDaysVisible
        if (hotDaysWasVisible) {
            viewModel.setIsHotDaysBlocked(false)
            viewModel.setHotDaysGroupVisible(false)
        } else {
            viewModel.refreshPersoCache()
        }
    }
}
