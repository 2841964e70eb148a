/*
 * A step card model visible only within this file, with resource-id title and description.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valnezo.pnp.ImageUrl

private data class PartnerStepModel(
    @DrawableRes val cardImage: Int?,
    val imageUrl: ImageUrl?,
    @StringRes val stepTitle: Int,
    @StringRes val stepDescription: Int
)
