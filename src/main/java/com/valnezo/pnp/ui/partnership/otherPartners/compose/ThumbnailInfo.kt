/*
 * Pairs a String image key with a video asset name as one immutable value.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

private data class ThumbnailInfo(
    val imageKey: String,
    val videoAssetName: String,
)
