/*
 * Renders a short label as an uppercase badge with rounded corners, a drop shadow and a colored
 * fill, or renders nothing at all when the label is blank. The previewable function at the end
 * shows it with a sample word.
 */
package com.valnezo.pnp.ui.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank

@Composable
fun NewBadge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.newBadgeBlue),
    contentColor: Color = Color.White
) {
    // Returning before any composable is emitted means a blank label takes no space, and the
    // caller's modifier is not applied to anything.
    if (text.isEmptyOrBlank()) {
        return
    }

    val shape = RoundedCornerShape(4.dp)
    // The modifier order matters: the shadow and the background share one shape, and the padding
    // is applied last, so the fill covers the 10dp by 4dp padding around the text. Text longer
    // than two lines is cut off with an ellipsis.
    Text(
        modifier = modifier
            .shadow(2.dp, shape)
            .background(color, shape)
            .padding(horizontal = 10.dp, vertical = 4.dp),
        text = text.toUpperCase(Locale.current),
        color = contentColor,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.5.sp,
        textAlign = TextAlign.Center,
        lineHeight = 14.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.labelSmall,
    )
}

@Preview
@Composable
private fun NewBadgePreview() {
    NewBadge("New")
}
