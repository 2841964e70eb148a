/*
 * Renders a premium upsell card for the magic pass. Its texts and display flags come from
 * widgetDto by key, and its prices, discounts and feature lists come from two optional
 * PremiumItem.Product values. PremiumMagicPassWidget lays out a header, an optional AI banner, a
 * collapsible feature list and up to two offers. It hands each offer to ProductCard and each
 * feature row to ProductDetailItem. The only local state is the feature expand toggle. A purchase
 * leaves through onPurchase as the product id plus a fixed action tag.
 */
package com.valnezo.pnp.ui.premium.premiumPage.composeWidget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.findAttributeByName
import com.valnezo.pnp.findByName
import com.valnezo.pnp.getAssetFromAttribute
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItem
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

import ugm.sdk.pnp.catalog.v1.ProductDetails

/**
 * Opaque ARGB gold used for the header title, the recommended ribbon, the footnote and, at 30%
 * alpha, the outer border.
 */
private val PremiumGold = Color(0xFFCAA655)
/**
 * The same gold at alpha 0x1A, about 10% opacity, so the header pill is a faint tint rather than a
 * solid fill.
 */
private val PremiumGoldBg = Color(0x1ACAA655)
/**
 * Gold, light cream, gold at alpha 0x4D (about 30%), drawn left to right as the shared background
 * of every ProductCard.
 */
private val GradientBackground = Brush.horizontalGradient(listOf(Color(0x4DCAA655), Color(0x4DFFE9C9), Color(0x4DCAA655)))

/**
 * Renders nothing purchasable on its own. It only reports taps through onPurchase, passing the
 * product id and either "getMagicPass" or "getMagicPassPlus". Either product may be null, and each
 * card below turns null into empty or fallback texts instead of failing.
 */
