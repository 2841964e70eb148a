/*
 * Shows a fixed notice row with an error-tinted warning icon next to the text of the
 * tts_youCannotGoBack_lbl resource. It takes no parameters and is also marked for preview.
 */
package com.valnezo.pnp.ui.conversation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

@Preview
@Composable
fun BackPressedInfoView() {
    // Modifier order matters: the first padding is an outer margin, clip and background then paint
    // a rounded translucent white card, and the second padding insets the content, so the icon
    // sits margin_mid inside the card and two margin_mid in from the row's outer edge.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.margin_mid))
            .clip(shape = RoundedCornerShape(8.dp))
            .background(Color.White.copy(alpha = 0.7f))
            .padding(dimensionResource(id = R.dimen.margin_mid))
    ) {
        // The null contentDescription leaves the icon out for screen readers, so the message rests
        // on the text alone; the tint comes from the theme's error attribute.
        Icon(imageVector = Icons.Default.ErrorOutline, contentDescription = null, tint = getColorFromAttribute(R.attr.error))
        // A square spacer that gives a horizontal gap of margin_small between the icon and the
        // text.
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
        Text(stringResource(id = R.string.tts_youCannotGoBack_lbl))
    }
}
