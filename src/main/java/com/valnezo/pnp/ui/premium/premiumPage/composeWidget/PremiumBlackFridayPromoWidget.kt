/*
 * Builds a promotional card from a WidgetDto: text values are read by key and a coupon image asset
 * is read by name, then laid out as a black, white-bordered card with a small white triangle
 * pointing down beneath it. Inside the card sit a blue pill tag, a serif title, an optional
 * description and the coupon image with discount labels tilted over it. Text for the description
 * and the discount labels is drawn only when it is non-empty. A preview at the end renders the
 * card with sample data inside PnpTheme.
 */
package com.valnezo.pnp.ui.premium.premiumPage.composeWidget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.R
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.findByName
import com.valnezo.pnp.getAssetFromName
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

/**
 * Fully opaque blue (alpha byte FF) used as the fill of the top tag pill.
 */
private val PremiumBlue = Color(0xFF288FCB)
/**
 * White with alpha byte CC, which is 204/255, about 80% opacity, so the description reads dimmer
 * than the title.
 */
private val White80 = Color(0xCCFFFFFF)

@Composable
fun PremiumBlackFridayPromoWidget(widgetDto: WidgetDto) {
    // Keys are passed exactly as written, including "upt_to_lbl" below, so the lookups only match
    // data that uses these spellings.
    val topTagLbl = widgetDto.findByName("top_tag_lbl")
    val title = widgetDto.findByName("title")
    val description = widgetDto.findByName("description")
    val discountValueWeb = widgetDto.findByName("discount_value_web")
    val upToLbl = widgetDto.findByName("upt_to_lbl")
    // The coupon image comes from the asset lookup rather than the text lookup and is handed to
    // ResizableAsyncImage.
    val couponImg = widgetDto.getAssetFromName("coupon_img")

    // Read once here in composable scope and passed down, because ResizableAsyncImage takes the
    // context as an explicit argument.
    val context = LocalContext.current
    // Outer column holds the card and the triangle, so the card's side and top margins also shift
    // the triangle, which stays centred under the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.margin_mid))
            .padding(top = dimensionResource(R.dimen.margin_mid)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order matters: the clip precedes the black background so the fill gets 4dp
        // rounded corners, the border follows the same shape, and the final padding is applied
        // inside the border so it only adds space below the coupon.
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(Color.Black)
                .border(1.dp, Color.White, RoundedCornerShape(4.dp))
                .padding(bottom = dimensionResource(R.dimen.margin_button_horizontal)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The first padding lies outside the blue background and spaces the pill from the card
            // edge; the second lies inside it and sets the text inset within the pill.
            Text(
                text = topTagLbl,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.margin_mid))
                    .background(PremiumBlue, RoundedCornerShape(12.dp))
                    .padding(dimensionResource(R.dimen.padding_medium)),
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium
            )

            // Title style overrides size and weight on titleLarge and swaps the font family for a
            // serif font bundled as a resource.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.margin_large),
                        vertical = dimensionResource(R.dimen.margin_small)
                    ),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.noto_serif_toto_medium, FontWeight.Medium))
                )
            )

            // Skipped when empty, so the coupon block then follows the title directly; the preview
            // passes an empty description and shows this case.
            if (description.isNotEmpty()) {
                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.margin_large)),
                    color = White80,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // Takes 40% of the card's inner width; a 300dp-wide card gives a 120dp box and, with
            // the 16:9 ratio below, an image about 67.5dp tall.
            Box(
                Modifier
                    .fillMaxWidth(0.4f)
                    .padding(top = dimensionResource(R.dimen.margin_large)),
                contentAlignment = Alignment.Center
            ) {
                // Drawn first, so the label column declared after it is painted on top, both
                // centred by the Box.
                ResizableAsyncImage(couponImg, modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f), context = context)
                // A negative angle turns the labels counterclockwise by about 15 degrees around
                // their own centre, without affecting the layout size given to them.
                Column(
                    modifier = Modifier.rotate(-15.29f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each label is shown independently, so a discount with no lead-in text still
                    // renders on its own.
                    if(upToLbl.isNotEmpty()) {
                        Text(
                            text = upToLbl,
                            style = MaterialTheme.typography.titleMedium,
                            color = PnpColors.pnpRed,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                    // Both labels use the same red, size and weight; only their base typography
                    // style differs.
                    if(discountValueWeb.isNotEmpty()) {
                        Text(
                            text = discountValueWeb,
                            style = MaterialTheme.typography.titleLarge,
                            color = PnpColors.pnpRed,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

        // Downward-pointing triangle below the card
        Canvas(
            modifier = Modifier
                .offset(y = (-1).dp)
                .width(24.dp)
                .height(12.dp)
        ) {
            // The path runs from top left to top right and then to the bottom centre; with the
            // 24dp by 12dp canvas the tip sits 12dp in from each side and 12dp down.
            val trianglePath = Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width / 2f, size.height)
                close()
            }
            // The white fill matches the card border, and the 1dp upward offset makes the triangle
            // overlap that border line so no gap shows.
            drawPath(trianglePath, color = Color.White)
        }
    }
}


/**
 * The preview background is opaque black, the same as the card fill.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun PremiumBlackFridayPromoWidgetPreview() {
    PnpTheme() {
        PremiumBlackFridayPromoWidget(
            com.valnezo.pnp.PremiumBlackFridayDto(
                name = "",
                orderIdx = 1,
                discountValueWeb = "70% Off",
                linkedProductId = "id",
                tagText = "30% Off - Web Exclusive",
                upToLbl = "Up to",
                couponImg = "uri",
                title = "Unlock the Magic This Black Friday!",
                topTagLbl = "Exclusive Offer",
                description = ""
            )
        )
    }
}
