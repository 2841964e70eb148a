/*
 * Shows a promo card for the premium page: a blue rounded box with a white pill-shaped tag label
 * at the top, a centered serif title, and a small downward triangle below it. The entry composable
 * reads the two strings from the widget data by key and passes them to a stateless view. The view
 * takes plain strings, so the preview can feed it string resources instead of widget data.
 */
package com.valnezo.pnp.ui.premium.premiumPage.composeWidget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.findByName
import com.valnezo.pnp.ui.themes.PnpTheme

/**
 * Looks up the tag label and the title under their name keys, then delegates all layout to the
 * view.
 */
@Composable
fun PremiumXmasEvePromoWidget(widgetDto: WidgetDto) {
    PremiumXmasEvePromoView(
        topTagLbl = widgetDto.findByName(XMASSEVE_PROMO_TOP_TAG_LBL),
        widgetTitle = widgetDto.findByName(XMASSEVE_PROMO_TITLE)
    )
}

/**
 * Keys that the tag label and the title are read under in the widget data.
 */
private val XMASSEVE_PROMO_TOP_TAG_LBL = "top_tag_lbl"
private val XMASSEVE_PROMO_TITLE = "title"

/**
 * The card fill, the tag text and the triangle all use this color, so the triangle reads as part
 * of the card.
 */
private val PremiumBlue = Color(0xFF288FCB)

@Composable
fun PremiumXmasEvePromoView(topTagLbl : String, widgetTitle : String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.margin_mid))
            .padding(top = dimensionResource(id = R.dimen.margin_mid)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {

        // Clip comes before background so the blue fill takes the 12dp rounded corners. The bottom
        // padding comes after it, so that space stays inside the blue area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(PremiumBlue)
                .padding(bottom = dimensionResource(id = R.dimen.margin_button_horizontal)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // Modifier order matters here: the first top padding is outer spacing, then the white
            // rounded background is drawn, and the later padding falls inside it, giving a white
            // pill around blue text.
            Text(
                text = topTagLbl,
                color = PremiumBlue,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.margin_mid))
                    .background(Color.White, RoundedCornerShape(4.dp))
                    .padding(vertical = dimensionResource(id = R.dimen.padding_medium),
                        horizontal = dimensionResource(id = R.dimen.margin_mid))

            )

            // Full width plus centered alignment keeps wrapped title lines centered across the
            // card.
            Text(
                text = widgetTitle,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge.copy(fontFamily = FontFamily(Font( R.font.noto_serif_toto_medium, weight = FontWeight.Medium))),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.margin_large),
                        vertical = dimensionResource(id = R.dimen.margin_mid)
                    )
            )

        }

        // The -1dp offset pulls the triangle up over the card's bottom edge so no gap shows
        // between them.
        Canvas(
            modifier = Modifier
                .offset(y = (-1).dp)
                .width(24.dp)
                .height(12.dp)) {
            // Draw a triangle
            val path = Path().apply {
                // On the 24x12dp canvas the corners are (0,0), (24,0) and (12,12) dp, a triangle
                // pointing down from the card.
                moveTo(0f, 0f)
                lineTo(size.width * 1f, 0f)
                lineTo(size.width * 0.5f, size.height)
                close()
            }
            drawPath(path = path, color = PremiumBlue)
        }

    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFF000000)
private fun PremiumXmasEvePromoViewPreview() {

    // The app theme supplies the typography the view reads, and the black preview backdrop makes
    // the card's rounded edges and triangle visible.
    PnpTheme {
        PremiumXmasEvePromoView(
            topTagLbl = stringResource(id = R.string.end_in),
            widgetTitle = stringResource(id = R.string.premium_xmas_eve_promo)
        )
    }
}
