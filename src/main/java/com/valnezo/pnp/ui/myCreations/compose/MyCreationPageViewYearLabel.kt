/*
 * Draws one year label. The year is formatted by yearString, padded using dimension resources, and
 * drawn in the theme's titleMedium style. Its color depends on whether this year equals the
 * selected year.
 */
package com.valnezo.pnp.ui.myCreations.compose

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

class MyCreationPageViewYearLabel(
    private val year: Instant,
    private val yearSelected: Instant?
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val text = yearString(year)
        val modifier = Modifier.padding(
            start = dimensionResource(R.dimen.margin_mid),
            top = dimensionResource(R.dimen.margin_small),
            end = dimensionResource(R.dimen.margin_mid),
            bottom = dimensionResource(R.dimen.margin_small),
        )
        val mergedStyle = MaterialTheme.typography.titleMedium
        // The selected year is highlighted with the primary color
        val color = if (year == yearSelected) {
            getColorFromAttribute(R.attr.colorPrimary)
        } else {
            // A null yearSelected matches no year, so when nothing is selected every label is
            // drawn black.
            Color.Black
        }
        // Copying the style keeps the theme's font settings and overrides only the color, so label
        // size still follows the theme.
        Text(
            text = text,
            modifier = modifier,
            style = mergedStyle.copy(color = color),
        )
    }
}
