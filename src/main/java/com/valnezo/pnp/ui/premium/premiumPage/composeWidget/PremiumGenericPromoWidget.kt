/*
 * Builds a promotional card: a blue rounded panel holding a white pill label, a large serif title,
 * and a coupon image with an optional tilted discount text laid over it. Below the panel sits a
 * small triangle in the same blue, so the card reads like a speech bubble pointing down. The four
 * string parameters are the only input, and nothing is kept between recompositions. The preview at
 * the end renders the card with sample values.
 */
package com.valnezo.pnp.ui.premium.premiumPage.composeWidget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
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
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

/**
 * One colour fills the panel, the label text and the triangle, so changing it here keeps the
 * pointer matched to the panel.
 */
private val PremiumBlue = Color(0xFF288FCB)

/**
 * An empty discountValueTxt hides the discount overlay. The other strings are shown as given, and
 * an empty one still takes up its padded slot.
 */
@Composable
fun PremiumGenericPromoWidget(
    topLabelTxt: String,
    widgetTitle: String,
    couponImgSrc: String,
    discountValueTxt: String,
) {

    // The context is read once and passed to ResizableAsyncImage, which takes it as an explicit
    // argument.
    val context = LocalContext.current

    // The outer column centres the triangle under the panel. The two padding calls add side
    // margins and a top margin around the whole card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.margin_mid))
            .padding(top = dimensionResource(R.dimen.margin_mid)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Main body
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(PremiumBlue)
                .padding(bottom = dimensionResource(R.dimen.margin_button_horizontal)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Top Label
            Text(
                text = topLabelTxt,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.margin_mid))
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .padding(
                        horizontal = dimensionResource(R.dimen.margin_mid),
                        vertical = dimensionResource(R.dimen.padding_medium),
                    ),
                color = PremiumBlue,
                style = MaterialTheme.typography.bodyMedium
            )

            // Content
            Text(
                text = widgetTitle,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.noto_serif_toto_medium, FontWeight.Medium))
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.margin_large),
                        vertical = dimensionResource(R.dimen.margin_small)
                    ),
            )

            // The box stacks the image and the discount text at its centre and spans 40% of the
            // panel's width, so the image shrinks and grows with the screen.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .padding(top = dimensionResource(id = R.dimen.margin_large)),
                contentAlignment = Alignment.Center
            ) {
                // The image fills the box at 16:9, so a box 144dp wide gives an image 81dp tall.
                ResizableAsyncImage(
                    src = couponImgSrc,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f),
                    context = context
                )

                // The text is declared after the image, so it draws on top of it. The rotate
                // modifier tilts it counter-clockwise.
                if (discountValueTxt.isNotEmpty()) {
                    // Discount coupon
                    Text(
                        text = discountValueTxt,
                        modifier = Modifier.rotate(-15.29f),
                        color = PnpColors.pnpRed,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }

        // The -1dp offset tucks the triangle one dp into the panel's bottom edge, so no seam shows
        // where the two blues meet.
        Canvas(
            modifier = Modifier
                .offset(y = (-1).dp)
                .width(24.dp)
                .height(12.dp)
        ) {
            // The path runs from the top-left corner to the top-right corner, then to the bottom
            // middle. On the 24×12dp canvas, that gives a downward point at (12dp, 12dp).
            val path = Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width / 2f, size.height)
                close()
            }
            drawPath(path, PremiumBlue)
        }

    }
}

/**
 * The black background shows the card's outline and the white label against a dark surface.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun PremiumGenericPromoWidgetPreview() {
    PnpTheme {
        // The discount string is not empty, so the preview shows the rotated overlay branch.
        PremiumGenericPromoWidget(
            topLabelTxt = "Get the best poses",
            widgetTitle = "Welcome to the magical \uD83E\uDD84 Fantasy Captivation",
            couponImgSrc = "drawable://" + R.drawable.ic_premium,
            discountValueTxt = "-34%",
        )
    }
}
