/*
 * Draws a full-width card that tells the user the site is partly down and some features are
 * unavailable. All of its text comes from string resources, and its colours come from a colour
 * resource and theme attributes. A single rounded shape is shared by the shadow, clip, background
 * and border. Inside the card, an icon, a headline and a body line are stacked and centred.
 */
package com.valnezo.pnp.ui.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

@Composable
fun GlobalError(modifier: Modifier = Modifier) {
    // Reusing one shape keeps the shadow, clip, fill and border on the same 16dp corners.
    val shape = RoundedCornerShape(16.dp)
    // Order matters here. The caller's modifier is applied first, and padding comes last. That way
    // padding insets only the content, and the 3dp error-coloured border stays at the card's outer
    // edge.
    Box(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(4.dp, shape, clip = true)
            .clip(shape)
            .background(colorResource(id = R.color.white), shape)
            .border(
                BorderStroke(3.dp, getColorFromAttribute(R.attr.error)),
                shape,
            )
            .padding(horizontal = 24.dp, vertical = 29.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The Box places the Column at top-start, and the Column centres its own children
        // horizontally.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The icon has a null contentDescription, so accessibility services skip it. The text
            // below carries the meaning.
            Image(
                painter = painterResource(id = R.drawable.ic_exclamation),
                contentDescription = null,
                modifier = Modifier.wrapContentSize(),
            )
            Spacer(Modifier.height(24.dp))
            // The headline uses titleLarge in bold, coloured from the theme's text_strong
            // attribute.
            Text(
                text = stringResource(id = R.string.general_errorMessages_partialSiteOutage_lbl),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge.copy(
                    color = getColorFromAttribute(R.attr.text_strong),
                    fontWeight = FontWeight.Bold,
                ),
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.general_errorMessages_featuresUnavailable_lbl),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = getColorFromAttribute(R.attr.text_strong),
                ),
            )
        }
    }
}

/**
 * The preview calls GlobalError with its default Modifier.
 */
@Composable
@Preview(showBackground = true)
private fun GlobalErrorPreview() {
    GlobalError()
}
