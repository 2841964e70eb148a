/*
 * Suspends until the pager has jumped, without animation, to the given page index.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPageAction(pagerState: PagerState, index: Int) {
    pagerState.scrollToPage(index)
}
