/*
 * Converts one catalog product row into a premium list item. Its price text, text color, opacity
 * and background all depend on the product's ownership status.
 */
package com.valnezo.pnp.ui.gifts

import com.valnezo.pnp.R
import com.valnezo.pnp.persistence.SelectEcomProductSimpleList
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItem.ItemPremiumProduct
import ugm.sdk.pnp.catalog.v1.ProductDetails

internal fun SelectEcomProductSimpleList.toItem(): ItemPremiumProduct {
    val id = this.id
    val name = this.data_.title
    val description =
        this.data_.product_descriptions.map { it.text }.joinToString(separator = "; ")
    // Owned products show a fixed "owned" label in place of the localized price.
    val price = if (status == ProductDetails.Status.OWNED) {
        TextViewValue.Resource(R.string.purchase_owned_lbl)
    } else {
        TextViewValue.String(priceLocalized)
    }
    // The old price is shown only when it is neither null nor blank, for example "4.99". Otherwise
    // the discount view is hidden.
    val discount = when {
        priceBeforeDiscount.isNullOrBlank() -> TextViewValue.Hidden
        else -> TextViewValue.String(priceBeforeDiscount)
    }
    // The color values are attribute ids, not resolved colors.
    val textColor = when (status) {
        ProductDetails.Status.OWNED -> android.R.attr.textColorPrimaryInverse
        else -> android.R.attr.textColor
    }
    val alpha = when (status) {
        // Unavailable products are drawn at 30% opacity.
        ProductDetails.Status.UNAVAILABLE -> 0.3f
        else -> 1f
    }
    val backgroundColor = when (status) {
        ProductDetails.Status.OWNED -> R.attr.colorBackgroundProductOwned
        ProductDetails.Status.UNAVAILABLE -> R.attr.colorBackgroundProductUnavailable
        else -> android.R.attr.colorBackground
    }

    return ItemPremiumProduct(
        id,
        name,
        description,
        null,
        price,
        discount,
        textColor,
        alpha,
        backgroundColor
    )
}
