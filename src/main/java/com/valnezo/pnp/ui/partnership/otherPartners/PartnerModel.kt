package com.valnezo.pnp.ui.partnership.otherPartners

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ui.helpers.TextViewValue

/**
 * Card art can come from cardImage or imageUrl; either may be null.
 */
data class PartnerModel(
    @DrawableRes val cardImage: Int?,
    val imageUrl: ImageUrl? = null,
    val stepTitle: TextViewValue,
    @StringRes val stepDescription: Int
)
