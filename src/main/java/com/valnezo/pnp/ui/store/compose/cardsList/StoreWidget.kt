/*
 * Draws promotional widget cards from WidgetDto data. StoreWidget maps the widget name to a
 * StoreWidgetType, which decides the overlay color, whether a top tag appears and whether the
 * basic title layout is used. Text comes from named attributes looked up with findByName, and both
 * the card and its CTA button report the button_action value to the callback. storeWidgetBox and
 * StoreWidgetPreview draw fixed sample data for previews.
 */
package com.valnezo.pnp.ui.store.compose.cardsList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.ImageWidget
import com.valnezo.pnp.R
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.WidgetDto
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Headset
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.Asset
import com.valnezo.pnp.Attribute
import com.valnezo.pnp.findByName
import com.valnezo.pnp.getAssetFromAttribute
import com.valnezo.pnp.getAssetFromName
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.helpers.composeHelpers.AutoSizeText
import com.valnezo.pnp.ui.views.compose.NewBadge
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

/**
 * Preview content for a BoxWithConstraints. It draws a 200 dp spacer and a row of five identical
 * sample widgets spaced by the small padding.
 */
val storeWidgetBox: @Composable BoxWithConstraintsScope.() -> Unit = {
    Spacer(modifier = Modifier.size(200.dp))
    LazyRow(
        contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.padding_small)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.padding_small)),
        content = {
            items(5) {
                // Each card is 85 percent of the available maxWidth. For example, 400 dp gives 340
                // dp cards, so part of the next card shows at the edge of the row.
                Box(
                    modifier = Modifier
                        .width(with(LocalDensity.current) { maxWidth * 0.85f }),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The sample user name comes from LoremIpsum, but it appears only for the
                    // generic promo widget name, so this sample never shows it.
                    StoreWidget(
                        WidgetDto(
                            "magic_pass_promo_thumbnail",
                            listOf(
                                TokenAttributeWidget("includes_lbl", "Includes 100+ audiobooks"),
                                TokenAttributeWidget("button_lbl", "get magic pass")
                            ),
                            emptyList<TokenAttributeWidget>(),
                            emptyList<ImageWidget>()
                        ),
                        {},
                        LoremIpsum(5).values.first()
                    )
                }
            }
        }
    )
}

