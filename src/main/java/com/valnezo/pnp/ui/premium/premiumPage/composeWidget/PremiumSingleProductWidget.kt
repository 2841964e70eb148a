/*
 * Renders a premium card for a single purchasable product, using texts and flags read from a
 * WidgetDto. PremiumSingleProductWidget reads the title, descriptions, icon URL, tag and footer
 * from the widget. It derives the button label, old price, discount text and button state from the
 * product and an optional annual product, then passes plain strings and flags to
 * PremiumSingleProductView. The view holds no state: it draws a white card with icon, title and
 * subtitle above an inner tinted panel with optional gold tag, descriptions, price row, button and
 * footer. Two previews render the view with fixed French sample values.
 */
package com.valnezo.pnp.ui.premium.premiumPage.composeWidget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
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
import com.valnezo.pnp.billing.BillingHelper
import com.valnezo.pnp.ui.helpers.getDiscountValue
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItem
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

/**
 * Fill color of the tag strip at the top of the inner panel, drawn only when showTopTag is set.
 */
private val PremiumPageGold = Color(0xFFCAA655)
/**
 * Flat tint of the inner panel for regular products; the leading 0x1A byte is the alpha, so the
 * tint stays faint over the white card.
 */
private val SingleProductBg = Color(0x1A007A42)
/**
 * Inner panel background for credit products, blending two tints of the same low alpha from left
 * to right across the panel width.
 */
private val AiCreditGradient = Brush.horizontalGradient(
    colors = listOf(
        Color(0x1A4F46E5),
        Color(0x1AE546AF)
    )
)

/**
 * Shows one product and, when showCreditPlural is set, compares it with annualProduct to derive a
 * discount. The button reports back through ctaAction with the product's id and the fixed label
 * getSingleProduct.
 */
@Composable
fun PremiumSingleProductWidget(
    widgetDto: WidgetDto,
    product: PremiumItem.Product,
    showCreditPlural: Boolean = false,
    annualProduct: PremiumItem.Product? = null,
    ctaAction: (PnpProductId, String) -> Unit,
) {
    // The discount path needs both the credit flag and a non-null annual product; otherwise
    // discount stays empty and the old price and badge are hidden.
    val hasDiscount = showCreditPlural && annualProduct != null
    val title = findByName(widgetDto, "title")
    // The view skips the image entirely when this URL text is empty.
    val iconUrl: String = getAssetFromAttribute(widgetDto, "asset_URL")
    val subtitle = findByName(widgetDto, "subtitle")
    val description1 = findByName(widgetDto, "description1")
    val description2 = findByName(widgetDto, "description2")

    // Nothing is drawn when a discount is expected but a price is missing
    val discount = if (hasDiscount) {
        // The elvis return leaves the function before PremiumSingleProductView is called; with
        // both prices present the helper's result is turned into text, which the view shows as a
        // minus sign, that text and a percent sign.
        getDiscountValue(
            product.priceCent?.toFloat() ?: return,
            annualProduct?.priceCent ?: return
        ).toString()
    } else ""

    // The tag shows only when the attribute text reads true, in any letter case; any other value,
    // including an empty one, hides it.
    val showTopTag = findAttributeByName(widgetDto, "show_tag").toBoolean()
    // A purchasable product shows its formatted price on the button; otherwise the button shows
    // the premium-active string and is disabled through buttonEnabled below.
    val ctaLbl = if (product.passEnabled)
        BillingHelper.getPrice(product, LocalContext.current)
    else stringResource(R.string.premium_active_lbl)

    // Without a discount this falls back to priceBeforeDiscount or an empty string; with one, the
    // annual product's formatted price becomes the struck-through old price. The null test lets
    // the compiler treat annualProduct as non-null in the else branch.
    val oldCtaPrice = if (!hasDiscount || annualProduct == null)
        product.priceBeforeDiscount ?: ""
    else BillingHelper.getPrice(annualProduct,LocalContext.current)

    val buttonEnabled = product.passEnabled

    val topTagLbl = findByName(widgetDto, "tag_title")
    val footer = findByName(widgetDto, "footer")

    // showOldPrice and showDiscount both receive hasDiscount, so from this widget the old price
    // and badge appear together or not at all. Arguments after ctaAction stay positional, which
    // Kotlin allows only because ctaAction is named at its own parameter position; reordering
    // parameters would break this call.
    PremiumSingleProductView(
        iconUrl,
        title,
        subtitle,
        description1,
        description2,
        oldCtaPrice, hasDiscount,
        discount, hasDiscount,
        ctaLbl,
        showTopTag,
        ctaAction = { ctaAction(product.pnpProductId, "getSingleProduct") },
        buttonEnabled,
        showCreditPlural,
        topTagLbl,
        footer
    )
}

