/*
 * Models the rows of the premium page as a sealed hierarchy, so that one list adapter can hold any
 * subtype and branch on it. Product describes one purchasable pass with its display texts and its
 * nested Detail rows. Detail describes one feature line inside a pass. ItemPremiumProduct holds
 * product data with a catalog status, which defaults to AVAILABLE, and theme attribute colors.
 * String product codes follow at file level.
 */
package com.valnezo.pnp.ui.parent.premium

import androidx.annotation.AttrRes
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ui.common.TextViewValue
import ugm.sdk.pnp.catalog.v1.ProductDetails

sealed class PremiumItem {
    /**
     * Price defaults to Hidden. A yearly String price gets a per-year suffix on multi-pass cards.
     * productDetails is rendered as expandable rows only for MULTI_PASS items. subMessage must be
     * non-null for single passes shown in the Christmas Eve layout.
     */
    data class Product(
        val icon: Int = 0,
        val title: TextViewValue,
        val type: PremiumItemType,
        val price: TextViewValue = TextViewValue.Hidden,
        val priceBeforeDiscount: String? = null,
        val discountPercentage: Int? = null,
        val isRecommended: Boolean,
        val code: PnpProductId,
        val message: TextViewValue = TextViewValue.Hidden,
        val passEnabled: Boolean,
        val isYearly: Boolean = false,
        val subMessage: TextViewValue? = null,
        val productDetails: List<Detail> = emptyList()
    ) : PremiumItem()

    /**
     * Title and message are string resource ids. isNew set to true prefixes the title with the tag
     * label, isBold bolds the title, and isAvailable picks a check or not-check icon.
     */
    data class Detail(
        val title: Int,
        val message: Int,
        val availableInfo: Int? = null,
        val isAvailable: Boolean,
        val isNew: Boolean? = false,
        val isBold: Boolean = false,
        val isBlue: Boolean
    ) : PremiumItem()

    /**
     * Both color fields are theme attribute references, so they must be resolved against a theme
     * before they are usable as colors.
     */
    data class ItemPremiumProduct(
        val id: PnpProductId,
        val title: String,
        val description: String?,
        val status: ProductDetails.Status = ProductDetails.Status.AVAILABLE,
        val priceText: TextViewValue,
        val priceBeforeDiscountText: TextViewValue,
        @AttrRes val mainTextColor: Int,
        val mainTextAlpha: Float,
        @AttrRes val backgroundColor: Int
    ) : PremiumItem()
}

const val SUB_MAGIC_TOKEN_CALL_UPGRADE = "SUB12"
const val SUB_MAGIC_TOKEN_VIDEO_UPGRADE = "SUB11"
const val SUB_VIDEO_TOKEN_UPGRADE = "SUB10"

const val SUB_VIDEO = "SUB02"
const val SUB_MAGIC = "SUB03"
const val PASS_PREMIUM_SANTA_VIDEO = "VID01"
const val PASS_SANTA_CALL = "CLL01"
const val PASS_VIDEO = "PAS02"
const val PASS_DOWNLOAD_HD_VIDEO = "PAS09"
const val PASS_DANCE = "GAM01"
const val PASS_MAGIC = "PAS03"
const val PASS_MAGIC_ADDITIONAL = "PAS04"
const val PASS_ULTIMATE_MAGIC = "PAS06"
const val PASS_ULTIMATE_MAGIC_ADDITIONAL_FIRST = "PAS07"
const val PASS_ULTIMATE_MAGIC_ADDITIONAL_SECOND = "PAS08"
