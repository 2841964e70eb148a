/*
 * Suspends while the pager animates its scroll to the given page.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

import androidx.compose.foundation.pager.PagerState

suspend fun animateToPage(
    pagerState: PagerState,
    index: Int,
) {
    pagerState.animateScrollToPage(index)
}
