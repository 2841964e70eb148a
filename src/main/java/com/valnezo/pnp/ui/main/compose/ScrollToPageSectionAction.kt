/*
 * Makes the same immediate jump as scrollToPageAction, suspending until the pager shows the given
 * index.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPageSectionAction(pagerState: PagerState, index: Int) {
    pagerState.scrollToPage(index)
}
