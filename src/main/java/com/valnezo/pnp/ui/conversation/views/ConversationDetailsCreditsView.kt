/*
 * Draws a full-width credits bar. On the left it shows an icon taken from the asset map next to
 * the AI credit count. On the right it shows a rounded chip with the credit balance, with the
 * number in bold. Both rows are children of one Box and are placed by their own align modifiers,
 * so on a narrow screen they can overlap. A preview renders it with sample numbers and an empty
 * asset map.
 */
package com.valnezo.pnp.ui.conversation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

@Composable
fun ConversationDetailsCreditsView(aiCredits: Int, creditBalance: Int, assetsUrls: AssetUrls) {
    // The Box fills the width, and each child's own align overrides the TopStart content
    // alignment.
    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxWidth()) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
            // The url is null when the map has no "ai_credit" entry. The icon takes 7% of the
            // available width and is kept square by aspectRatio, so a 400dp bar gives a 28dp icon.
            ResizableAsyncImage(
                url = assetsUrls["ai_credit"]?.value,
                modifier = Modifier
                    .fillMaxWidth(0.07f)
                    .aspectRatio(1f),
                context = LocalContext.current
            )
            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
            // Shows the count followed by the label, so 3 credits reads "3 " plus the
            // generic_aiCredits_lbl text.
            Text(
                text = "$aiCredits ${
                    stringResource(
                        id = R.string.generic_aiCredits_lbl
                    )
                }",
                style = MaterialTheme.typography.titleMedium
            )
        }
        // Appends the balance label and then a bold part with a leading space. For a balance of
        // 11, only " 11" is bold.
        val annotatedString = buildAnnotatedString {
            append(stringResource(id = R.string.storiesStore_AICreditBalance_lbl))
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(" $creditBalance")
            }
        }
        // The padding comes after clip and background, so the margin_small inset falls inside the
        // coloured rounded chip around the text.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(getColorFromAttribute(R.attr.background_secondary))
                .align(Alignment.CenterEnd)
                .padding(dimensionResource(id = R.dimen.margin_small))
        ) {
            Text(
                text = annotatedString,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

@Preview
@Composable
fun ConversationDetailsCreditsViewPreview() {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The empty AssetUrls map leaves the icon url null, so the preview shows 3 credits and a
        // balance of 11.
        ConversationDetailsCreditsView(3, 11, AssetUrls(mapOf()))
    }
}
