/*
 * Draws a fixed error banner with a white warning icon and two lines of white text on the theme's
 * error colour with rounded corners. Icon and text column sit side by side and are aligned to the
 * top, and margin_mid sets all the spacing.
 */
package com.valnezo.pnp.ui.conversation.details.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

@Composable
@Preview
fun InProgressWarningCard() {
    // The shape here only clips the background fill; it does not clip the children.
    Row(
        modifier = Modifier
            .background(
                getColorFromAttribute(R.attr.error),
                shape = RoundedCornerShape(8.dp),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The size is set before padding, so the whole icon box is 52dp and the glyph is drawn in
        // what is left after margin_mid is taken from the start and top; a null description marks
        // the icon as decorative for accessibility services.
        Icon(
            Icons.Filled.Warning,
            contentDescription = null,
            modifier = Modifier
                .size(52.dp)
                .padding(
                    start = dimensionResource(R.dimen.margin_mid),
                    top = dimensionResource(R.dimen.margin_mid),
                ),
            tint = Color.White,
        )
        // The column has margin_mid on all four sides, which also keeps the text apart from the
        // icon.
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.margin_mid),
                top = dimensionResource(R.dimen.margin_mid),
                end = dimensionResource(R.dimen.margin_mid),
                bottom = dimensionResource(R.dimen.margin_mid),
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Something went wrong", style = MaterialTheme.typography.labelMedium.copy(
                    color = Color.White,
                )
            )
            // Weight W300 makes the body line lighter than the heading, which uses the same
            // labelMedium style.
            Text(
                text = "We are working quickly to resolve this issue. Thank you for your patience.",
                style = MaterialTheme.typography.labelMedium.copy(
                    color = Color.White,
                    fontWeight = FontWeight.W300
                )
            )
        }
    }
}
