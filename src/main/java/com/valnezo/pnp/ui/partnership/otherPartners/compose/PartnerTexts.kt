/*
 * Holds three Int resource IDs for a partner's title, description and call-to-action text.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

private data class PartnerTexts(
    val titleRes: Int,
    val descriptionRes: Int,
    val ctaTextRes: Int,
)
