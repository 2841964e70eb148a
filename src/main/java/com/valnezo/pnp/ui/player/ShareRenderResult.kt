/*
 * Holds the same three visibility flags, each false by default, and is usable outside this file.
 */
package com.valnezo.pnp.ui.player

data class ShareRenderResult(
    val isShareSectionVisible: Boolean = false,
    val isDownloadLayoutVisible: Boolean = false,
    val isGiftTagVisible: Boolean = false
)
