/*
 * Converts a stored product row into a premium list item, deriving its labels, colors and icon
 * opacity from the product's status. OWNED shows the owned label in inverse text color on the
 * owned background. UNAVAILABLE dims the icon to 0.3 alpha and uses the unavailable background.
 * Any other status shows the localized price with the default colors.
 */
@file:JvmName("GiftForFriendFragmentKt")

package com.valnezo.pnp.ui.parent.perso.gifts

import com.valnezo.pnp.R
import com.valnezo.pnp.persistence.SelectEcomProductSimpleList
import com.valnezo.pnp.ui.common.TextViewValue
import com.valnezo.pnp.ui.parent.premium.PremiumItem
import ugm.sdk.pnp.catalog.v1.ProductDetails

fun SelectEcomProductSimpleList.toItem(): PremiumItem.ItemPremiumProduct {
    val productDetailsObject = this
    // The summary joins the description texts with "; ", so ["A", "B"] becomes "A; B" and an empty
    // list gives "". A null or blank priceBeforeDiscount hides the discounted label.
    return PremiumItem.ItemPremiumProduct(
        productId = productDetailsObject.id,
        title = productDetailsObject.data.title,
        summary = productDetailsObject.data.product_descriptions.map { it.text }.joinToString("; "),
        price = if (productDetailsObject.status == ProductDetails.Status.OWNED)
            TextViewValue.Resource(R.string.purchase_owned_lbl)
        else
            TextViewValue.String(productDetailsObject.priceLocalized),
        discountedPriceLabel = productDetailsObject.priceBeforeDiscount?.takeIf { it.isNotBlank() }
            ?.let { TextViewValue.String(it) } ?: TextViewValue.Hidden,
        textColor = when (productDetailsObject.status) {
            ProductDetails.Status.OWNED -> android.R.attr.textColorPrimaryInverse
            else ->android.R.attr.textColor
        },
        iconAlpha = if (productDetailsObject.status == ProductDetails.Status.UNAVAILABLE) 0.3f else 1f,
        backgroundColorAttr = when (productDetailsObject.status) {
            ProductDetails.Status.OWNED -> R.attr.colorBackgroundProductOwned
            ProductDetails.Status.UNAVAILABLE -> R.attr.colorBackgroundProductUnavailable
            else -> android.R.attr.colorBackground
        }
    )
}
