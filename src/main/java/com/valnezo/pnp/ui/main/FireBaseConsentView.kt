/*
 * Draws a consent card whose two buttons report the user's choice only through the onAccept and
 * onDeny callbacks. The card stacks an icon, a bold title, a tinted info box and two full-width
 * buttons in one padded column. A single remembered boolean, local to the composable, controls
 * whether a longer explanation appears under the info row. Tapping the info icon is the only thing
 * that sets it. A private preview renders the card with empty callbacks.
 */
package com.valnezo.pnp.ui.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.PnpThemeExtended

@Composable
fun FireBaseConsentView(
    onAccept: () -> Unit,
    onDeny: () -> Unit
) {
    // Remembered only across recompositions, so it starts false again whenever the composable
    // leaves the composition. Nothing here sets it back to false, so the explanation stays shown
    // once revealed.
    val isExplanationVisible = remember { mutableStateOf(false) }
    // The card is full width on the surface colour, with 12 dp corners and 4 dp elevation.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_large)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top gap uses the button-horizontal margin dimension, so changing that dimension
            // also moves the icon.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_button_horizontal)))
            // A null contentDescription makes accessibility services treat the icon as decorative.
            Icon(
                painter = painterResource(id = R.drawable.ic_consent),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = PnpThemeExtended.colors.decoration
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_mid)))
            Text(
                text = stringResource(id = R.string.android_consent_tle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.margin_mid)),
                color = PnpThemeExtended.colors.textStrong,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_large)))
            // The background comes before the padding in the modifier chain, so the tinted rounded
            // rectangle also covers the padded area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = PnpThemeExtended.colors.backgroundTertiary,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(dimensionResource(id = R.dimen.margin_large)),
                horizontalAlignment = Alignment.Start
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Only this 24 dp icon is clickable, and tapping the label beside it does
                    // nothing. The tap flips the flag, which recomposes the AnimatedVisibility
                    // below.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                isExplanationVisible.value = true
                            },
                        tint = PnpColors.black
                    )
                    Text(
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.margin_small)),
                        text = ".",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.margin_small)),
                        text = stringResource(id = R.string.android_consent_1_lbl),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

                // When the flag turns true, the explanation enters with AnimatedVisibility's
                // default transition. While the flag is false, the text is not laid out at all.
                AnimatedVisibility(isExplanationVisible.value) {
                    // The start inset is margin_large plus margin_small, and the top inset
                    // separates it from the info row.
                    Text(
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.margin_large) + dimensionResource(id = R.dimen.margin_small), top = dimensionResource(id = R.dimen.margin_large)),
                        text = stringResource(id = R.string.android_consent_explicit),
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Start
                    )
                }
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_large)))
            // Each callback is passed straight through and the view records no choice, so
            // dismissing the card is left to the caller.
            Button(
                onClick = onAccept,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.margin_large))
            ) {
                Text(stringResource(id = R.string.android_consent_accept_btn))
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_mid)))
            // The refuse button uses the same default Button styling as accept and differs only in
            // label and callback.
            Button(
                onClick = onDeny,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.margin_large))
            ) {
                Text(stringResource(id = R.string.android_consent_refuse_btn))
            }
        }
    }
}

/**
 * Wraps the view in PnpTheme with empty callbacks so it renders without a caller.
 */
@Preview(showBackground = true)
@Composable
private fun FireBaseConsentViewPreview() {
    PnpTheme {
        FireBaseConsentView(
            onAccept = {},
            onDeny = {}
        )
    }
}
