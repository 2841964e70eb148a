/*
 * One landing step's optional image, title and integer description, visible only within this file.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

import com.valnezo.pnp.ImageUrl

private data class PartnerLandingStepModel(
    val imageUrl: ImageUrl?,
    val stepTitle: String,
    val stepDescription: Int
)
