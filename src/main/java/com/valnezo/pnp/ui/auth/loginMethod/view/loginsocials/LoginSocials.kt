/*
 * Builds the social-login block: a centred title, a Google button and a Facebook button, then a
 * general label under them. Both buttons sit in a column at 70% of the available width. A Box
 * stacks that column with an optional info icon pinned to its bottom-end corner. The caller owns
 * every flag and every callback. Taps are only forwarded, so the caller must change any state they
 * affect.
 */
package com.valnezo.pnp.ui.auth.loginMethod.view.loginsocials

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

@Composable
@Preview
fun LoginSocials(
    googleEnabled: Boolean = true,
    facebookEnabled: Boolean = true,
    onGoogleLogin: () -> Unit={},
    onFacebookLogin: () -> Unit={},
    onFacebookInfoClick: () -> Unit={},
    showFacebookInfo: Boolean = true,
    facebookInfoDismissed: Boolean = false
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.login_desc_spc),
            style = MaterialTheme.typography.titleMedium.copy(
                textAlign = TextAlign.Center
            )
        )
        Spacer(
            modifier = Modifier.size(
                dimensionResource(R.dimen.margin_large)
            )
        )
        // The Box overlays the info icon on the button column instead of giving it a row of its
        // own, so the icon does not push the later spacer and label down.
        Box(Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // fillMaxWidth(0.7f) takes 70% of the column's width, so a 360dp width gives a
                // 252dp button; the Facebook button uses the same fraction so the two line up.
                ElevatedButton(
                    onClick = onGoogleLogin,
                    modifier = Modifier.fillMaxWidth(0.7f),
                    enabled = googleEnabled,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White,
                        contentColor = colorResource(R.color.pnpRed)
                    ),
                    content = { googleButtonContent() }
                )

                Spacer(
                    modifier = Modifier.size(
                        dimensionResource(R.dimen.margin_small)
                    )
                )

                ElevatedButton(
                    onClick = onFacebookLogin,
                    modifier = Modifier.fillMaxWidth(0.7f),
                    enabled = facebookEnabled,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.com_facebook_blue),
                        contentColor = Color.White
                    ),
                    content = { facebookButtonContent() }
                )
            }
            // Both conditions must hold. With showFacebookInfo true and facebookInfoDismissed
            // true, the icon is hidden. Tapping the icon changes neither flag here, so it stays
            // until the caller updates them.
            if (showFacebookInfo && !facebookInfoDismissed) {
                // Padding comes before clickable, so the padded margin does not respond to taps.
                // fillMaxWidth(0.1f) is then measured inside the padding, and aspectRatio(1f)
                // turns that width into a square.
                Icon(
                    contentDescription = "faceBookLoginInfo",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            end = dimensionResource(R.dimen.margin_small),
                            bottom = dimensionResource(R.dimen.padding_medium)
                        )
                        .clickable {
                            onFacebookInfoClick()
                        }
                        .fillMaxWidth(0.1f)
                        .aspectRatio(1f),
                    tint = getColorFromAttribute(R.attr.colorPrimary),
                    imageVector = Icons.Outlined.Info
                )
            }
        }
        Spacer(
            modifier = Modifier.size(
                dimensionResource(R.dimen.margin_large)
            )
        )
        // The label is shown whatever the enabled and info flags are.
        Text(stringResource(R.string.general_or_lbl))
    }
}