/**
 * Every text and flag arrives as a parameter, so the previews can render the view without billing
 * or widget data. An empty icon, subtitle, description or footer drops that element from the
 * layout, while the title and button are always drawn.
 */
@Composable
fun PremiumSingleProductView(
    icon: String,
    title: String,
    subtitle: String,
    description1: String,
    description2: String,
    oldPrice: String,
    showOldPrice: Boolean,
    discount: String,
    showDiscount: Boolean,
    ctaText: String,
    showTopTag: Boolean,
    ctaAction: () -> Unit,
    btnEnabled: Boolean,
    showCreditPlural: Boolean,
    topTagLbl: String,
    footer: String
) {
    val ctx = LocalContext.current
    val p16 = dimensionResource(R.dimen.margin_mid)
    // With a top tag the panel is clipped square and only the gold strip draws rounded top
    // corners; otherwise credit cards round the panel by 8 dp and other cards by 12 dp.
    val shape =
        if (showTopTag) RoundedCornerShape(0.dp) else if (showCreditPlural) RoundedCornerShape(8.dp) else RoundedCornerShape(
            12.dp
        )

    val ctaPadding = dimensionResource(R.dimen.margin_small)
    // Modifier order matters here: the first padding is a margin outside the clipped white card,
    // while the bottom padding after background adds space inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(p16)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(bottom = p16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon takes 15% of the available width and aspectRatio(1f) keeps it square, e.g. 48
        // by 48 dp when 320 dp are available.
        if (icon.isNotEmpty()) {
            ResizableAsyncImage(
                icon,
                Modifier
                    .fillMaxWidth(.15f)
                    .aspectRatio(1f)
                    .padding(top = p16),
                contentScale = ContentScale.FillHeight,
                context = ctx
            )
        }
        // The title is drawn even when its text is empty, so it still takes its top padding.
        Text(
            modifier = Modifier
                .padding(
                    top = p16
                )
                .padding(horizontal = p16),
            text = title,
            color = PnpColors.textStrong,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge.copy(
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.noto_serif_toto_medium, FontWeight.Medium))
            )
        )

        if (subtitle.isNotEmpty()) Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = p16)
                .padding(top = 2.dp),
            text = subtitle,
            color = PnpColors.textWeak,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )

        // The background takes a Brush, and both branches of the if must yield one, so the flat
        // tint is written as a gradient between two equal colors.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(p16)
                .clip(shape)
                .background(
                    if (showCreditPlural) AiCreditGradient
                    else Brush.linearGradient(listOf(SingleProductBg, SingleProductBg))
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The gold strip spans the full panel width and comes first, above the descriptions.
            if (showTopTag) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = PremiumPageGold,
                            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                        )
                        .padding(dimensionResource(R.dimen.margin_small)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = topTagLbl,
                        color = Color.White,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            if (description1.isNotEmpty()) Text(
                modifier = Modifier
                    .padding(horizontal = p16)
                    .padding(top = p16),
                text = description1,
                color = PnpColors.textStrong,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )

            if (description2.isNotEmpty()) Text(
                modifier = Modifier
                    .padding(horizontal = p16)
                    .padding(top = dimensionResource(R.dimen.padding_medium)),
                text = description2,
                color = PnpColors.textWeak,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall,
            )
            // The row needs at least one part wanted and a non-empty oldPrice; because the badge
            // also checks oldPrice, an empty oldPrice hides the discount even when showDiscount is
            // set.
            if ((showOldPrice || showDiscount) && oldPrice.isNotEmpty())
                Row(
                    modifier = Modifier
                        .padding(horizontal = p16)
                        .padding(top = dimensionResource(R.dimen.margin_small)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (showOldPrice && oldPrice.isNotEmpty())
                        Text(
                            text = oldPrice,
                            color = PnpColors.pnpRed,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                textDecoration = TextDecoration.LineThrough,
                            )
                        )
                    // The spacer belongs to the badge rather than the old price, so a badge shown
                    // alone is still offset by margin_small, as in the credit preview.
                    if (showDiscount && oldPrice.isNotEmpty()) {
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.margin_small)))

                        Text(
                            text = "-$discount%",
                            modifier = Modifier
                                .border(
                                    width = 1.dp,
                                    color = PnpColors.pnpRed,
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .padding(
                                    horizontal = dimensionResource(R.dimen.padding_medium),
                                    vertical = 2.dp
                                ),
                            color = PnpColors.pnpRed,
                            fontSize = 12.sp,
                        )
                    }

                }
            Spacer(modifier = Modifier.height(ctaPadding))
            Button(
                onClick = ctaAction,
                modifier = Modifier.padding(horizontal = p16),
                enabled = btnEnabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = PnpColors.pnpRed
                )
            ) {
                Text(
                    text = ctaText,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // size also sets a width, but in this Column only the height adds space below the
            // button.
            Spacer(modifier = Modifier.size(ctaPadding))
            // The footer's own bottom padding adds to the outer card's bottom padding.
            if (footer.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = p16)
                        .padding(bottom = p16),
                    text = footer,
                    color = PnpColors.textWeak,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall,
                )

            }
        }
    }
}

