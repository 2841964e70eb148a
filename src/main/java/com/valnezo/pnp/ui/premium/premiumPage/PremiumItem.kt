package com.valnezo.pnp.ui.premium.premiumPage

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ui.helpers.TextViewValue

import ugm.sdk.pnp.catalog.v1.ProductDetails

/**
 * Sealed, so every subclass is declared in this file and a `when` over PremiumItem can cover all
 * cases without an else branch.
 */
sealed class PremiumItem {

    data class Product(
        @DrawableRes val icon: Int = 0,
        val title: TextViewValue,
        val type: PremiumItemType,
        val price: TextViewValue = TextViewValue.Hidden,
        val priceBeforeDiscount: String? = null,
        val discountPercentage: Int? = null,
        val freeTrialPeriod: String? = null,
        val isRecommended: Boolean,
        val code: PnpProductId,
        val message: TextViewValue = TextViewValue.Hidden,
        val passEnabled: Boolean,
        val isYearly: Boolean = false,
        val subMessage: TextViewValue? = null,
        val productDetails: List<Detail> = emptyList(),
        val productDescription: List<ProductDetails.ProductDescription>? = null,
        val pnpProductId: PnpProductId
    ) : PremiumItem()

    /**
     * The two colour fields are theme attribute ids, not colour values. They must be resolved
     * against the current theme before use. Status is AVAILABLE unless the caller sets it.
     */
    data class ItemPremiumProduct(
        val id: PnpProductId,
        val title: String,
        val description: String?,
        val status: ProductDetails.Status = ProductDetails.Status.AVAILABLE,
        val priceText : TextViewValue,
        val priceBeforeDiscountText : TextViewValue,
        @AttrRes val mainTextColor : Int,
        val mainTextAlpha : Float,
        @AttrRes val backgroundColor : Int
    ) : PremiumItem()


    /**
     * Detail is a PremiumItem too, so details can sit in the same item list as products.
     */
    data class Detail(
        @StringRes val title: Int,
        @StringRes val message: Int,
        @DrawableRes val availableInfo: Int? = null,
        val isAvailable: Boolean,
        val isNew: Boolean? = false,
        val isBold: Boolean = false,
        val isBlue: Boolean,
    ) : PremiumItem()

}
