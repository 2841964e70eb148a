/*
 * Models the rows of a premium page as a sealed hierarchy with three data-class variants: a full
 * product card, a compact product row and a feature detail row. Detail is also embedded as a list
 * inside Product. String product codes follow, then a DiffUtil callback that compares items only
 * by data-class equality.
 */
package com.valnezo.pnp.ui.premium.premiumPage

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ui.helpers.TextViewValue

import ugm.sdk.pnp.catalog.v1.ProductDetails
import androidx.recyclerview.widget.DiffUtil

sealed class PremiumItem {

    /**
     * Both code and pnpProductId take part in the generated equals, so two cards that differ in
     * either one count as different items to the diff callback.
     */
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
     * mainTextColor and backgroundColor hold theme attribute ids, not colors, so they must be
     * resolved against a theme before use; status defaults to AVAILABLE but can be set to null.
     */
    data class ItemPremiumProduct(
        val id: PnpProductId,
        val title: String,
        val description: String?,
        val status: ProductDetails.Status? = ProductDetails.Status.AVAILABLE,
        val priceText : TextViewValue,
        val priceBeforeDiscountText : TextViewValue,
        @AttrRes val mainTextColor : Int,
        val mainTextAlpha : Float,
        @AttrRes val backgroundColor : Int
    ) : PremiumItem()


    /**
     * isNew is a nullable Boolean defaulting to false, so a reader must handle null separately
     * from false.
     */
    data class Detail(
        @StringRes val title: Int,
        @StringRes val message: Int,
        @DrawableRes val availableInfo: Int? = null,
        val isAvailable: Boolean = true,
        val isNew: Boolean? = false,
        val isBold: Boolean = false,
        val isBlue: Boolean,
    ) : PremiumItem()

}


// Ecom product codes
const val PASS_DANCE = "GAM01"
const val PASS_MAGIC = "PAS03"
const val PASS_MAGIC_ADDITIONAL = "PAS04"
const val SUB_MAGIC = "SUB03"
const val PASS_ULTIMATE_MAGIC = "PAS06"
const val SUB_VIDEO_TOKEN_UPGRADE = "SUB10"
const val SUB_MAGIC_TOKEN_VIDEO_UPGRADE = "SUB11"
const val SUB_MAGIC_TOKEN_CALL_UPGRADE = "SUB12"
const val PASS_ULTIMATE_MAGIC_ADDITIONAL_FIRST = "PAS07"
const val PASS_ULTIMATE_MAGIC_ADDITIONAL_SECOND = "PAS08"
const val PASS_DOWNLOAD_HD_VIDEO = "PAS09"
const val PASS_VIDEO = "PAS02"
const val SUB_VIDEO = "SUB02"
const val PASS_CHRISTMAS_EVE = "PAS13"
const val PASS_SANTA_CALL = "CLL01"
const val PASS_PREMIUM_SANTA_VIDEO = "VID01"

class PremiumItemDiffCallback : DiffUtil.ItemCallback<PremiumItem>() {
    /**
     * Both checks use full equality, so a changed field makes DiffUtil see a removal plus an
     * insertion, never an in-place content change.
     */
    override fun areItemsTheSame(oldItem: PremiumItem, newItem: PremiumItem): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: PremiumItem, newItem: PremiumItem): Boolean =
        oldItem == newItem
}
