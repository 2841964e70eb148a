/*
 * Draws a small rounded tag showing an optional white icon followed by white semi-bold small text,
 * on a background color read from the theme attribute dark_layer. Its padding comes from fixed
 * spacers rather than a padding modifier: 2dp above and below the row, 4dp at the left and right
 * ends, and 4dp between the icon and the text.
 */
package com.valnezo.pnp.ui.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.CallSplit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

/**
 * Both parameters have defaults, which is what lets the preview annotation render it with no
 * arguments, showing the split icon and the default label.
 */
@Composable
@Preview
fun MyCreationTag(withIcon: ImageVector? = Icons.AutoMirrored.Filled.CallSplit, text: String = "With Call") {
    Column(
        modifier = Modifier.background(getColorFromAttribute(R.attr.dark_layer),
            shape = RoundedCornerShape(4.dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This 2dp spacer and the one after the row form the top and bottom inset, so the tag's
        // height is 4dp plus the row's height.
        Spacer(Modifier.size(2.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(Modifier.size(4.dp))
            // Passing null for withIcon drops both the icon and the spacer after it, so the text
            // then starts 4dp from the left edge rather than 20dp (4 + 12 + 4).
            if (withIcon != null) {
                Icon(
                    withIcon, null,
                    modifier = Modifier.size(12.dp),
                    tint = Color.White
                )
                Spacer(Modifier.size(4.dp))
            }
            // The style copies bodySmall and overrides only color and weight, so the font size and
            // line height still follow the theme's typography.
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = text,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = Color.White,
                    fontWeight = FontWeight.W600
                )
            )
            // This trailing spacer matches the leading 4dp one, keeping the text inset equal on
            // both sides.
            Spacer(Modifier.size(4.dp))
        }
        Spacer(Modifier.size(2.dp))
    }
}
