package com.valnezo.pnp.ui.parent.store.ecom_details

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.parent.store.ecom_details.PreSeasonItemType.GROUP
import com.valnezo.pnp.ui.parent.store.ecom_details.PreSeasonItemType.PRODUCT

/**
 * Key string, declared here, for opening the e-commerce screen for a result.
 */
const val OPEN_E_COMMERCE_FOR_RESULTS = "OPEN_E_COMMERCE_FOR_RESULTS"

/**
 * List order is display order: each GROUP header comes before the PRODUCT rows it heads. GROUP
 * entries carry only a title. Every PRODUCT entry must set message, because the adapter reads it
 * with !! and would throw otherwise. Ids must stay unique but need not be consecutive. Group
 * titles preseason_basic_lbl and preseason_newseason_lbl get gold and blue tags in the adapter;
 * any other group title, such as preseason_exclusive_lbl, gets light grey. shouldGreyOut is left
 * at its false default for every entry here.
 */
fun createPreSeasonList(urls: AssetUrls): List<PreSeasonItem> = listOf(
    PreSeasonItem(
        id = 1,
        title = R.string.preseason_exclusive_lbl,
        type = GROUP,
    ),
    PreSeasonItem(
        id = 2,
        title = R.string.pages_preseason_bullet4_lbl,
        message = R.string.pages_preseason_bulletsub4_lbl,
        imageUrl = urls["preseason_first_name_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 3,
        title = R.string.pages_preseason_bullet3_lbl,
        message = R.string.pages_preseason_bulletsub3_lbl,
        imageUrl = urls["preseason_nice_list_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 5,
        title = R.string.pages_preseason_bullet2_lbl,
        message = R.string.pages_preseason_bulletsub2_lbl,
        imageUrl = urls["preseason_good_deed_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 6,
        title = R.string.pages_preseason_bullet13_lbl,
        message = R.string.pages_preseason_bulletsub13_lbl,
        imageUrl = urls["preseason_printable_2021_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 7,
        title = R.string.preseason_newseason_lbl,
        type = GROUP,
    ),
    PreSeasonItem(
        id = 8,
        title = R.string.pages_preseason_bullet6_lbl,
        message = R.string.pages_preseason_bulletsub6_lbl,
        imageUrl = urls["preseason_multi_way_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 9,
        title = R.string.pages_preseason_bullet5_lbl,
        message = R.string.pages_preseason_bulletsub5_lbl,
        imageUrl = urls["preseason_multi_recipient_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 10,
        title = R.string.pages_preseason_bullet14_lbl,
        message = R.string.pages_preseason_bulletsub14_lbl,
        imageUrl = urls["preseason_karaoke_2021_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 11,
        title = R.string.pages_preseason_bullet10_lbl,
        message = R.string.pages_preseason_bulletsub10_lbl,
        imageUrl = urls["preseason_dancegame_2021_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 12,
        title = R.string.preseason_basic_lbl,
        type = GROUP,
    ),
    PreSeasonItem(
        id = 13,
        title = R.string.pages_preseason_bullet11_lbl,
        message = R.string.pages_preseason_bulletsub11_lbl,
        imageUrl = urls["preseason_unlimited_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 14,
        title = R.string.pages_preseason_bullet8_lbl,
        message = R.string.pages_preseason_bulletsub8_lbl,
        imageUrl = urls["preseason_reaction_recorder_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 15,
        title = R.string.pages_preseason_bullet15_lbl,
        message = R.string.pages_preseason_bulletsub16_lbl,
        imageUrl = urls["preseason_multidevice_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 17,
        title = R.string.pages_preseason_bulletsub15_lbl,
        message = R.string.pages_preseason_bulletsub16_lbl,
        imageUrl = urls["preseason_multi_way_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 18,
        title = R.string.pages_preseason_bullet9_lbl,
        message = R.string.pages_preseason_bulletsub9_lbl,
        imageUrl = urls["preseason_archived_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 19,
        title = R.string.pages_preseason_bullet7_lbl,
        message = R.string.pages_preseason_bulletsub7_lbl,
        imageUrl = urls["preseason_hd_1080_2020_icon"],
        type = PRODUCT,
    ),
)
