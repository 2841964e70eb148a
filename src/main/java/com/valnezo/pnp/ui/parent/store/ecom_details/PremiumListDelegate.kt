/*
 * Builds the rows a premium store screen shows, one list per product kind, each holding zero or
 * one PremiumItem.Product made from an optional EcomProduct. All work happens once, in property
 * initializers, when the object is constructed. Afterwards the object exposes seven read-only
 * lists and keeps no mutable state, so a change of product, season or language needs a new
 * instance. A Christmas flag and a language code choose between alternate titles, subtitles and
 * feature-detail lists. The optional Context is read only to resolve the Christmas texts of the
 * single-video row, and the three yearly or lifetime passes share one private helper for their
 * Christmas details.
 */
package com.valnezo.pnp.ui.parent.store.ecom_details

import android.content.Context
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.common.TextViewValue
import com.valnezo.pnp.ui.parent.premium.PremiumItem
import com.valnezo.pnp.ui.parent.premium.PremiumItemType
import ugm.sdk.pnp.catalog.v1.ProductDetails

/**
 * The constructor parameters are plain parameters, not properties, so they are visible only to the
 * initializers below and are not kept after construction. The five single or pass products up to
 * singleCallProduct must be passed positionally but may be null. The last five have defaults, so a
 * caller that omits them gets no download or dance product, isChristmas false, language "en" and
 * no Context.
 */
