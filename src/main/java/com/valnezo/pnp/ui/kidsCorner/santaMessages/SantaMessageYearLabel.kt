/*
 * Draws a year heading inside a column and highlights it when it matches the selected year. The
 * text comes from yearString and the spacing comes from dimension resources.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import java.time.Instant

/**
 * year is the heading's own value, and yearSelected is compared against it only to choose the text
 * color.
 */
internal class SantaMessageYearLabel(private val year: Instant, private val yearSelected: Instant) :
    @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        Text(
            text = yearString(year),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.margin_mid),
                top = dimensionResource(R.dimen.margin_small),
                end = dimensionResource(R.dimen.margin_mid),
                bottom = dimensionResource(R.dimen.margin_small)
            ),
            // The selected year is highlighted with the theme's primary color
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (year == yearSelected) {
                    getColorFromAttribute(R.attr.colorPrimary)
                } else {
                    Color.Black
                }
            )
        )
    }
}
