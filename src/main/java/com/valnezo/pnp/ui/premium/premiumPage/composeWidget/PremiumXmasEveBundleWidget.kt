/*
 * Renders a premium-page card that sells a Christmas Eve bundle, driven entirely by server-sent
 * widget data. PremiumXmasEveBundleWidget reads every label and asset from the WidgetDto by key,
 * picks the button text from the product's billing state, and passes it all to
 * PremiumXmasEveBundleView. The view takes only plain values and callbacks, so the preview can
 * feed it literals. It lays out an optional tag, icon, title, subtitle and video link, then a grey
 * panel with two products joined by a plus divider, then a tinted panel with descriptions and the
 * purchase button. Clicks are not handled here; they leave through openVideo and ctaAction.
 */
package com.valnezo.pnp.ui.premium.premiumPage.composeWidget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.billing.BillingHelper
import com.valnezo.pnp.findAttributeByName
import com.valnezo.pnp.findByName
import com.valnezo.pnp.getAssetFromAttribute
import com.valnezo.pnp.getAssetFromName
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItem
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

/**
 * Fill colour of the corner tag badge shown when showTag is true.
 */
private val PremiumPageGold = Color(0xFFCAA655)
/**
 * Background of the last panel, which holds the two descriptions and the purchase button.
 */
private val SingleProductBg = Color(0x1A007A42)

/**
 * Maps widget keys onto the view's parameters. Most of these are Strings passed by position, so
 * two swapped arguments still compile and show the wrong text without an error.
 */
@Composable
fun PremiumXmasEveBundleWidget(
    dto: WidgetDto,
    openVideo: (url: String)-> Unit,
    product: PremiumItem.Product,
    ctaAction: (productId: PnpProductId, productCode: String?) -> Unit
) {
    val context = LocalContext.current
    // When the pass is enabled, the button shows the price from BillingHelper. Otherwise it shows
    // the "active" label. The click still calls ctaAction in both cases, because the view never
    // checks this flag.
    val xmasEvePrice = if (product.passEnabled)
        BillingHelper.getPrice(product, context)
    else
        stringResource(R.string.premium_active_lbl)
    // The tag is shown only when the "show_tag" attribute converts to true. Any other value hides
    // the badge even when "top_tag_lbl" has text.
    PremiumXmasEveBundleView(
        getAssetFromAttribute(dto, "top_img"),
        findByName(dto, "top_tag_lbl"),
        findAttributeByName(dto, "show_tag").toBoolean(),
        findByName(dto, "top_link_lbl"),
        getAssetFromName(dto, "top_link_url"),

        findByName(dto, "title"),
        findByName(dto, "subtitle"),

        findByName(dto, "top_product_lbl"),
        getAssetFromAttribute(dto, "top_product_img"),

        findByName(dto, "bottom_product_lbl"),
        getAssetFromAttribute(dto, "bottom_product_img"),

        findByName(dto, "main_product_title"),
        findByName(dto, "main_product_subtitle"),

        xmasEvePrice,

        openVideo) {
        // This trailing lambda is the view's ctaAction. It reports the product's id together with
        // the fixed code "getXmasEveBundle", because the view itself never receives the product.
        ctaAction(product.pnpProductId, "getXmasEveBundle")
    }

}

/**
 * Stateless layout. An empty string hides its element for icon, subtitle, topLinkLbl, both product
 * images and both descriptions. The title, the two product labels and ctaText are always laid out,
 * even when empty. topTagLbl depends only on showTag.
 */
