/*
 * Turns pager page changes into a snapshot flow, drops repeats, and lets PageSelectionCollector
 * report pages that differ from the view state.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.CreatePersoViewState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collecting a snapshotFlow never completes on its own, so this suspends until the calling
 * coroutine is cancelled.
 */
suspend fun CoroutineScope.pagerPageEffect(
    pagerState: PagerState,
    viewModel: CreatePersoViewModel,
    state: State<CreatePersoViewState>
) {

    // Report pages the user swiped to back to the view model
    snapshotFlow { pagerState.currentPage }
        .distinctUntilChanged()
        .collect(PageSelectionCollector(viewModel, state))

}
