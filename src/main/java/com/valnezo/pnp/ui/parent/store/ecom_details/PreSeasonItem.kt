/*
 * One pre-season list row, whose title and message are string resource IDs.
 */
package com.valnezo.pnp.ui.parent.store.ecom_details

import com.valnezo.pnp.ImageUrl

data class PreSeasonItem(
    val id: Int,
    val imageUrl: ImageUrl? = null,
    val title: Int,
    val message: Int? = null,
    val type: PreSeasonItemType,
    val shouldGreyOut: Boolean = false,
)
