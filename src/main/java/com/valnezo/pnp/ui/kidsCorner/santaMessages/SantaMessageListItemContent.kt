/*
 * Renders one entry of a lazy list of years as a white bordered card and a trailing spacer,
 * outlining the selected year in the primary color and the rest in a weak stroke color. The class
 * implements the indexed item-content lambda type, so an instance serves directly as a lazy list
 * item body that reads its year by index and reports taps through the callback.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

import java.time.Instant

private class SantaMessageListItemContent(
    private val items: List<Instant>,
    private val yearSelected: Instant,
    private val onYearSelected: (Instant) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        val cardElevation = CardDefaults.cardElevation(4.dp)
        // Instant equality compares exact moments, so only an item identical to the selected
        // instant is highlighted.
        val cardBorderColor = if (item == yearSelected) {
            getColorFromAttribute(R.attr.colorPrimary)
        } else {
            getColorFromAttribute(R.attr.stroke_weak)
        }
        val cardBorder = BorderStroke(1.dp, cardBorderColor)
        // Content color matches the border, so card text picks up the same highlight whether
        // enabled or disabled.
        val cardColors =
            CardColors(Color.White, cardBorderColor, Color.White, cardBorderColor)
        val onClick =
            remember(onYearSelected, item) { { onYearSelected(item) } }
        Card(modifier = Modifier.clickable(onClick = onClick), colors = cardColors, elevation = cardElevation, border = cardBorder) {
            SantaMessageCardContent(year = item, yearSelected = yearSelected)
        }
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
    }
}