@Composable
fun PremiumMagicPassWidget(
    widgetDto: WidgetDto,
    firstProduct: PremiumItem.Product?,
    secondProduct: PremiumItem.Product?,
    onPurchase: (PnpProductId, String) -> Unit,
) {
    val context = LocalContext.current
    // Expand state for the feature list. remember keeps it across recompositions but not across
    // recreation of the host, so it starts collapsed again then.
    var showFeatures by remember { mutableStateOf(false) }

    val title = widgetDto.findByName("title")
    val includesAI = widgetDto.findByName("includes_ai")
    val sparklesUrl = widgetDto.getAssetFromAttribute("sparkles_icon_url")
    // These flags use Kotlin's String.toBoolean, which is true only for the text "true" in any
    // letter case. Anything else, such as "1" or "yes", counts as false.
    val showProduct2 = widgetDto.findAttributeByName("show_product_2").toBoolean()
    val showProduct1MostPopular = widgetDto.findAttributeByName("show_product_1_most_popular").toBoolean()
    val showProduct2MostPopular = widgetDto.findAttributeByName("show_product_2_most_popular").toBoolean()

    // False when secondProduct is null. It decides both whether the first card is shown at all and
    // whether the second card's button is enabled.
    val passEnabled = secondProduct?.passEnabled ?: false

    // Modifier order matters here. The first padding is the outer margin, clip and border shape
    // the card, the background is drawn inside the clipped shape, and the last padding spaces the
    // content from the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.margin_mid), vertical = dimensionResource(R.dimen.margin_small))
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, PremiumGold.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(dimensionResource(R.dimen.margin_mid)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header pill: a fixed icon and a fixed localized label, independent of widgetDto.
        Row(
            modifier = Modifier.background(PremiumGoldBg, RoundedCornerShape(12.dp)).padding(horizontal = dimensionResource(R.dimen.margin_small), vertical = dimensionResource(R.dimen.margin_small)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(R.drawable.ic_magic_pass), null)

            Spacer(Modifier.width(dimensionResource(R.dimen.margin_small)))

            Text(stringResource(R.string.generic_magic_pass_tle), color = PremiumGold, style = MaterialTheme.typography.titleMedium)
        }

        Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))

        // Title from widgetDto in a custom serif font at weight W500, although the style also sets
        // FontWeight.Bold on top.
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge.copy(
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.noto_serif_toto_medium, weight = FontWeight.W500))
            ),
            color = PnpColors.textStrong,
            textAlign = TextAlign.Center
        )

        // The AI banner appears only when widgetDto provides a non-empty "includes_ai" text. The
        // sparkles icon inside it is optional on its own.
        if (includesAI.isNotEmpty()) {
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))

            Row(
                modifier = Modifier.fillMaxWidth().background(
                    Brush.horizontalGradient(listOf(Color(0x334F46E5), Color(0x33E546AF))),
                    RoundedCornerShape(4.dp)
                ).padding(horizontal = dimensionResource(R.dimen.margin_small), vertical = dimensionResource(R.dimen.margin_small)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no icon URL, the spacer is skipped too, so the text stays centred without a
                // leading gap.
                if (sparklesUrl.isNotEmpty()) {
                    ResizableAsyncImage(sparklesUrl, Modifier.size(20.dp), context = context)

                    Spacer(Modifier.width(dimensionResource(R.dimen.margin_small)))
                }

                Text(
                    text = includesAI,
                    color = PnpColors.textStrong,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        val features = firstProduct?.productDescription
        // Null-safe check: a null or empty description list skips the toggle link and the list
        // together.
        if (features?.isNotEmpty() == true) {
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))

            // The link label flips between the "hide" and "show" strings to match the current
            // showFeatures value.
            val featuresText = if (showFeatures) {
                stringResource(R.string.pages_preseason_aboutpnp_hidemagicpassfeatures)
            } else {
                stringResource(R.string.pages_preSeason_aboutPNP_showMagicPassFeatures)
            }

            Text(
                text = featuresText,
                color = PnpColors.pnpRed,
                style = MaterialTheme.typography.bodyLarge.copy(fontSize = 14.sp),
                modifier = Modifier.clickable { showFeatures = !showFeatures }
            )

            // AnimatedVisibility animates the list in and out instead of inserting or removing it
            // abruptly. Its content is only composed while visible or animating.
            AnimatedVisibility(visible = showFeatures) {
                Column(
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_mid)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // One row per description. ProductDetailItem itself skips entries with empty
                    // text, so the visible count can be smaller than the list size.
                    features.forEach { feature ->
                        ProductDetailItem(feature)
                    }
                }
            }
        }

        // Product 1 — magic pass
        if (passEnabled) {
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))

            val product1Title = widgetDto.findByName("product_1_title")
            val product1Subtitle = widgetDto.findByName("product_1_subtitle")
            // Copied from the flag read at the top, so each card's recommended ribbon is
            // controlled by widgetDto alone.
            val product1MostPopular = showProduct1MostPopular

            // The button shows the price only when it is the TextViewValue.String variant. Any
            // other variant, or a null product, falls back to the localized "active" label.
            val buttonText = (firstProduct?.price as? TextViewValue.String)?.value
                ?: stringResource(R.string.premium_active_lbl)

            ProductCard(
                title = product1Title,
                subtitle = product1Subtitle,
                isMostPopular = product1MostPopular,
                buttonText = buttonText,
                oldPriceText = firstProduct?.priceBeforeDiscount?.let {
                    // The localized per-year string is used as a format pattern with the old price
                    // as its argument. With no old price, the let is skipped and the text becomes
                    // "".
                    String.format(stringResource(R.string.premium_pricePerYear_lbl), it)
                } ?: "",
                showOldPrice = widgetDto.findAttributeByName("show_product_1_old_price").toBoolean() &&
                    firstProduct?.priceBeforeDiscount != null,
                discountBadgeText = firstProduct?.discountPercentage?.toString() ?: "",
                showDiscountBadge = firstProduct?.discountPercentage != null && firstProduct.priceBeforeDiscount != null,
                enabled = firstProduct != null,
                onClick = {
                    if (firstProduct != null) {
                        onPurchase(firstProduct.pnpProductId, "getMagicPass")
                    }
                },
                footnote = firstProduct?.priceBeforeDiscount?.let {
                    String.format(stringResource(R.string.price_year_2_lbl), it)
                }
            )
        }

        // The "OR" separator is shown only when both offers are on screen: the first card needs
        // passEnabled and the second needs showProduct2.
        if (showProduct2 && passEnabled) {
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))

            Text(
                text = stringResource(R.string.general_or_lbl).uppercase(),
                color = PnpColors.textWeaker,
                style = MaterialTheme.typography.bodyMedium,
                fontSize = 14.sp
            )
        }

        // Product 2 — magic pass plus
        if (showProduct2) {
            // The second card depends only on the widget flag. A null secondProduct still renders
            // the card, with fallback button text and a disabled button.
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))

            val product2Title = widgetDto.findByName("product_2_title")
            val product2Subtitle = widgetDto.findByName("product_2_subtitle")
            val product2MostPopular = showProduct2MostPopular

            val buttonText = (secondProduct?.price as? TextViewValue.String)?.value
                ?: stringResource(R.string.premium_active_lbl)

            ProductCard(
                title = product2Title,
                subtitle = product2Subtitle,
                isMostPopular = product2MostPopular,
                buttonText = buttonText,
                oldPriceText = secondProduct?.priceBeforeDiscount ?: "",
                showOldPrice = widgetDto.findAttributeByName("show_product_2_old_price").toBoolean() &&
                    secondProduct?.priceBeforeDiscount != null,
                discountBadgeText = secondProduct?.discountPercentage?.toString() ?: "",
                showDiscountBadge = widgetDto.findAttributeByName("show_product_2_discount").toBoolean() &&
                    secondProduct?.priceBeforeDiscount != null,
                enabled = passEnabled,
                onClick = {
                    if (secondProduct != null) {
                        onPurchase(secondProduct.pnpProductId, "getMagicPassPlus")
                    }
                }
            )
        }
    }
}

/**
 * Stateless card for one offer. All texts arrive already resolved, and each optional part is
 * controlled by a flag paired with its text, so callers can pass "" safely. Part order from top to
 * bottom: ribbon, title, subtitle, price row, button, footnote.
 */
