/*
 * Turns up to eight optional catalog products into ready-to-show premium list rows, evaluated once
 * when the class is built. Each public property is a list holding either one PremiumItem.Product
 * or nothing, so a caller can concatenate them without null checks. The three pass properties go
 * through getPremiumListDescription, which attaches a feature checklist; when isChristmasEve is
 * set, that checklist comes from getChristmasEveProducts and depends on language. The single-item
 * rows are built inline. Context is read only for the Christmas Eve texts of the single video row.
 * Neither helper reads instance state, so calling them from property initializers is unaffected by
 * declaration order.
 */
package com.valnezo.pnp.ui.premium.passModal

import android.content.Context
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItem
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItemType
import ugm.sdk.pnp.catalog.v1.ProductDetails.Status

/**
 * Every product is nullable, and a null product yields an empty list for its property. The last
 * four parameters have defaults, so older call sites can omit them. language is compared by exact
 * string match further down, so a value such as "it-IT" or "IT" is handled like the default "en".
 */
class PremiumListDelegate(
    videoPassProduct: EcomProduct?,
    magicPassProduct: EcomProduct?,
    magicPassUltimateProduct: EcomProduct?,
    christmasEveProduct: EcomProduct?,
    singleVideoProduct: EcomProduct?,
    singleCallProduct: EcomProduct?,
    singleDownloadProduct: EcomProduct? = null,
    singleDanceProduct: EcomProduct? = null,
    isChristmasEve : Boolean = false,
    language: String = "en",
    context: Context? = null
) {
    /**
     * Yearly video pass row: isLifetime false with isVideoPass true selects the video pass yearly
     * title and marks the call-video feature as unavailable in the non-Christmas checklist.
     */
    val videoPassList: List<PremiumItem.Product> = videoPassProduct?.let {
        // The Christmas flag and language are passed by position and must stay in the helper's
        // parameter order.
        getPremiumListDescription(
            isLifetime = false,
            isVideoPass = true,
            product = it,
            isChristmasEve,
            language,
            isHighlighted = true
        )
    } ?: listOf()

    /**
     * Yearly magic pass row: both flags false select the magic pass yearly title, and the
     * call-video feature is shown as available.
     */
    val magicPassList: List<PremiumItem.Product> = magicPassProduct?.let {
        // The second argument is positional and fills isVideoPass.
        getPremiumListDescription(
            isLifetime = false,
            false,
            product = it,
            isChristmasEve,
            language,
            isHighlighted = true
        )
    } ?: listOf()

    /**
     * Lifetime pass row: isLifetime true takes priority over isVideoPass when the title is chosen,
     * so it receives the lifetime pass title.
     */
    val magicPassUltimateList = magicPassUltimateProduct?.let {
        // The last positional false fills isHighlighted, unlike the two yearly rows, which pass
        // true.
        getPremiumListDescription(
            isLifetime = true,
            false,
            product = it,
            isChristmasEve,
            language,
            false
        )
    } ?: listOf()

    /**
     * Single call row. Its price is always the localized price, with no owned-state label, unlike
     * the download and dance rows.
     */
    val singleCallPass = singleCallProduct?.let {
        // The message is the extra_text of the first description whose extra_text is non-empty.
        // With descriptions ["", "Call now"] it shows "Call now". When every extra_text is empty,
        // the value passed on is null.
        listOf(
            PremiumItem.Product(
                icon = R.drawable.ic_call_pass,
                title = TextViewValue.String(it.data_.title),
                type = PremiumItemType.SINGLE_PASS,
                price = TextViewValue.String(it.priceLocalized),
                message = it.data_.product_descriptions.firstOrNull { it.extra_text.isNotEmpty() }?.extra_text.run { TextViewValue.String(this) },
                pnpProductId = PnpProductId(it.data_.purchase_code?.pnp_code ?: "TODO"),
                isRecommended = it.data_.status == Status.RECOMMENDED,
                passEnabled = it.status == Status.RECOMMENDED || it.status == Status.AVAILABLE,
                code = it.id
            )
        )
    } ?: listOf()

    /**
     * Single video row, which has two modes. Normally the title and message come from catalog
     * data, with the message taken from the first non-empty description text. With isChristmasEve
     * set, all three texts come from string resources through context. A null context then hands
     * null to TextViewValue.String.
     */
    val singleVideoPass = singleVideoProduct?.let {
        // In Christmas mode the message joins two resource strings with no separator. subMessage
        // is set only in that mode; otherwise it is null.
        listOf(
            PremiumItem.Product(
                icon = R.drawable.ic_video_pass,
                title = if(!isChristmasEve) TextViewValue.String(it.data_.title) else TextViewValue.String(context?.getString(R.string.landingpages_christmaseve1_lbl)),
                type = PremiumItemType.SINGLE_PASS,
                price = TextViewValue.String(it.priceLocalized),
                message = if(!isChristmasEve) it.data_.product_descriptions.firstOrNull { it.text.isNotEmpty() }?.text.run {TextViewValue.String(this)} else TextViewValue.String(
                    context?.let { ctx -> ctx.getString(R.string.landingpages_christmaseve5_lbl) + ctx.getString(R.string.landingpages_christmaseve6_lbl) }),
                pnpProductId = PnpProductId(it.data_.purchase_code?.pnp_code ?: "TODO"),
                isRecommended = it.data_.status == Status.RECOMMENDED,
                passEnabled = it.status == Status.RECOMMENDED || it.status == Status.AVAILABLE,
                subMessage = if(isChristmasEve) TextViewValue.String(context?.getString(R.string.landingpages_christmaseve9_lbl)) else null,
                code = it.id
            )
        )
    } ?: listOf()

    /**
     * Single download row. This is the only single-pass row that shows an owned label and a
     * priceBeforeDiscount. Its message joins every description text with "; ", so the texts ["A",
     * "B"] become "A; B" and an empty description list becomes "".
     */
    val singleDownloadPass = singleDownloadProduct?.let {
        // isRecommended reads the catalog status inside data_, while passEnabled reads the
        // product's own status field. The two can differ, for example a recommended pass that is
        // not enabled.
        listOf(
            PremiumItem.Product(
                icon = R.drawable.ic_download_premium_item,
                title = TextViewValue.String(it.data_.title),
                type = PremiumItemType.SINGLE_PASS,
                price = if (it.data_.status == Status.OWNED) {
                    // An owned product shows a fixed owned label in place of a price.
                    TextViewValue.Resource(R.string.purchase_owned_lbl)
                } else {
                    // Any status other than OWNED shows the localized price string.
                    TextViewValue.String(it.priceLocalized)
                },
                priceBeforeDiscount = it.priceBeforeDiscount,
                message = TextViewValue.String(it.data_.product_descriptions.joinToString("; ") { it.text }),
                pnpProductId = PnpProductId(it.data_.purchase_code?.pnp_code ?: "TODO"),
                isRecommended = it.data_.status == Status.RECOMMENDED,
                passEnabled = it.status == Status.RECOMMENDED || it.status == Status.AVAILABLE,
                code = it.id
            )
        )
    } ?: listOf()

    /**
     * Dance row. It is built the same way as the download row, but its type is MORE_PASS rather
     * than SINGLE_PASS.
     */
    val singleDancePass = singleDanceProduct?.let {
        // The message joins all description texts with "; ", including empty ones. For example,
        // ["A", ""] yields "A; ".
        listOf(
            PremiumItem.Product(
                icon = R.drawable.ic_dance_premium,
                title = TextViewValue.String(it.data_.title),
                type = PremiumItemType.MORE_PASS,
                price = if (it.data_.status == Status.OWNED) {
                    // Owned check on data_.status, the same as in the download row.
                    TextViewValue.Resource(R.string.purchase_owned_lbl)
                } else {
                    // Not owned, so the catalog's localized price is shown.
                    TextViewValue.String(it.priceLocalized)
                },
                priceBeforeDiscount = it.priceBeforeDiscount,
                message = TextViewValue.String(it.data_.product_descriptions.joinToString("; ") { it.text }),
                pnpProductId = PnpProductId(it.data_.purchase_code?.pnp_code ?: "TODO"),
                isRecommended = it.data_.status == Status.RECOMMENDED,
                passEnabled = it.status == Status.RECOMMENDED || it.status == Status.AVAILABLE,
                code = it.id

            )
        )
    } ?: listOf()

    /**
     * Christmas Eve product row, typed MULTI_PASS. It is built whenever the product is non-null,
     * whatever isChristmasEve is. It always uses the catalog title and has no subMessage.
     */
    val christmasEvePass = christmasEveProduct?.let {
        // The full raw description list is passed on as productDescription, alongside a message
        // taken from the first non-empty description text.
        listOf(
            PremiumItem.Product(
                icon = R.drawable.ic_video_pass,
                title = TextViewValue.String(it.data_.title),
                type = PremiumItemType.MULTI_PASS,
                price = TextViewValue.String(it.priceLocalized),
                message = it.data_.product_descriptions.firstOrNull { it.text.isNotEmpty() }?.text.run { TextViewValue.String(this) },
                pnpProductId = PnpProductId(it.data_.purchase_code?.pnp_code ?: "TODO"),
                isRecommended = it.data_.status == Status.RECOMMENDED,
                passEnabled = it.status == Status.RECOMMENDED || it.status == Status.AVAILABLE,
                subMessage = null,
                code = it.id,
                productDescription = it.data_.product_descriptions
            )
        )
    } ?: listOf()

    /**
     * Builds the fixed Christmas checklist that replaces the default one when isChristmasEve is
     * true. The only input that changes a row is isLifetime, which sets the availability of the
     * last row. The one caller passes false for isLifetime, so that last row always shows as
     * available.
     */
    private fun getChristmasEveProducts(isChristmasEve: Boolean, isLifetime : Boolean, language: String): List<PremiumItem.Detail>
    {
        // Exact match on "it" or "es" selects a 12-row variant. It opens with a different
        // highlighted Christmas row and drops the two unavailable-style rows and the unlimited row
        // found in the other variant.
        return if(language == "it" || language == "es") {
            // Row order here is display order. Only the first two rows set isBold.
            listOf(
                PremiumItem.Detail(
                    title = R.string.landingpages_christmaseve21_lbl,
                    message = R.string.landingpages_christmaseve22_lbl,
                    isAvailable = true,
                    isBold = true,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_familyvideos_lbl,
                    message = R.string.landingpages_familyvideos1_lbl,
                    isAvailable = false,
                    isBold = true,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_christmaseve3_lbl,
                    message = R.string.landingpages_christmaseve11_lbl,
                    isAvailable = true,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_christmaseve4_lbl,
                    message = R.string.landingpages_christmaseve12_lbl,
                    isAvailable = true,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.premium_bullet4_lbl,
                    message = R.string.landingpages_christmaseve20_lbl,
                    isAvailable = false,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_christmaseve17_lbl,
                    message = R.string.landingpages_christmaseve18_lbl,
                    isAvailable = true,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_unlimitedcalls_lbl,
                    message = R.string.landingpages_unlimitedcalls1_lbl,
                    isAvailable = true,
                    isBlue = false
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_choose_adventure_lbl,
                    message = R.string.landingpages_choose_adventure_lbl,
                    isAvailable = true,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_kidscorner_lbl,
                    message = R.string.landingpages_christmaseve19_lbl,
                    isAvailable = true,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.premium_bullet9_lbl,
                    message = R.string.landingpages_christmaseve23_lbl,
                    isAvailable = false,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_callvideo_lbl,
                    message = R.string.landingpages_callvideo1_lbl,
                    isAvailable = false,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.premium_bullet12_lbl,
                    message = R.string.landingpages_active10years_lbl,
                    isAvailable = !isLifetime,
                    isBlue = true
                ),
            )
        } else{
            // Every other language gets a 14-row variant. Its last row is fixed as unavailable,
            // whereas the it/es variant ties that row to isLifetime.
            listOf(
                PremiumItem.Detail(
                    title = R.string.landingpages_christmasvideo_lbl,
                    message = R.string.landingpages_christmasvideo1_lbl,
                    isAvailable = true,
                    isBold = true,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_familyvideos_lbl,
                    message = R.string.landingpages_familyvideos1_lbl,
                    isAvailable = false,
                    isBold = true,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_christmaseve3_lbl,
                    message = R.string.landingpages_christmaseve11_lbl,
                    isAvailable = true,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_christmaseve4_lbl,
                    message = R.string.landingpages_christmaseve12_lbl,
                    isAvailable = true,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_christmaseve13_lbl,
                    message = R.string.landingpages_christmaseve15_lbl,
                    isAvailable = true,
                    isBlue = false
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_christmaseve14_lbl,
                    message = R.string.landingpages_christmaseve16_lbl,
                    isAvailable = true,
                    isBlue = false
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.premium_bullet4_lbl,
                    message = R.string.landingpages_reactionrecorder1_lbl,
                    isAvailable = false,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.premium_bullet1_lbl,
                    message = R.string.landingpages_unlimited1_lbl,
                    isAvailable = true,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_unlimitedcalls_lbl,
                    message = R.string.landingpages_unlimitedcalls1_lbl,
                    isAvailable = true,
                    isBlue = false
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_choose_adventure_lbl,
                    message = R.string.landingpages_choose_adventure_lbl,
                    isAvailable = true,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_kidscorner_lbl,
                    message = R.string.landingpages_kidscorner1_lbl,
                    isAvailable = true,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.premium_bullet9_lbl,
                    message = R.string.landingpages_downloads1_lbl,
                    isAvailable = false,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.landingpages_callvideo_lbl,
                    message = R.string.landingpages_callvideo1_lbl,
                    isAvailable = false,
                    isBlue = true
                ),
                PremiumItem.Detail(
                    title = com.valnezo.pnp.R.string.premium_bullet12_lbl,
                    message = R.string.landingpages_active10years_lbl,
                    isAvailable = false,
                    isBlue = true
                ),
            )
        }
    }

    /**
     * Builds the single MULTI_PASS row for the yearly and lifetime passes. It picks the title from
     * the flags, shows the owned label or the localized price, and copies the discount fields. It
     * attaches either the Christmas checklist or a fixed 10-row default checklist. In the default
     * checklist the only row that varies is call-video, available exactly when isVideoPass is
     * false.
     */
    private fun getPremiumListDescription(
        isLifetime: Boolean,
        isVideoPass: Boolean,
        product: EcomProduct,
        isChristmasEve : Boolean,
        language: String,
        isHighlighted: Boolean
    ): List<PremiumItem.Product> {

        // isLifetime is checked first. For example, (isLifetime=true, isVideoPass=true) still
        // selects the lifetime title.
        val title = if (isLifetime) R.string.generic_lifetime_pass_tle else if(isVideoPass) R.string.videopass_yearly_lbl else R.string.magicpass_yearly_lbl

        // Wrapped in a one-element list so the result matches the empty-list fallback used by the
        // callers.
        return listOf(
            PremiumItem.Product(
                title = TextViewValue.Resource(title),
                type = PremiumItemType.MULTI_PASS,
                price = if (product.data_.status == Status.OWNED) {
                    // Owned passes show the owned label, and priceBeforeDiscount and
                    // discountPercentage are still passed through unchanged.
                    TextViewValue.Resource(R.string.purchase_owned_lbl)
                } else {
                    // Any status other than OWNED shows the catalog's localized price.
                    TextViewValue.String(product.priceLocalized)
                },
                priceBeforeDiscount = product.priceBeforeDiscount,
                discountPercentage = product.discountPercentage,
                pnpProductId = PnpProductId(product.data_.purchase_code?.pnp_code ?: "TODO"),
                isRecommended = product.data_.status == Status.RECOMMENDED,
                passEnabled = product.status == Status.RECOMMENDED || product.status == Status.AVAILABLE,
                productDetails = if(isChristmasEve) getChristmasEveProducts(isChristmasEve, false, language) else listOf(
                    PremiumItem.Detail(
                        title = R.string.premium_bullet1_lbl,
                        message = R.string.landingpages_unlimited1_lbl,
                        isBlue = true
                    ),
                    PremiumItem.Detail(
                        title = com.valnezo.pnp.R.string.landingpages_unlimitedcalls_lbl,
                        message = R.string.landingpages_unlimitedcalls1_lbl,
                        isAvailable = true,
                        isBlue = true
                    ),
                    PremiumItem.Detail(
                        title = com.valnezo.pnp.R.string.landingpages_choose_adventure_lbl,
                        message = R.string.landingpages_choose_adventure1_lbl,
                        isAvailable = true,
                        isBlue = true
                    ),
                    PremiumItem.Detail(
                        title = com.valnezo.pnp.R.string.premium_bullet4_lbl,
                        message = R.string.landingpages_reactionrecorder1_lbl,
                        isAvailable = true,
                        isBlue = true
                    ),
                    PremiumItem.Detail(
                        title = com.valnezo.pnp.R.string.landingpages_christmasvideo_lbl,
                        message = R.string.landingpages_christmasvideo1_lbl,
                        isAvailable = true,
                        isBlue = false
                    ),
                    PremiumItem.Detail(
                        title = com.valnezo.pnp.R.string.landingpages_familyvideos_lbl,
                        message = R.string.landingpages_familyvideos1_lbl,
                        isAvailable = false,
                        isBlue = false
                    ),
                    PremiumItem.Detail(
                        title = com.valnezo.pnp.R.string.premium_bullet9_lbl,
                        message = R.string.landingpages_downloads1_lbl,
                        isAvailable = false,
                        isBlue = true
                    ),
                    PremiumItem.Detail(
                        title = com.valnezo.pnp.R.string.landingpages_kidscorner_lbl,
                        message = R.string.landingpages_kidscorner1_lbl,
                        isAvailable = true,
                        isBlue = true
                    ),
                    PremiumItem.Detail(
                        title = com.valnezo.pnp.R.string.landingpages_callvideo_lbl,
                        message = R.string.landingpages_callvideo1_lbl,
                        isAvailable = !isVideoPass,
                        isBlue = false
                    ),
                    PremiumItem.Detail(
                        title = com.valnezo.pnp.R.string.premium_bullet12_lbl,
                        message = R.string.landingpages_active10years_lbl,
                        isAvailable = false,
                        isBlue = true
                    ),
                ),
                productDescription = product.data_.product_descriptions,
                code = product.id
            )
        )
    }
}
