/*
 * Holds three Boolean visibility flags, each false when it is not passed.
 */
package com.valnezo.pnp.ui.player

private data class DerivedShareResult(
    val isShareSectionVisible: Boolean = false,
    val isDownloadLayoutVisible: Boolean = false,
    val isGiftTagVisible: Boolean = false
)