@Composable
fun StoreWidget(widgetDto: WidgetDto, onWidgetCtaClicked: (String) -> Unit, userName: String) {
    // Any name not listed falls to GENERIC. Two black friday names share one type, and the
    // after-Christmas and new year names share AFTER_XMAS_NEW_YEAR.
    val type = when (widgetDto.name) {
        "xmas_eve_promo_thumbnail" -> StoreWidgetType.XMAS_EVE
        "black_friday_promo_thumbnail_widget_sub11_sub12" -> StoreWidgetType.BLACK_FRIDAY
        "black_friday_promo_thumbnail_widget" -> StoreWidgetType.BLACK_FRIDAY
        "magic_pass_promo_thumbnail" -> StoreWidgetType.MAGIC_PASS
        "gift_tag_promo_thumbnail" -> StoreWidgetType.GIFT_TAG
        "after_xmas_promo_widget" -> StoreWidgetType.AFTER_XMAS_NEW_YEAR
        "new_years_promo_thumbnail" -> StoreWidgetType.AFTER_XMAS_NEW_YEAR
        else -> StoreWidgetType.GENERIC
    }

    // The user name and a space go in front of the title only for generic_promo_thumbnail_widget.
    // For example, userName "Pat" and title "Hi" give "Pat Hi", while every other widget shows
    // just "Hi".
    val title =
        (if (widgetDto.name == "generic_promo_thumbnail_widget") "$userName " else "") + widgetDto.findByName("title")
    val subtitle = widgetDto.findByName("subtitle")
    // The basic layout is used when the subtitle is not blank, or always for MAGIC_PASS. It
    // changes the section weights, the title padding and the button alignment further down.
    val useBasicTitleAlign = !subtitle.isEmptyOrBlank() || type == StoreWidgetType.MAGIC_PASS
    val cta = widgetDto.findByName("button_lbl")
    val includes = widgetDto.findByName("includes_lbl")
    // The top tag is hidden for AFTER_XMAS_NEW_YEAR and MAGIC_PASS, and for any type whose
    // top_tag_lbl is blank.
    val showTopTag =
        type != StoreWidgetType.AFTER_XMAS_NEW_YEAR
                && type != StoreWidgetType.MAGIC_PASS
                && !widgetDto.findByName("top_tag_lbl").isEmptyOrBlank()
    // Every named type gets a transparent overlay. GENERIC tints the image with decoration90 for
    // chp_promo_thumbnail_widget and with premiumBlue90 otherwise.
    val boxColor = when (type) {
        StoreWidgetType.MAGIC_PASS -> Color.Transparent
        StoreWidgetType.AFTER_XMAS_NEW_YEAR -> Color.Transparent
        StoreWidgetType.XMAS_EVE -> Color.Transparent
        StoreWidgetType.BLACK_FRIDAY -> Color.Transparent
        StoreWidgetType.GIFT_TAG -> Color.Transparent
        StoreWidgetType.GENERIC -> if (widgetDto.name == "chp_promo_thumbnail_widget") colorResource(id = R.color.decoration90) else colorResource(
            id = R.color.premiumBlue90
        )
    }
    // The card keeps a 16:9 ratio. A tap anywhere sends the button_action value, just as the CTA
    // button does.
    Card(
        modifier = Modifier.aspectRatio(16f / 9f),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        onClick = { onWidgetCtaClicked(widgetDto.findByName("button_action")) },
    ) {
        Box (
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The background is looked up among the assets by name first. When that lookup is
            // empty or blank, the attribute of the same name is used instead.
            ResizableAsyncImage(
                media = if (getAssetFromName(widgetDto, "background_img").isEmptyOrBlank())
                    getAssetFromAttribute(widgetDto, "background_img")
                else
                    getAssetFromName(
                        widgetDto,
                        "background_img"
                    ),
                modifier = Modifier
                    .fillMaxSize(),
                context = LocalContext.current,
            )

            // This box is drawn after the image, so a non-transparent overlay tints the whole
            // background.
            Box(modifier = Modifier.fillMaxSize().background(boxColor))

            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (showTopTag) {
                    val topTitle = widgetDto.findByName("top_tag_lbl")
                    // The GENERIC tag uses white text on premium blue, and every other type flips
                    // this to premium blue text on white.
                    val topTagBackgroundColor =
                        if (type == StoreWidgetType.GENERIC) colorResource(id = R.color.premiumBlue) else Color.White
                    val topTagContentColor =
                        if (type == StoreWidgetType.GENERIC) Color.White else colorResource(id = R.color.premiumBlue)

                    // The tag sits 14 dp from the card's top-start corner, above the padded
                    // content column.
                    NewBadge(
                        text = topTitle,
                        modifier = Modifier.padding(start = 14.dp, top = 14.dp),
                        backgroundColor = topTagBackgroundColor,
                        contentColor = topTagContentColor
                    )
                }


                // All children are weighted, so the weights split the height between them. In the
                // basic layout 0.2, 0.15 and 0.22 give about 35, 26 and 39 percent; otherwise 0.5
                // and 0.3 give 62.5 and 37.5 percent.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(dimensionResource(id = R.dimen.margin_mid)),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title is anchored to the bottom of its section, so it sits just above
                    // whatever follows.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(if (useBasicTitleAlign) 0.2f else 0.5f),
                        contentAlignment = Alignment.BottomStart
                    ) {
                        // Outside the basic layout the title keeps a 96 dp end padding, which
                        // leaves the right side of the card clear.
                        AutoSizeText(
                            text = title,
                            modifier = Modifier
                                .padding(bottom = 4.dp) // extra padding to keep the title further from the bottom of its area
                                .then(
                                    if (useBasicTitleAlign) Modifier else Modifier.padding(
                                        end = 96.dp
                                    )
                                ),
                            textStyle = MaterialTheme.typography.headlineSmall.copy(
                                color = Color.White,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Serif,
                                lineHeight = 22.sp
                            )
                        )
                    }

                    // The middle section exists only in the basic layout. It holds either the
                    // includes pill or the subtitle.
                    if (useBasicTitleAlign)
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(0.15f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // MAGIC_PASS shows a rounded two-color gradient pill with a white
                            // border, a headset icon and the includes label.
                            if (type == StoreWidgetType.MAGIC_PASS) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(RoundedCornerShape(8.dp))
                                        .background(
                                            brush = Brush.horizontalGradient(
                                                colors = listOf(
                                                    Color(0xFF4F46E5),
                                                    Color(0xFFE546AF),
                                                )
                                            )
                                        )
                                        .border(
                                            1.dp,
                                            Color.White,
                                            RoundedCornerShape(8.dp)
                                        )
                                        .padding(dimensionResource(id = R.dimen.padding_medium))
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.Headset,
                                        contentDescription = null,
                                        tint = Color.White
                                    )
                                    AutoSizeText(
                                        text = includes,
                                        modifier = Modifier.fillMaxSize(),
                                        textStyle = MaterialTheme.typography.labelLarge.copy(
                                            color = Color.White,
                                            textAlign = TextAlign.Center
                                        ),
                                        sizeToFit = true
                                    )
                                }
                            } else {
                                // The subtitle's line height is 90 percent of the bodyLarge font
                                // size; for example, 16 sp gives 14.4 sp.
                                AutoSizeText(
                                    text = subtitle,
                                    modifier = Modifier.fillMaxWidth(),
                                    textStyle = MaterialTheme.typography.bodyLarge.copy(
                                        color = Color.White,
                                        fontFamily = FontFamily.Serif,
                                        lineHeight = MaterialTheme.typography.bodyLarge.fontSize * 0.9f
                                    )
                                )
                            }
                        }


                    // The button is aligned to the top of its section in the basic layout and to
                    // the bottom otherwise.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(if (useBasicTitleAlign) 0.22f else 0.3f),
                        contentAlignment = if (useBasicTitleAlign) Alignment.TopStart else Alignment.BottomStart
                    ) {
                        // The CTA sends the same button_action value as a tap on the card, so both
                        // land on the same target.
                        PrimaryButton(
                            label = cta,
                            onClick = { onWidgetCtaClicked(widgetDto.findByName("button_action")) })
                    }
                }
            }
        }
    }
}

