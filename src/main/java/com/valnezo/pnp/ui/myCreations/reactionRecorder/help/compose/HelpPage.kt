package com.valnezo.pnp.ui.myCreations.reactionRecorder.help.compose

import com.valnezo.pnp.ImageUrl

/**
 * Private, so usable only in this file; tertiary defaults to null, secondary to empty.
 */
private data class HelpPage(
    val headline: CharSequence,
    val imageUrl: ImageUrl?,
    val secondary: String = "",
    val tertiary: CharSequence? = null,
)
