/*
 * Renders a blue promotional card from a server-driven widget description, then a small downward
 * triangle beneath it. PremiumPreSeasonPromoWidget reads the card's labels and a numbered list of
 * features out of the WidgetDto by token name and passes them as plain values to
 * PremiumPreSeasonPromoView. The view holds a single local expanded flag: the features stay hidden
 * until the toggle label is tapped, and each feature is then drawn by BonusFeatureItem.
 */
package com.valnezo.pnp.ui.premium.premiumPage.composeWidget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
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
import com.valnezo.pnp.ui.premium.PreSeasonBonusItem
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

/**
 * Shared by the card background, the tag text colour and the triangle, so the triangle reads as
 * part of the card.
 */
private val PremiumBlue = Color(0xFF288FCB)

@Composable
fun PremiumPreSeasonPromoWidget(widgetDto: WidgetDto) {
    // Counts tokens whose names contain both "feature_" and "_title" in any order or position, so
    // it counts one token per feature title rather than every feature_* token.
    val featureCount = widgetDto.tokens.count { it.name.contains("feature_")  && it.name.contains("_title")  }
    // Builds items for indices 1 through featureCount, reading tokens named feature_1_*,
    // feature_2_* and so on. For example, three matching title tokens lead to lookups for
    // feature_1 to feature_3. A count of 0 gives the empty range 1..0 and so an empty list.
    val featurelist = (1 .. featureCount).map {
        PreSeasonBonusItem(img = getAssetFromName(widgetDto, "feature_${it}_img"), title = findByName(widgetDto, "feature_${it}_title"), desc = findByName(widgetDto, "feature_${it}_description"))
    }

    // Arguments are positional, so their order must match the parameter order of
    // PremiumPreSeasonPromoView.
    PremiumPreSeasonPromoView(
        findByName(widgetDto, "top_tag_lbl"),
        findByName(widgetDto, "title"),
        findByName(widgetDto, "subtitle"),
        featurelist,
        findByName(widgetDto, "show_features_lbl"),
        findByName(widgetDto, "hide_features_lbl"))
}

@Composable
fun PremiumPreSeasonPromoView(
    topTagLbl:String,
    widgetTitle:String,
    widgetSubtitle:String,
    featureList:List<PreSeasonBonusItem>,
    showFeaturesLbl:String,
    hideFeaturesLbl:String,
) {
    // Plain remember, not rememberSaveable, so the list collapses again whenever this composable
    // leaves the composition. The flag is flipped by the toggle label and drives
    // AnimatedVisibility.
    var expanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.margin_mid))
            .padding(top = dimensionResource(id = R.dimen.margin_mid)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // clip comes before background so the blue fill takes the rounded 12dp corners. The bottom
        // padding sits inside the fill and adds blue space under the last child.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(PremiumBlue)
                .padding(bottom = dimensionResource(id = R.dimen.margin_button_horizontal)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Modifier order matters here: the top padding lies outside the white background, and
            // the second padding lies inside it, which turns the tag into a white pill with blue
            // text.
            Text(
                text = topTagLbl,
                modifier = Modifier
                    .padding(top=dimensionResource(id = R.dimen.margin_mid))
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.margin_mid),
                        vertical = dimensionResource(id = R.dimen.padding_medium)
                    ),
                color = PremiumBlue,
                style = MaterialTheme.typography.bodyMedium
            )

            Text(
                text = widgetTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.margin_large),
                        vertical = dimensionResource(id = R.dimen.margin_small)
                    ),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge.copy(fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.noto_serif_toto_medium, weight = FontWeight.Medium)))
            )

            // An empty subtitle produces no Text at all, so no blank line is left between the
            // title and the toggle.
            if (widgetSubtitle.isNotEmpty()){
                Text(
                    text = widgetSubtitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.margin_large)),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
            }


            // When there are no features, neither the spacer nor the show or hide label is shown,
            // so those two labels go unused.
            if (featureList.isNotEmpty()) {
                Spacer(
                    modifier = Modifier.height(
                        dimensionResource(id = R.dimen.margin_mid)
                    )
                )
                // The same Text switches its wording with the state: showFeaturesLbl while
                // collapsed, hideFeaturesLbl while expanded.
                Text(
                    text = if (expanded) hideFeaturesLbl else showFeaturesLbl,
                    modifier = Modifier.clickable {
                        expanded = !expanded
                    },
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Animates the feature column in and out, and the card's height changes with it.
                AnimatedVisibility(visible = expanded) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Items are drawn in list order, which is the numeric feature order built
                        // in PremiumPreSeasonPromoWidget.
                        for (item in featureList) {
                            BonusFeatureItem(item.title, item.img, item.desc)
                        }
                    }
                }
            }

        }

        // Downward-pointing triangle below the card
        Canvas(
            modifier = Modifier
                .offset(y = (-1).dp)
                .width(24.dp)
                .height(12.dp),
            onDraw = {
                val triangle = Path().apply {
                    // Traces a triangle from the top-left corner to the top-right corner and then
                    // to the bottom middle. With the 24x12dp canvas, the tip lands at (12dp,
                    // 12dp). The shifted-up canvas then overlaps the card's bottom edge by 1dp.
                    moveTo(0f, 0f)
                    lineTo(size.width, 0f)
                    lineTo(size.width / 2, size.height)
                    close()
                }
                drawPath(triangle, PremiumBlue)
            })
    }
}

@Composable
private fun BonusFeatureItem(title:String, img:String, desc:String) {
    // The current Context is passed explicitly to ResizableAsyncImage.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.margin_mid),
                vertical = dimensionResource(id = R.dimen.margin_small)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty image name skips the image entirely, and the title then becomes the top element
        // of the item.
        if (img.isNotEmpty()) {
            // The image takes 20% of the item width and is kept square by aspectRatio(1f). The
            // padding is applied after the size, so it shrinks the drawn image inside that square.
            ResizableAsyncImage(
                img,
                Modifier
                    .fillMaxWidth(0.2f)
                    .aspectRatio(1.0f,)
                    .padding(dimensionResource(id = R.dimen.margin_small),),
                context = context
            )
        }

        // The title is always shown, even when it is empty, and uses the same serif font as the
        // card title but at titleMedium size.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = R.dimen.margin_mid)
                ),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(fontFamily = FontFamily(Font(R.font.noto_serif_toto_medium, weight = FontWeight.Medium)))
        )

        // The description is drawn at 60% opacity to set it below the title. It is omitted when
        // empty, so no gap is left for it.
        if (desc.isNotEmpty()) {
            Text(
                text = desc,
                modifier = Modifier
                    .alpha(0.6f)
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.margin_large),
                        top = dimensionResource(id = R.dimen.margin_small),
                        end = dimensionResource(id = R.dimen.margin_large),
                    ),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(fontFamily = FontFamily(Font(R.font.noto_serif_toto_medium, weight = FontWeight.Medium)))
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun PremiumPreSeasonPromoViewPreview() {
    PnpTheme {
    }
}
