package com.valnezo.pnp.ui.myCreations.compose

import androidx.compose.foundation.pager.PagerState
import com.valnezo.pnp.ui.myCreations.MyCreationMainViewState

// The target page shifts by one when the draft section is shown.
private suspend fun scrollPagerToDraftState(
    pagerState: PagerState,
    loadedState: MyCreationMainViewState.Loaded,
) {
    // Uses the pager's default animation spec, not the 300 ms tween in scrollPagerToPage.
    pagerState.animateScrollToPage(if (loadedState.showDraftSection) 1 else 0)
}
