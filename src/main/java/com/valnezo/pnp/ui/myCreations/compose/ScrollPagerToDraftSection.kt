package com.valnezo.pnp.ui.myCreations.compose

import androidx.compose.foundation.pager.PagerState
import com.valnezo.pnp.ui.myCreations.MyCreationMainViewState

// The target page shifts by one when the draft section is shown.
private suspend fun scrollPagerToDraftSection(
    pagerState: PagerState,
    loadedState: MyCreationMainViewState.Loaded,
) {
    // Always one page past scrollPagerToDraftState's target, whichever value showDraftSection has.
    pagerState.animateScrollToPage(if (loadedState.showDraftSection) 2 else 1)
}
