/*
 * Animates a pager to the given page index over 300 milliseconds with fast-out-slow-in easing, in
 * place of the pager's default animation.
 */
package com.valnezo.pnp.ui.myCreations.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

private suspend fun scrollPagerToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index, animationSpec = tween(300, easing = FastOutSlowInEasing))
}