/**
 * Shows an XMAS_EVE widget: a transparent overlay, a top tag, and the basic layout because the
 * subtitle is not blank.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview
@Composable
fun StoreWidgetPreview() {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // The widget is built from assets and attributes, with the background image provided as a
        // named asset.
        StoreWidget(
            widgetDto = WidgetDto(
                name = "xmas_eve_promo_thumbnail",
                layout = "generic_thumbnail",
                custom_type = "generic",
                assets = listOf(
                    Asset(
                        asset_type = null,
                        format = Asset.Format.JPEG,
                        height = 100,
                        image_type = null,
                        link = "https://storage.example/xmas%20eve.jpeg",
                        name = "background_img",
                        width = 100
                    )
                ),
                attributes = listOf(
                    Attribute(
                        asset_id = null,
                        name = "button_action",
                        value = "magic_pass_cta"
                    ),
                    Attribute(
                        asset_id = null,
                        name = "button_lbl",
                        value = "Buy now"
                    ),
                    Attribute(
                        asset_id = null,
                        name = "title",
                        value = "Christmas Eve"
                    ),
                    Attribute(
                        asset_id = null,
                        name = "subtitle",
                        value = "Get Christmas Eve Bundle"
                    ),
                    Attribute(
                        asset_id = null,
                        name = "includes_lbl",
                        value = "Includes 10 Ugram templates and an 11x14 Card and 1 cofee bean bag"
                    ),
                    Attribute(
                        asset_id = null,
                        name = "top_tag_lbl",
                        value = "ðŸ”¥ Limited Edition"
                    )
                )

            ),
            onWidgetCtaClicked = {},
            userName = "Alex",

            )
    }
}
