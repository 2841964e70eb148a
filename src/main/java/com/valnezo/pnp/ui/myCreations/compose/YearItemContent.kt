/*
 * Renders one clickable card for a year in a lazy list, highlighted when its Instant equals the
 * selected one. The list invokes an instance once per index. Each call reads items[index], picks
 * the border and content colors by comparing that year with yearSelected, and reports taps through
 * onYearSelected. The highlight changes only when a new instance is built with a new yearSelected.
 */
package com.valnezo.pnp.ui.myCreations.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import java.time.Instant

// Item content of the year list, as passed to LazyListScope.items
internal class YearItemContent(
    private val items: List<Instant>,
    private val yearSelected: Instant,
    private val onYearSelected: (year: Instant) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie in 0 until items.size, or this throws IndexOutOfBoundsException.
        val year = items[index]
        val elevation: CardElevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        val colors: CardColors
        // Matching uses Instant equality, so a card counts as selected only for the exact same
        // instant as yearSelected.
        val stroke = BorderStroke(
            1.dp,
            if (year == yearSelected) getColorFromAttribute(R.attr.colorPrimary) else getColorFromAttribute(R.attr.stroke_weak)
        )
        // Only the content colors differ between the branches. The container stays opaque white in
        // both, and the disabled pair mirrors the enabled one.
        if (year == yearSelected) {
            colors = CardColors(
                containerColor = Color(0xFFFFFFFF),
                contentColor = getColorFromAttribute(R.attr.colorPrimary),
                disabledContainerColor = Color(0xFFFFFFFF),
                disabledContentColor = getColorFromAttribute(R.attr.colorPrimary)
            )
        } else {
            colors = CardColors(
                containerColor = Color(0xFFFFFFFF),
                contentColor = getColorFromAttribute(R.attr.stroke_weak),
                disabledContainerColor = Color(0xFFFFFFFF),
                disabledContentColor = getColorFromAttribute(R.attr.stroke_weak)
            )
        }
        // Tapping passes this card's own year to the callback, even when it is already selected.
        Card(
            modifier = Modifier.clickable(
                onClick = { onYearSelected(year) }
            ),
            colors = colors,
            elevation = elevation, border = stroke,
            content = YearCardContent(year, yearSelected),
        )
        // The spacer after each card adds a margin_small gap, including after the last item.
        Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_small)))
    }
}
