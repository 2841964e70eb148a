package com.valnezo.pnp.ui.forms.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

import com.valnezo.pnp.ui.forms.CreatePersoViewState

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.pagerScrollEffect(
    pagerState: PagerState,
    state: State<CreatePersoViewState>
) {

    // Keep the pager in sync with the page held by the view state
    if( pagerState.currentPage != state.value.currentPage)
    {
        // Suspends until the scroll animation ends. The check above skips it when the pager
        // already shows the page.
        pagerState.animateScrollToPage(state.value.currentPage)
    }
}