@Composable
fun PremiumXmasEveBundleView(
    icon: String,
    topTagLbl: String,
    showTag: Boolean,
    topLinkLbl: String,
    topLinkUrl: String,

    title: String,
    subtitle: String,

    topProductLbl: String,
    topProductImg: String,

    bottomProductLbl: String,
    bottomProductImg: String,

    description1: String,
    description2: String,

    ctaText: String,

    openVideo: (url: String)-> Unit,
    ctaAction: ()->Unit
) {
    val context = LocalContext.current

    // Modifier order matters here. The first padding comes before clip and background, so it is a
    // margin outside the white rounded card. The bottom padding comes after the background, so it
    // is space inside the card.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(dimensionResource(R.dimen.margin_mid))
        .clip(RoundedCornerShape(12.dp))
        .background(Color.White)
        .padding(bottom = dimensionResource(R.dimen.margin_mid)),
    horizontalAlignment = Alignment.CenterHorizontally) {
        // There is no top or start padding inside the card, so the badge sits flush in the card's
        // top-left corner. That is why its topStart radius matches the card's 12dp corner. The
        // Start alignment overrides the column's centring for this child only.
        if (showTag)
            Box(Modifier
                .align(Alignment.Start)
                .background(
                    PremiumPageGold,
                    RoundedCornerShape(topStart = 12.dp, topEnd = 0.dp, bottomEnd = 12.dp, bottomStart = 0.dp)
                )
                .padding(dimensionResource(R.dimen.margin_small))
                , contentAlignment = Alignment.TopStart) {
                Text(
                    text = topTagLbl,
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium

                )
            }
        if (icon.isNotEmpty())
            // The width is 10% of the card, and aspectRatio(1f) makes the box square. The top
            // padding comes after the ratio, so it eats into the square and the image draws
            // shorter than it is wide.
            ResizableAsyncImage(
                icon,
                modifier = Modifier.fillMaxWidth(fraction = 0.1f).aspectRatio(1f).padding(top = dimensionResource(R.dimen.margin_mid)),
                contentScale = ContentScale.FillHeight,
                context = context
            )

        // The title has no emptiness check, unlike the subtitle below. An empty title still takes
        // its top padding.
        Text(text = title,modifier = Modifier
            .padding(top = dimensionResource(R.dimen.margin_mid))
            .padding(horizontal = dimensionResource(R.dimen.margin_mid)),
            color = PnpColors.textStrong,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge.copy(
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.noto_serif_toto_medium, FontWeight.Medium)))
            )

        if (subtitle.isNotEmpty())
            Text(text = subtitle,modifier = Modifier
                .padding(top = 2.dp)
                .padding(horizontal = dimensionResource(R.dimen.margin_mid)),
                color = PnpColors.textWeak,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium

            )
        // Visibility depends only on the label. topLinkUrl is passed to openVideo unchecked, even
        // when it is empty.
        if (topLinkLbl.isNotEmpty())
            Row(modifier = Modifier
                .padding(top = dimensionResource(R.dimen.margin_mid))
                .clickable { openVideo(topLinkUrl) }
                , verticalAlignment = Alignment.CenterVertically
            , horizontalArrangement = Arrangement.Center) {
                Icon(
                    painter = painterResource(R.drawable.ic_play_circle),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = PnpColors.pnpRed
                )

                Text(text = topLinkLbl,
                    color = PnpColors.pnpRed,
                    style = MaterialTheme.typography.titleMedium

                )
            }
        // products
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_mid))
                .clip(RoundedCornerShape(12.dp))
                .background(PnpColors.lightGray),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // first product image
            Row(Modifier
                .fillMaxWidth()
                .padding(start = dimensionResource(R.dimen.margin_mid) , end = dimensionResource(R.dimen.margin_mid) , top = dimensionResource(R.dimen.margin_mid))
            , verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // When the image is missing, the label is the only weighted child and takes the
                // whole row width. When both are present, the remaining width splits 0.4 to 0.6,
                // so the image gets 40% and the label 60%.
                if (topProductImg.isNotEmpty()) {
                    ResizableAsyncImage(
                       topProductImg,
                        modifier = Modifier
                            .weight(0.4f)
                            .aspectRatio(16f/9f)
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop,
                        context = context
                    )

                }
                Text(topProductLbl,
                    modifier = Modifier
                        .weight(0.6f)
                        .padding(start = dimensionResource(R.dimen.margin_mid)),
                    color = PnpColors.textStrong,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontFamily = FontFamily(Font(R.font.noto_serif_toto_medium, FontWeight.Medium)),
                        ))
            }
            // The divider is a full-width white band of height padding_medium with a white circle
            // centred on top of it. Together they read as a line broken by a plus sign.
            Box(Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.margin_small)), contentAlignment = Alignment.Center){
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.padding_medium)).background(Color.White))
                // The 24dp size is set before padding_medium, so the plus glyph draws at 24dp
                // minus twice padding_medium inside its white circle.
                Icon(
                    painter = painterResource(id = R.drawable.ic_plus),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).background(Color.White, shape = CircleShape).padding(dimensionResource(R.dimen.padding_medium)),
                    tint = PnpColors.textStrong
                )
            }
            // second product image
            Row(Modifier
                .fillMaxWidth()
                .padding(start = dimensionResource(R.dimen.margin_mid) , end = dimensionResource(R.dimen.margin_mid) , bottom = dimensionResource(R.dimen.margin_mid))
                , verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {

                // Same weighting as the first product row: without an image, the label fills the
                // row.
                if (bottomProductImg.isNotEmpty())
                    ResizableAsyncImage(
                        bottomProductImg,
                        modifier = Modifier
                            .weight(0.4f)
                            .aspectRatio(16f / 9f)
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop,
                        context = context
                    )
                Text(bottomProductLbl,
                    modifier = Modifier
                        .weight(0.6f)
                        .padding(start = dimensionResource(R.dimen.margin_mid))
                    ,
                    color = PnpColors.textStrong,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontFamily = FontFamily(Font(R.font.noto_serif_toto_medium, FontWeight.Medium)),
                    ))
            }

        }
        // This panel has only horizontal outer padding. Its vertical gap from the product panel
        // comes from that panel's own margin.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.margin_mid))
            .clip(RoundedCornerShape(12.dp))
            .background(color = SingleProductBg)
            .padding(dimensionResource(R.dimen.margin_mid))
            ,
            horizontalAlignment = Alignment.CenterHorizontally) {
            if (description1.isNotEmpty())
                Text(
                    description1,
                    color = PnpColors.textStrong,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
            if (description2.isNotEmpty())
                Text(description2,modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.padding_medium))
                    ,
                    color = PnpColors.textWeak,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall

                )
            // Keeps a gap above the button even when both descriptions are empty and no text sits
            // above it.
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))
            // ctaAction is wired directly, and the button is never disabled. It stays clickable
            // whether ctaText is a price or the "active" label.
            Button(
                onClick = ctaAction,

                colors = ButtonDefaults.buttonColors(containerColor = PnpColors.pnpRed)
            ) {
                Text(text = ctaText
                    ,
                    style = MaterialTheme.typography.titleMedium

                )
            }
        }

    }
}

/**
 * The preview leaves every image and the subtitle empty, so only the text-driven parts render and
 * nothing is loaded over the network. Both callbacks are no-op lambdas.
 */
@Preview(showBackground = true , backgroundColor = 0xFFF1F5F9)
@Composable
private fun PremiumXmasEveBundleViewPreview() {
    PnpTheme {
        PremiumXmasEveBundleView(
            icon = "",
            topTagLbl = "New",
            showTag = true,
            topLinkLbl = "Find out how it works",
            topLinkUrl = "",
            title = "Snowfield Studio Christmas EVE Bundle",
            subtitle = "",
            topProductLbl = "Snowfield Studio Kit",
            topProductImg = "",
            bottomProductLbl = "Ticket for December 24",
            bottomProductImg = "",
            description1 = "Everything you need to keep the magic of Christmas Eve alive!",
            description2 = "Includes the snowfield studio kit and full access to all videos.",
            ctaText = "Get Christmas Eve Bundle",{},{}
        )
    }
}