/**
 * Regular product with a top tag; both price flags are false, so the price row stays hidden
 * although oldPrice is set.
 */
@Preview(backgroundColor = 0xFFF1F5F9, showBackground = true)
@Composable
private fun PremiumSingleProductViewPreview() {
    PnpTheme {
        PremiumSingleProductView(
            icon = "",
            title = "Disney Premium",
            subtitle = "è",
            description1 = "Si vous souscrivez à la famille",
            description2 = "à partir de 7,99 € par mois (dans la limite de 6 personnes)",
            oldPrice = "19,99 €",
            showOldPrice = false,
            discount = "50",
            showDiscount = false,
            ctaText = "11,99 €",
            showTopTag = true,
            ctaAction = {},
            btnEnabled = true,
            showCreditPlural = false,
            topTagLbl = "Offre spéciale",
            footer = "Vous pourrez résilier à tout moment."
        )
    }
}

/**
 * Credit variant with the gradient panel; showOldPrice is false and showDiscount true, so the row
 * shows only the badge, after its spacer.
 */
@Preview(backgroundColor = 0xFFF1F5F9, showBackground = true)
@Composable
private fun PremiumSingleProductViewCreditPreview() {
    PnpTheme {
        PremiumSingleProductView(
            icon = "",
            title = "1 credit Premium",
            subtitle = "",
            description1 = "Si vous souscrivez à la famille",
            description2 = "à partir de 7,99 € par mois (dans la limite de 6 personnes)",
            oldPrice = "19,99 €",
            showOldPrice = false,
            discount = "50",
            showDiscount = true,
            ctaText = "11,99 €",
            showTopTag = true,
            ctaAction = {},
            btnEnabled = true,
            showCreditPlural = true,
            topTagLbl = "Offre spéciale",
            footer = "Vous pourrez résilier à tout moment."
        )
    }
}
