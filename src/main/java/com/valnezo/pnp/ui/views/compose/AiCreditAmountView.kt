/*
 * Draws a rounded, bordered row holding an icon loaded from a URL, a gap and a bold label that
 * ends with the credit count; a tap anywhere on the row's content calls the supplied callback. The
 * order of the caller's modifier and this one's chain sets the row's look and its tap area.
 */
package com.valnezo.pnp.ui.views.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

@Composable
fun CreditBalanceLayout(
    modifier: Modifier = Modifier,
    creditBalanceIconUrl: String = "https://assets.example/rc/default/credit-balance-icon.png",
    creditBalance: Int = 10,
    onViewClicked: () -> Unit,
) {
    // Clipping comes before the border, so both use the same 16dp corners. Because clickable comes
    // after padding, the tap target and ripple cover only the area inside the padding.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                color = getColorFromAttribute(R.attr.stroke_strong),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(dimensionResource(id = R.dimen.padding_6))
            .clickable {
                onViewClicked()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The icon's width is 7% of the row's maximum width, and aspectRatio makes it square, so a
        // 400dp width gives a 28dp icon.
        ResizableAsyncImage(
            url = creditBalanceIconUrl,
            modifier = Modifier
                .fillMaxWidth(fraction = 0.07f)
                .aspectRatio(
                    ratio = 1f
                ),
            context = LocalContext.current,
        )

        Spacer(Modifier.size(dimensionResource(id = R.dimen.padding_medium)))

        // The count is joined to the label with one space, so a balance of 10 appends " 10".
        Text(
            text = stringResource(R.string.storiesStore_AICreditBalance_lbl) + " " + creditBalance,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontWeight = FontWeight.Bold
            )
        )
    }
}
