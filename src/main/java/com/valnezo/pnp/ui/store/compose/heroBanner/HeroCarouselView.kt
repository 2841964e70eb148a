/*
 * Shows a swipeable carousel of hero cards, one page per widget, where pages away from the current
 * one are squashed vertically. For each page, the pager's current page and drag fraction give a
 * signed distance clamped to -1..1. That distance maps to a vertical scale between 0.8 and 1,
 * which is animated and then applied through a graphics layer. Each page draws HeroCard for the
 * widget at its index, passing on the shared click, profile, asset and upsell arguments.
 */
package com.valnezo.pnp.ui.store.compose.heroBanner

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.profile.ProfileDto
import kotlin.math.abs
import kotlin.ranges.coerceIn

@Composable
fun HeroCarouselView(
    widgets: List<WidgetDto>,
    onClick: (WidgetDto) -> Unit,
    dto: ProfileDto?,
    assetUrls: AssetUrls,
    openUpsell: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before the pager state is created means an empty list draws nothing at all.
    if (widgets.isEmpty()) return
    // The page count lambda reads widgets.size, so the pager's page count follows the list it was
    // given.
    val pagerState = rememberPagerState(pageCount = { widgets.size })
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalPager(
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.margin_mid)),
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(230.dp),
            beyondViewportPageCount = 3,
            pageSpacing = 10.dp
        ) { pageIndex ->

            val currentPageOffset =
                (pagerState.currentPage - pageIndex + pagerState.currentPageOffsetFraction).coerceIn(
                    -1f,
                    1f
                )

            // With current page 2 and fraction 0.25, page 2 gets offset 0.25 and scale 0.8 + 0.75
            // * 0.2 = 0.95. Page 3 gets offset -0.75 and scale 0.85. Pages two or more away are
            // clamped to offset ±1, giving 0.8.
            val scale =
                0.8f + ((1f - abs(currentPageOffset).coerceIn(0f, 1f)) * 0.2f) // full size at 1f, small at 0.8f

            // Animate scale for smoother transition
            val animatedScale by animateFloatAsState(
                targetValue = scale,
                label = "heroScale"
            )

            // Apply scale
            Box(
                modifier = Modifier.graphicsLayer {
                    // Only the height is scaled, so side cards keep their full width and shrink
                    // vertically.
                    scaleY = animatedScale
                }
            ) {
                HeroCard((widgets[pageIndex]), onClick, dto, assetUrls, openUpsell)
            }
        }
    }
}
