/*
 * Shows a dismissible white card that thanks a walk-up user. The card holds a title, a warning
 * banner, the phone number if one can be shown, and a button to the kids corner. The caller owns
 * all outcomes: the close icon and the button only invoke the two lambdas passed in. The only
 * state here is the remembered formatted number, which decides whether the number line appears at
 * all.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

import android.telephony.PhoneNumberUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpTheme
import java.util.Locale

/**
 * Pale fill behind the warning row. The icon tint and the warning text both use WarningTextColor
 * against it.
 */
private val WarningBackgroundColor = Color(0xFFFFF8E1)
private val WarningTextColor = Color(0xFFD08D28)

@Composable
fun ChpWalkupThankYouScreen(
    phoneNumber: String?,
    onDismiss: () -> Unit,
    onNavigateToKidsCorner: () -> Unit,
) {
    // Formatted for the device's country; null when no number was given
    val formattedPhoneNumber = remember(phoneNumber) {
        // remember is keyed on phoneNumber, so formatting reruns only when the raw string changes.
        // Besides a null input, PhoneNumberUtils.formatNumber itself returns null when it cannot
        // format the number for the given country, and the number line is then hidden as well.
        phoneNumber?.let {
            PhoneNumberUtils.formatNumber(
                it,
                Locale.getDefault().country
            )
        }
    }

    Card(
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.margin_large)),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_large))
        ) {
            // The close icon is aligned to the column's end and simply calls onDismiss. It has no
            // content description, so accessibility services get no label for it.
            Image(
                painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable(onClick = onDismiss)
            )
            Text(
                stringResource(R.string.chp_walkup_thankyou_tle),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold
            )
            // Modifier order matters here. The first padding sits outside the background, giving
            // margins above and below the tinted box. The second padding, applied after
            // background, insets the icon and text inside the rounded fill.
            Row(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.margin_large),
                        bottom = dimensionResource(R.dimen.margin_small),
                    )
                    .background(WarningBackgroundColor, RoundedCornerShape(8.dp))
                    .padding(dimensionResource(R.dimen.margin_small)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.ic_warning),
                    contentDescription = null,
                    tint = WarningTextColor
                )
                Text(
                    stringResource(R.string.chp_walkup_thankyou_text_lbl),
                    modifier = Modifier.padding(start = 8.dp),
                    color = WarningTextColor
                )
            }
            // Checking the local val lets Kotlin smart-cast it to String for the Text below. When
            // it is null, the Spacer alone separates the banner from the button.
            if (formattedPhoneNumber != null) {
                Text(
                    formattedPhoneNumber,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            top = dimensionResource(R.dimen.margin_large)
                        ),
                    style = MaterialTheme.typography.titleMedium
                )
            }

            // This fixed gap is always present, so the button's distance from whatever is above it
            // stays the same whether or not a number is shown.
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_large)))
            Button(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = onNavigateToKidsCorner) {
                Text(stringResource(R.string.chp_view_kids_corner))
            }
        }
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun ChpWalkupThankYouScreenPreview() {
    PnpTheme {
        // A null phoneNumber previews the variant without the number line.
        ChpWalkupThankYouScreen(
            phoneNumber = null,
            onDismiss = {},
            onNavigateToKidsCorner = {},
        )
    }
}