class PremiumListDelegate(
    videoPassProduct: EcomProduct?,
    magicPassProduct: EcomProduct?,
    ultimatePassProduct: EcomProduct?,
    singleVideoProduct: EcomProduct?,
    singleCallProduct: EcomProduct?,
    singleDownloadProduct: EcomProduct? = null,
    singleDanceProduct: EcomProduct? = null,
    isChristmas: Boolean = false,
    language: String = "en",
    context: Context? = null
) {

    /**
     * Holds the single-video row, or nothing when singleVideoProduct is null. It is the only row
     * whose texts depend on isChristmas and Context, and the only one that fills christmasDetail.
     */
    val singleVideoPass: List<PremiumItem.Product> =
        if (singleVideoProduct != null) {
            // checked compares the nested data status with RECOMMENDED, while available reads the
            // status on the EcomProduct itself and accepts RECOMMENDED or AVAILABLE. The two flags
            // can therefore come from different status values. The price is always the localized
            // catalog price, because this row has no owned-state branch.
            listOf(
                PremiumItem.Product(
                    iconResource = R.drawable.ic_video_pass,
                    titleRes = if (isChristmas) {
                        // In Christmas mode the catalog title is ignored in favour of a string
                        // resource. If context is null, getString is never called and the row is
                        // built around a null string, not a fallback title.
                        context?.getString(R.string.landingpages_christmaseve1_lbl)
                    } else {
                        // Outside Christmas mode the title comes straight from the catalog data,
                        // and Context is not needed.
                        singleVideoProduct.data.title
                    }.let { TextViewValue.String(it) },
                    type = PremiumItemType.SINGLE_PASS,
                    price = TextViewValue.String(singleVideoProduct.priceLocalized),
                    subtitle = if (isChristmas) {
                        // The two resource strings are joined with no separator between them, so
                        // any spacing must already be inside the resources. With a null context
                        // the whole subtitle becomes null.
                        context?.let {
                            it.getString(R.string.landingpages_christmaseve5_lbl) + it.getString(
                                R.string.landingpages_christmaseve6_lbl
                            )
                        }
                    } else {
                        // Picks the first description whose text is not empty, skipping blank
                        // entries. For example, texts "" and "Watch now" give "Watch now". If
                        // there are no descriptions, or all of them are empty, the subtitle wraps
                        // null.
                        singleVideoProduct.data.product_descriptions.firstOrNull { it.text.isNotEmpty() }?.text
                    }.let { TextViewValue.String(it) },
                    checked = singleVideoProduct.data.status == ProductDetails.Status.RECOMMENDED,
                    productId = PnpProductId(singleVideoProduct.data.purchase_code?.pnp_code ?: "TODO"),
                    available = singleVideoProduct.status == ProductDetails.Status.RECOMMENDED || singleVideoProduct.status == ProductDetails.Status.AVAILABLE,
                    christmasDetail = if (isChristmas) context?.getString(R.string.landingpages_christmaseve9_lbl)
                        .let { TextViewValue.String(it) } else null
                )
            )
        } else {
            // A missing product adds no row at all rather than a placeholder row.
            emptyList()
        }

    /**
     * Holds the single-call row. Unlike the video row it has no Christmas variant, no owned-price
     * label and no priceBeforeDiscount.
     */
    val singleCallPass: List<PremiumItem.Product> =
        if (singleCallProduct != null) {
            // The price stays the localized price even when the product is owned. The subtitle
            // reads extra_text rather than text, unlike every other row built here.
            listOf(
                PremiumItem.Product(
                    iconResource = R.drawable.ic_call_pass,
                    titleRes = singleCallProduct.data.title.let { TextViewValue.String(it) },
                    type = PremiumItemType.SINGLE_PASS,
                    price = TextViewValue.String(singleCallProduct.priceLocalized),
                    subtitle = singleCallProduct.data.product_descriptions.firstOrNull {
                        // The filter and the extracted field are both extra_text, so a description
                        // with empty extra_text is skipped even if its text is filled. For
                        // example, extra_text values "" and "2 calls" give "2 calls". If no entry
                        // matches, the subtitle is null.
                        it.extra_text.isNotEmpty()
                    }?.extra_text.let { TextViewValue.String(it) },
                    checked = singleCallProduct.data.status == ProductDetails.Status.RECOMMENDED,
                    productId = PnpProductId(singleCallProduct.data.purchase_code?.pnp_code ?: "TODO"),
                    available = singleCallProduct.status == ProductDetails.Status.RECOMMENDED || singleCallProduct.status == ProductDetails.Status.AVAILABLE
                )
            )
        } else {
            // No call product means no row.
            emptyList()
        }

    /**
     * Holds the single-download row. The null test is written the other way round from the video
     * and call rows, but the outcome is the same: null gives an empty list.
     */
    val singleDownloadPass: List<PremiumItem.Product> =
        if (singleDownloadProduct == null) {
            emptyList()
        } else {
            // MORE_PASS row that carries priceBeforeDiscount but, unlike the yearly and lifetime
            // passes, no discountPercentage. The subtitle joins the text of every description with
            // "; " and does not filter empty ones. For example, texts "A", "" and "B" give "A; ;
            // B", and a single description gives its text with no separator.
            listOf(
                PremiumItem.Product(
                    iconResource = R.drawable.ic_download_premium_item,
                    titleRes = singleDownloadProduct.data.title.let { TextViewValue.String(it) },
                    type = PremiumItemType.MORE_PASS,
                    price = if (singleDownloadProduct.data.status == ProductDetails.Status.OWNED) {
                        // An OWNED product shows the owned label instead of a price. The available
                        // flag is still computed separately from the EcomProduct status, so an
                        // owned row can also be marked available.
                        TextViewValue.Resource(R.string.purchase_owned_lbl)
                    } else {
                        // Any other data status shows the localized catalog price.
                        TextViewValue.String(singleDownloadProduct.priceLocalized)
                    },
                    priceBeforeDiscount = singleDownloadProduct.priceBeforeDiscount,
                    subtitle = singleDownloadProduct.data.product_descriptions.joinToString("; ") { it.text }.let { TextViewValue.String(it) },
                    checked = singleDownloadProduct.data.status == ProductDetails.Status.RECOMMENDED,
                    productId = PnpProductId(singleDownloadProduct.data.purchase_code?.pnp_code ?: "TODO"),
                    available = singleDownloadProduct.status == ProductDetails.Status.RECOMMENDED || singleDownloadProduct.status == ProductDetails.Status.AVAILABLE,
                )
            )
        }

    /**
     * Holds the single-dance row. It is built exactly like the download row, with the same type,
     * owned-price rule and "; " joined subtitle; only the icon and the source product differ. A
     * change to one of these rows likely needs the same change in the other.
     */
    val singleDancePass: List<PremiumItem.Product> =
        if (singleDanceProduct == null) {
            emptyList()
        } else {
            listOf(
                PremiumItem.Product(
                    iconResource = R.drawable.ic_dance_premium,
                    titleRes = singleDanceProduct.data.title.let { TextViewValue.String(it) },
                    type = PremiumItemType.MORE_PASS,
                    price = if (singleDanceProduct.data.status == ProductDetails.Status.OWNED) {
                        // As in the download row, ownership is decided by the nested data status,
                        // not by the EcomProduct status used for available.
                        TextViewValue.Resource(R.string.purchase_owned_lbl)
                    } else {
                        TextViewValue.String(singleDanceProduct.priceLocalized)
                    },
                    priceBeforeDiscount = singleDanceProduct.priceBeforeDiscount,
                    subtitle = singleDanceProduct.data.product_descriptions.joinToString("; ") { it.text }.let { TextViewValue.String(it) },
                    checked = singleDanceProduct.data.status == ProductDetails.Status.RECOMMENDED,
                    productId = PnpProductId(singleDanceProduct.data.purchase_code?.pnp_code ?: "TODO"),
                    available = singleDanceProduct.status == ProductDetails.Status.RECOMMENDED || singleDanceProduct.status == ProductDetails.Status.AVAILABLE,
                )
            )
        }


    /**
     * Holds the yearly video-pass row. Its title comes from a fixed resource, so the catalog title
     * is not used, and isYearly is true. Its details never change with isChristmas or language,
     * unlike the magic and lifetime passes.
     */
    val videoPassList: List<PremiumItem.Product> =
        if (videoPassProduct == null) {
            emptyList()
        } else {
            // The ten details list the same headlines, subtitles, showInfo and lastValue settings,
            // in the same order, as the non-Christmas lists of the two passes below. They differ
            // only in subtitleLast. Here entries 2 and 6 to 10 have it false, while the magic list
            // sets it false only on entry 10 and the lifetime list never does. Entries 4 and 9
            // leave lastValue to the Detail default.
            listOf(
                PremiumItem.Product(
                    titleRes = R.string.videopass_yearly_lbl.let { TextViewValue.Resource(it) },
                    type = PremiumItemType.MULTI_PASS,
                    price = if (videoPassProduct.data.status == ProductDetails.Status.OWNED) {
                        // OWNED swaps the price for the owned label. priceBeforeDiscount and
                        // discountPercentage are still passed through unchanged.
                        TextViewValue.Resource(R.string.purchase_owned_lbl)
                    } else {
                        TextViewValue.String(videoPassProduct.priceLocalized)
                    },
                    priceBeforeDiscount = videoPassProduct.priceBeforeDiscount,
                    discountPercentage = videoPassProduct.discountPercentage,
                    checked = videoPassProduct.data.status == ProductDetails.Status.RECOMMENDED,
                    productId = PnpProductId(videoPassProduct.data.purchase_code?.pnp_code ?: "TODO"),
                    available = videoPassProduct.status == ProductDetails.Status.RECOMMENDED || videoPassProduct.status == ProductDetails.Status.AVAILABLE,
                    isYearly = true,
                    details = listOf(
                        PremiumItem.Detail(
                            headline = R.string.premium_bullet1_lbl,
                            subtitle = R.string.landingpages_unlimited1_lbl,
                            subtitleLastValue = R.string.premium_nomulti_lbl,
                            subtitleLast = true,
                            lastValue = true,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_unlimitedcalls_lbl,
                            subtitle = R.string.landingpages_unlimitedcalls1_lbl,
                            subtitleLast = false,
                            lastValue = true,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_choose_adventure_lbl,
                            subtitle = R.string.landingpages_choose_adventure1_lbl,
                            subtitleLast = true,
                            lastValue = true,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.premium_bullet4_lbl,
                            subtitle = R.string.landingpages_reactionrecorder1_lbl,
                            subtitleLast = true,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_christmasvideo_lbl,
                            subtitle = R.string.landingpages_christmasvideo1_lbl,
                            subtitleLast = true,
                            lastValue = true,
                            showInfo = false,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_familyvideos_lbl,
                            subtitle = R.string.landingpages_familyvideos1_lbl,
                            subtitleLast = false,
                            lastValue = false,
                            showInfo = false,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.premium_bullet9_lbl,
                            subtitle = R.string.landingpages_downloads1_lbl,
                            subtitleLast = false,
                            lastValue = false,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_kidscorner_lbl,
                            subtitle = R.string.landingpages_kidscorner1_lbl,
                            subtitleLast = false,
                            lastValue = true,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_callvideo_lbl,
                            subtitle = R.string.landingpages_callvideo1_lbl,
                            subtitleLast = false,
                            showInfo = false,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.premium_bullet12_lbl,
                            subtitle = R.string.landingpages_active10years_lbl,
                            subtitleLast = false,
                            lastValue = false,
                            showInfo = true,
                        )
                    )
                )
            )
        }


    /**
     * Holds the yearly magic-pass row. Its details come from the Christmas helper when isChristmas
     * is set, and from a fixed ten-entry list otherwise.
     */
    val magicPassList: List<PremiumItem.Product> =
        if (magicPassProduct == null) emptyList() else listOf(
            PremiumItem.Product(
                titleRes = R.string.magicpass_yearly_lbl.let { TextViewValue.Resource(it) },
                type = PremiumItemType.MULTI_PASS,
                price = if (magicPassProduct.data.status == ProductDetails.Status.OWNED) {
                    // As with every multi pass here, ownership is read from the nested data
                    // status.
                    TextViewValue.Resource(R.string.purchase_owned_lbl)
                } else {
                    TextViewValue.String(magicPassProduct.priceLocalized)
                },
                priceBeforeDiscount = magicPassProduct.priceBeforeDiscount,
                discountPercentage = magicPassProduct.discountPercentage,
                checked = magicPassProduct.data.status == ProductDetails.Status.RECOMMENDED,
                productId = PnpProductId(
                    magicPassProduct.data.purchase_code?.pnp_code ?: "TODO"
                ),
                available = magicPassProduct.status == ProductDetails.Status.RECOMMENDED || magicPassProduct.status == ProductDetails.Status.AVAILABLE,
                isYearly = true,
                details = if (isChristmas) {
                    // Passes isYearly true, which only matters in the helper's Spanish and Italian
                    // branch. There the last detail gets lastValue = !true = false, while the
                    // other branch always uses false. The language passed here is the constructor
                    // argument, "en" unless given.
                    getChristmasEveProducts(isChristmas, true, language)
                } else {
                    // Same entries as the video pass, but with subtitleLast true on every entry
                    // except the last.
                    listOf(
                        PremiumItem.Detail(
                            headline = R.string.premium_bullet1_lbl,
                            subtitle = R.string.landingpages_unlimited1_lbl,
                            subtitleLastValue = R.string.premium_nomulti_lbl,
                            subtitleLast = true,
                            lastValue = true,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_unlimitedcalls_lbl,
                            subtitle = R.string.landingpages_unlimitedcalls1_lbl,
                            subtitleLast = true,
                            lastValue = true,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_choose_adventure_lbl,
                            subtitle = R.string.landingpages_choose_adventure1_lbl,
                            subtitleLast = true,
                            lastValue = true,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.premium_bullet4_lbl,
                            subtitle = R.string.landingpages_reactionrecorder1_lbl,
                            subtitleLast = true,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_christmasvideo_lbl,
                            subtitle = R.string.landingpages_christmasvideo1_lbl,
                            subtitleLast = true,
                            lastValue = true,
                            showInfo = false,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_familyvideos_lbl,
                            subtitle = R.string.landingpages_familyvideos1_lbl,
                            subtitleLast = true,
                            lastValue = false,
                            showInfo = false,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.premium_bullet9_lbl,
                            subtitle = R.string.landingpages_downloads1_lbl,
                            subtitleLast = true,
                            lastValue = false,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_kidscorner_lbl,
                            subtitle = R.string.landingpages_kidscorner1_lbl,
                            subtitleLast = true,
                            lastValue = true,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_callvideo_lbl,
                            subtitle = R.string.landingpages_callvideo1_lbl,
                            subtitleLast = true,
                            showInfo = false,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.premium_bullet12_lbl,
                            subtitle = R.string.landingpages_active10years_lbl,
                            subtitleLast = false,
                            lastValue = false,
                            showInfo = true,
                        )
                    )
                }
            ),
        )

    /**
     * Holds the lifetime-pass row. Its title is the lifetime resource, and isYearly is false in
     * both the row and the helper call, which is what sets it apart from the magic pass apart from
     * the source product.
     */
    val magicPassUltimateList: List<PremiumItem.Product> =
        if (ultimatePassProduct == null) emptyList() else listOf(
            PremiumItem.Product(
                titleRes = R.string.generic_lifetime_pass_tle.let { TextViewValue.Resource(it) },
                type = PremiumItemType.MULTI_PASS,
                price = if (ultimatePassProduct.data.status == ProductDetails.Status.OWNED) {
                    // An owned lifetime pass shows the owned label in place of its price.
                    TextViewValue.Resource(R.string.purchase_owned_lbl)
                } else {
                    TextViewValue.String(ultimatePassProduct.priceLocalized)
                },
                priceBeforeDiscount = ultimatePassProduct.priceBeforeDiscount,
                discountPercentage = ultimatePassProduct.discountPercentage,
                checked = ultimatePassProduct.data.status == ProductDetails.Status.RECOMMENDED,
                productId = PnpProductId(
                    ultimatePassProduct.data.purchase_code?.pnp_code ?: "TODO"
                ),
                available = ultimatePassProduct.status == ProductDetails.Status.RECOMMENDED || ultimatePassProduct.status == ProductDetails.Status.AVAILABLE,
                isYearly = false,
                details = if (isChristmas) {
                    // isYearly false makes the last Spanish or Italian Christmas detail come out
                    // with lastValue = !false = true. The other language branch ignores the flag.
                    getChristmasEveProducts(isChristmas, false, language)
                } else {
                    // Identical to the magic pass's non-Christmas list except that the last entry
                    // also has subtitleLast true, so every entry here has it true.
                    listOf(
                        PremiumItem.Detail(
                            headline = R.string.premium_bullet1_lbl,
                            subtitle = R.string.landingpages_unlimited1_lbl,
                            subtitleLastValue = R.string.premium_nomulti_lbl,
                            subtitleLast = true,
                            lastValue = true,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_unlimitedcalls_lbl,
                            subtitle = R.string.landingpages_unlimitedcalls1_lbl,
                            subtitleLast = true,
                            lastValue = true,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_choose_adventure_lbl,
                            subtitle = R.string.landingpages_choose_adventure1_lbl,
                            subtitleLast = true,
                            lastValue = true,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.premium_bullet4_lbl,
                            subtitle = R.string.landingpages_reactionrecorder1_lbl,
                            subtitleLast = true,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_christmasvideo_lbl,
                            subtitle = R.string.landingpages_christmasvideo1_lbl,
                            subtitleLast = true,
                            lastValue = true,
                            showInfo = false,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_familyvideos_lbl,
                            subtitle = R.string.landingpages_familyvideos1_lbl,
                            subtitleLast = true,
                            lastValue = false,
                            showInfo = false,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.premium_bullet9_lbl,
                            subtitle = R.string.landingpages_downloads1_lbl,
                            subtitleLast = true,
                            lastValue = false,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_kidscorner_lbl,
                            subtitle = R.string.landingpages_kidscorner1_lbl,
                            subtitleLast = true,
                            lastValue = true,
                            showInfo = true,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.landingpages_callvideo_lbl,
                            subtitle = R.string.landingpages_callvideo1_lbl,
                            subtitleLast = true,
                            showInfo = false,
                        ),
                        PremiumItem.Detail(
                            headline = R.string.premium_bullet12_lbl,
                            subtitle = R.string.landingpages_active10years_lbl,
                            subtitleLast = true,
                            lastValue = false,
                            showInfo = true,
                        )
                    )
                }
            )
        )

    // Spanish and Italian get their own Christmas Eve list; every other language gets the default one.
    private fun getChristmasEveProducts(
        isChristmas: Boolean,
        isYearly: Boolean,
        language: String
    ): List<PremiumItem.Detail> = when {
        // The language test is an exact, case-sensitive string match, so values such as "ES" or
        // "es-ES" land in this fourteen-entry list. The other branch has twelve entries, swaps
        // several subtitles for Christmas-eve texts, and is the only place isYearly is read. In
        // both branches only the first two entries are marked isUrgent, and only the first sets
        // subtitleLastValue.
        language != "es" && language != "it" -> listOf(
            PremiumItem.Detail(
                headline = R.string.landingpages_christmasvideo_lbl,
                subtitle = R.string.landingpages_christmasvideo1_lbl,
                isUrgent = true,
                subtitleLastValue = R.string.premium_nomulti_lbl,
                subtitleLast = true,
                lastValue = true,
                showInfo = true
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_familyvideos_lbl,
                subtitle = R.string.landingpages_familyvideos1_lbl,
                isUrgent = true,
                lastValue = false,
                subtitleLast = true,
                showInfo = true,
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_christmaseve3_lbl,
                subtitle = R.string.landingpages_christmaseve11_lbl,
                subtitleLast = true,
                lastValue = true,
                showInfo = true
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_christmaseve4_lbl,
                subtitle = R.string.landingpages_christmaseve12_lbl,
                subtitleLast = true,
                lastValue = true,
                showInfo = true
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_christmaseve13_lbl,
                subtitle = R.string.landingpages_christmaseve15_lbl,
                subtitleLast = true,
                lastValue = true,
                showInfo = false,
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_christmaseve14_lbl,
                subtitle = R.string.landingpages_christmaseve16_lbl,
                subtitleLast = true,
                lastValue = true,
                showInfo = false,
            ),
            PremiumItem.Detail(
                headline = R.string.premium_bullet4_lbl,
                subtitle = R.string.landingpages_reactionrecorder1_lbl,
                lastValue = false,
                subtitleLast = true,
                showInfo = true
            ),
            PremiumItem.Detail(
                headline = R.string.premium_bullet1_lbl,
                subtitle = R.string.landingpages_unlimited1_lbl,
                subtitleLast = true,
                lastValue = true,
                showInfo = true,
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_unlimitedcalls_lbl,
                subtitle = R.string.landingpages_unlimitedcalls1_lbl,
                subtitleLast = true,
                lastValue = true,
                showInfo = false
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_choose_adventure_lbl,
                subtitle = R.string.landingpages_choose_adventure_lbl,
                subtitleLast = true,
                lastValue = true,
                showInfo = true
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_kidscorner_lbl,
                subtitle = R.string.landingpages_kidscorner1_lbl,
                subtitleLast = true,
                lastValue = true,
                showInfo = true
            ),
            PremiumItem.Detail(
                headline = R.string.premium_bullet9_lbl,
                subtitle = R.string.landingpages_downloads1_lbl,
                lastValue = false,
                subtitleLast = true,
                showInfo = true
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_callvideo_lbl,
                subtitle = R.string.landingpages_callvideo1_lbl,
                lastValue = false,
                subtitleLast = true,
                showInfo = true
            ),
            PremiumItem.Detail(
                headline = R.string.premium_bullet12_lbl,
                subtitle = R.string.landingpages_active10years_lbl,
                lastValue = false,
                subtitleLast = false,
                showInfo = true
            )
        )

        else -> listOf(
            PremiumItem.Detail(
                headline = R.string.landingpages_christmaseve21_lbl,
                subtitle = R.string.landingpages_christmaseve22_lbl,
                isUrgent = true,
                subtitleLastValue = R.string.premium_nomulti_lbl,
                subtitleLast = true,
                lastValue = true,
                showInfo = true
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_familyvideos_lbl,
                subtitle = R.string.landingpages_familyvideos1_lbl,
                isUrgent = true,
                lastValue = false,
                subtitleLast = true,
                showInfo = true,
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_christmaseve3_lbl,
                subtitle = R.string.landingpages_christmaseve11_lbl,
                subtitleLast = true,
                lastValue = true,
                showInfo = true
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_christmaseve4_lbl,
                subtitle = R.string.landingpages_christmaseve12_lbl,
                subtitleLast = true,
                lastValue = true,
                showInfo = true
            ),
            PremiumItem.Detail(
                headline = R.string.premium_bullet4_lbl,
                subtitle = R.string.landingpages_christmaseve20_lbl,
                subtitleLast = true,
                lastValue = false,
                showInfo = true
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_christmaseve17_lbl,
                subtitle = R.string.landingpages_christmaseve18_lbl,
                subtitleLast = true,
                lastValue = true,
                showInfo = true
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_unlimitedcalls_lbl,
                subtitle = R.string.landingpages_unlimitedcalls1_lbl,
                subtitleLast = true,
                lastValue = true,
                showInfo = false
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_choose_adventure_lbl,
                subtitle = R.string.landingpages_choose_adventure_lbl,
                subtitleLast = true,
                lastValue = true,
                showInfo = true
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_kidscorner_lbl,
                subtitle = R.string.landingpages_christmaseve19_lbl,
                subtitleLast = true,
                lastValue = true,
                showInfo = true
            ),
            PremiumItem.Detail(
                headline = R.string.premium_bullet9_lbl,
                subtitle = R.string.landingpages_christmaseve23_lbl,
                subtitleLast = true,
                lastValue = false,
                showInfo = true
            ),
            PremiumItem.Detail(
                headline = R.string.landingpages_callvideo_lbl,
                subtitle = R.string.landingpages_callvideo1_lbl,
                subtitleLast = true,
                lastValue = false,
                showInfo = true,
            ),
            PremiumItem.Detail(
                headline = R.string.premium_bullet12_lbl,
                subtitle = R.string.landingpages_active10years_lbl,
                lastValue = !isYearly,
                subtitleLast = false,
                showInfo = true
            )
        )
    }
}
