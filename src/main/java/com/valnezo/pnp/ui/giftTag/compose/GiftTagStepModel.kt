/*
 * Holds one gift tag step: an optional image, a title value and a description integer.
 */
package com.valnezo.pnp.ui.giftTag.compose

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ui.helpers.TextViewValue

private data class GiftTagStepModel(
    val imageUrl: ImageUrl?,
    val stepTitle: TextViewValue,
    val stepDescription: Int,
)
