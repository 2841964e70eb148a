package com.valnezo.pnp.ui.parent.premium

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.parent.store.ecom_details.PreSeasonItem
import com.valnezo.pnp.ui.parent.store.ecom_details.PreSeasonItemType

/**
 * The value is the constant's own name; raw text passed elsewhere must keep the same spelling.
 */
const val OPEN_E_COMMERCE_FOR_RESULTS = "OPEN_E_COMMERCE_FOR_RESULTS"

/**
 * Builds the fixed pre-season list in the order written: GROUP rows (ids 1, 7, 12) have only a
 * title, and the PRODUCT rows after each one follow it. Ids are unique but not contiguous (4 and
 * 16 are absent), so never treat them as list positions. Only the first group, ids 1 to 6, is
 * highlighted. Icons are looked up by key in assetUrls on every call. Ids 8 and 17 share the
 * multi-way icon key, and ids 15 and 17 share a description, so their id and title are what tell
 * them apart.
 */
fun createPreSeasonList(assetUrls : AssetUrls) = listOf(
    PreSeasonItem(
        id = 1,
        title = R.string.preseason_exclusive_lbl,
        type = PreSeasonItemType.GROUP,
        highlighted = true
    ),
    PreSeasonItem(
        id = 2,
        encoding = assetUrls["preseason_first_name_2020_icon"],
        title = R.string.pages_preseason_bullet4_lbl,
        description = R.string.pages_preseason_bulletsub4_lbl,
        type = PreSeasonItemType.PRODUCT,
        highlighted = true
    ),
    PreSeasonItem(
        id = 3,
        encoding = assetUrls["preseason_nice_list_2020_icon"],
        title = R.string.pages_preseason_bullet3_lbl,
        description = R.string.pages_preseason_bulletsub3_lbl,
        type = PreSeasonItemType.PRODUCT,
        highlighted = true
    ),
    PreSeasonItem(
        id = 5,
        encoding = assetUrls["preseason_good_deed_2020_icon"],
        title = R.string.pages_preseason_bullet2_lbl,
        description = R.string.pages_preseason_bulletsub2_lbl,
        type = PreSeasonItemType.PRODUCT,
        highlighted = true
    ),
    PreSeasonItem(
        id = 6,
        encoding = assetUrls["preseason_printable_2021_icon"],
        title = R.string.pages_preseason_bullet13_lbl,
        description = R.string.pages_preseason_bulletsub13_lbl,
        type = PreSeasonItemType.PRODUCT,
        highlighted = true
    ),
    PreSeasonItem(
        id = 7,
        title = R.string.preseason_newseason_lbl,
        type = PreSeasonItemType.GROUP
    ),
    PreSeasonItem(
        id = 8,
        encoding = assetUrls["preseason_multi_way_2020_icon"],
        title = R.string.pages_preseason_bullet6_lbl,
        description = R.string.pages_preseason_bulletsub6_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 9,
        encoding = assetUrls["preseason_multi_recipient_2020_icon"],
        title = R.string.pages_preseason_bullet5_lbl,
        description = R.string.pages_preseason_bulletsub5_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 10,
        encoding = assetUrls["preseason_karaoke_2021_icon"],
        title = R.string.pages_preseason_bullet14_lbl,
        description = R.string.pages_preseason_bulletsub14_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 11,
        encoding = assetUrls["preseason_dancegame_2021_icon"],
        title = R.string.pages_preseason_bullet10_lbl,
        description = R.string.pages_preseason_bulletsub10_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 12,
        title = R.string.preseason_basic_lbl,
        type = PreSeasonItemType.GROUP
    ),
    PreSeasonItem(
        id = 13,
        encoding = assetUrls["preseason_unlimited_2020_icon"],
        title = R.string.pages_preseason_bullet11_lbl,
        description = R.string.pages_preseason_bulletsub11_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 14,
        encoding = assetUrls["preseason_reaction_recorder_2020_icon"],
        title = R.string.pages_preseason_bullet8_lbl,
        description = R.string.pages_preseason_bulletsub8_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 15,
        encoding = assetUrls["preseason_multidevice_2020_icon"],
        title = R.string.pages_preseason_bullet15_lbl,
        description = R.string.pages_preseason_bulletsub16_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 17,
        encoding = assetUrls["preseason_multi_way_2020_icon"],
        title = R.string.pages_preseason_bulletsub15_lbl,
        description = R.string.pages_preseason_bulletsub16_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 18,
        encoding = assetUrls["preseason_archived_2020_icon"],
        title = R.string.pages_preseason_bullet9_lbl,
        description = R.string.pages_preseason_bulletsub9_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 19,
        encoding = assetUrls["preseason_hd_1080_2020_icon"],
        title = R.string.pages_preseason_bullet7_lbl,
        description = R.string.pages_preseason_bulletsub7_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
)