@Composable
private fun ProductCard(
    title: String,
    subtitle: String,
    isMostPopular: Boolean,
    buttonText: String,
    oldPriceText: String,
    showOldPrice: Boolean,
    discountBadgeText: String,
    showDiscountBadge: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    footnote: String? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth().background(GradientBackground, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The ribbon spans the full width with rounded top corners only, so it sits flush on the
        // 8.dp rounded card background.
        if (isMostPopular) {
            Box(
                modifier = Modifier.fillMaxWidth()
                    .background(PremiumGold, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                    .padding(dimensionResource(R.dimen.padding_6)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.generic_recommended_lbl),
                    color = Color.White,
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }

        Column(
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_medium)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))

            Text(title, style = MaterialTheme.typography.titleMedium, color = PnpColors.textStrong, fontWeight = FontWeight.Bold)

            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodyMedium,
                    color = PnpColors.textWeak,
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_mid)),
                    textAlign = TextAlign.Center
                )
            }

            // The row and its spacer are added if either flag is true. Each text still needs a
            // non-empty value, so the row can end up empty but keep its spacing.
            if (showOldPrice || showDiscountBadge) {
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))

                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (showOldPrice && oldPriceText.isNotEmpty()) {
                        Text(
                            text = oldPriceText,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                textDecoration = TextDecoration.LineThrough
                            ),
                            color = PnpColors.pnpRed
                        )
                    }

                    if (showDiscountBadge && discountBadgeText.isNotEmpty()) {
                        Text(
                            text = "-$discountBadgeText%",
                            style = MaterialTheme.typography.bodySmall,
                            color = PnpColors.pnpRed,
                            fontSize = 12.sp,
                            modifier = Modifier
                                .background(Color.Transparent, RoundedCornerShape(4.dp))
                                .border(1.dp, PnpColors.pnpRed, RoundedCornerShape(4.dp))
                                .padding(0.5.dp)
                                .background(Color.Transparent, RoundedCornerShape(4.dp))
                                .padding(horizontal = dimensionResource(R.dimen.padding_medium), vertical = dimensionResource(R.dimen.padding_small))
                        )
                    }
                }
            }

            Spacer(Modifier.height(dimensionResource(R.dimen.margin_small)))

            // The button only forwards onClick. When enabled is false, Material3 ignores taps and
            // uses its disabled colours instead of the red container.
            Button(
                onClick = onClick, enabled = enabled,
                colors = ButtonDefaults.buttonColors(containerColor = PnpColors.pnpRed)
            ) {
                Text(text = buttonText, style = MaterialTheme.typography.titleMedium)
            }

            if (footnote != null) {
                Text(
                    text = footnote,
                    style = MaterialTheme.typography.bodySmall,
                    color = PremiumGold,
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Renders one feature as a two-column row: a 25% weighted chip area and a 75% weighted text
 * column.
 */
@Composable
private fun ProductDetailItem(description: ProductDetails.ProductDescription) {
    // Entries without main text produce no UI at all, not even the bottom padding.
    if (description.text.isEmpty()) return

    Row(
        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.margin_mid)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Without a chip, a Spacer with the same weight takes the chip's place. This keeps every
        // text column at the same start position, so the list lines up.
        if (description.chip != null) {
            Box(
                modifier = Modifier.weight(0.25f).padding(end = dimensionResource(R.dimen.margin_small)),
                contentAlignment = Alignment.CenterEnd
            ) {
                Text(
                    text = description.chip?.label ?: "",
                    style = MaterialTheme.typography.labelSmall,
                    color = Color.White,
                    modifier = Modifier.background(colorResource(R.color.premiumBlue), RoundedCornerShape(8.dp))
                        .padding(4.dp)
                )
            }
        } else {
            Spacer(modifier = Modifier.weight(0.25f))
        }

        Column(
            modifier = Modifier.weight(0.75f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(description.text, style = MaterialTheme.typography.bodyMedium, color = PnpColors.textStrong, fontWeight = FontWeight.Bold)
            // The second line is optional. The small gap is added only together with it, so
            // single-line features stay compact.
            if (description.extra_text.isNotEmpty()) {
                Spacer(Modifier.height(4.dp))
                Text(description.extra_text, style = MaterialTheme.typography.bodySmall, color = PnpColors.textWeak)
            }
        }
    }
}

/**
 * Design-time preview on a light grey background. PnpTheme supplies the theme that
 * MaterialTheme.typography and PnpColors resolve against.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF1F5F9)
@Composable
private fun PremiumMagicPassWidgetPreview() {
    PnpTheme {
        PremiumMagicPassWidgetPreviewContent()
    }
}

/**
 * Second preview with the same theme and background, for the layout where only one product card is
 * expected.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF1F5F9)
@Composable
private fun PremiumMagicPassWidgetSingleProductPreview() {
    PnpTheme {
        PremiumMagicPassWidgetSingleProductPreviewContent()
    }
}
