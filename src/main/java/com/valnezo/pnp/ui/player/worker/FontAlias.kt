package com.valnezo.pnp.ui.player.worker

/**
 * One font family alias: [family] as named, the face ([bold]/[italic]), and the font [fileName]
 * it maps to.
 */
data class FontAlias(
    val family: String,
    val bold: Boolean,
    val italic: Boolean,
    val fileName: String,
)
