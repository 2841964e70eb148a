/*
 * Renders a static error card for the conversation screen: a warning icon, a title, a faintly
 * tinted box with an explanatory label, and a go-back button. Everything is laid out in one
 * centred column inside a rounded Surface, with resource-driven spacers separating the sections.
 * The only interaction is the button, which forwards to onBack. The no-op default for onBack lets
 * the @Preview render the dialog with no arguments.
 */
package com.valnezo.pnp.ui.conversation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.PrimaryButton

@Composable
@Preview
fun ConversationErrorDialog(onBack: () -> Unit = { }) {
    // fillMaxSize followed by wrapContentHeight takes the full available width but shrinks the
    // height to the content. The padding comes after both, so the rounded background sits inset
    // from the edges of the available area.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentHeight()
            .padding(dimensionResource(id = R.dimen.margin_mid)),
        shape = RoundedCornerShape(8.dp),
        color = getColorFromAttribute(id = R.attr.background)

    ) {
        // Centring happens here, so the icon, title, box and button all line up on the vertical
        // middle of the card.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
            // fillMaxWidth(0.15f) together with aspectRatio(1.0f) makes the icon a square sized
            // from the column width. For example, a 300dp-wide column gives a 45dp by 45dp icon.
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = "Error",
                modifier = Modifier
                    .fillMaxWidth(0.15f)
                    .aspectRatio(1.0f),
                tint = getColorFromAttribute(R.attr.colorPrimary),
            )
            Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
            val descriptionText = stringResource(R.string.conversations_error_tle)
            Text(
                text = descriptionText,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_mid)))

            val text = stringResource(id = R.string.generic_elvesWorkingOnit_lbl)
            // clip must come before background so the faint 5%-alpha tint follows the rounded
            // corners. With the order swapped, the tint would be drawn with square corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_small),
                        end = dimensionResource(id = R.dimen.margin_small)
                    )
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        getColorFromAttribute(R.attr.decoration).copy(alpha = 0.05f)
                    )
            ) {
                // The spacers above and below the label give the tinted box its vertical padding.
                // The horizontal padding sits on the Text itself.
                Column(
                    Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = R.dimen.margin_mid),
                                end = dimensionResource(id = R.dimen.margin_mid)
                            )
                            .align(Alignment.CenterHorizontally),
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = getColorFromAttribute(R.attr.text_weaker),
                            fontWeight = FontWeight.W400,
                            textAlign = TextAlign.Center
                        )
                    )
                    Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                }
            }
            Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_large)))
            // Each tap calls onBack. The dialog never hides itself, so closing it is up to the
            // caller.
            PrimaryButton(
                text = stringResource(R.string.generic_goBack_lbl),
                onClick = { onBack() },
            )
            Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
        }
    }
}
