/*
 * Holds one step card for the partner dialog: drawable, title text and description string
 * resource.
 */
package com.valnezo.pnp.ui.parent.partner

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valnezo.pnp.ui.common.TextViewValue

data class PartnerModel(
    @DrawableRes val cardImage: Int,
    val stepTitle: TextViewValue,
    @StringRes val stepDescription: Int
)
