package com.valnezo.pnp.ui.store.compose.cardsList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.ImageWidget
import com.valnezo.pnp.R
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.WidgetDto

/**
 * Children of the box are stacked, so the 200dp spacer keeps the box at least that large, within
 * its constraints, while the row draws over it.
 */
val storeWidgetBox: @Composable BoxWithConstraintsScope.() -> Unit = {
    Spacer(modifier = Modifier.size(200.dp))
    LazyRow(
        contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.padding_small)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_small)),
        content = {
            items(5) {
                // Each card is 85% of the parent's maxWidth (400dp gives 340dp), which leaves room
                // for part of the next card to show.
                Box(
                    modifier = Modifier
                        .width(with(LocalDensity.current) { maxWidth * 0.85f }),
                    contentAlignment = Alignment.TopStart
                ) {
                    // All five cards are identical and built from fixed sample text. The second
                    // argument is an empty lambda, so calling it does nothing.
                    StoreWidget(
                        WidgetDto(
                            "magic_pass_promo_thumbnail",
                            listOf(
                                TokenAttributeWidget("includes_lbl", "Includes 100+ audiobooks"),
                                TokenAttributeWidget("button_lbl", "get magic pass")
                            ),
                            emptyList<TokenAttributeWidget>(),
                            emptyList<ImageWidget>()
                        ),
                        {},
                        LoremIpsum(5).values.first()
                    )
                }
            }
        }
    )
}
