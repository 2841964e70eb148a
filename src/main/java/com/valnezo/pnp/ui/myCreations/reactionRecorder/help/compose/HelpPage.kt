package com.valnezo.pnp.ui.myCreations.reactionRecorder.help.compose

import com.valnezo.pnp.ImageUrl

/**
 * Internal, so usable within this module; tertiary defaults to null, secondary to empty.
 */
internal data class HelpPage(
    val headline: CharSequence,
    val imageUrl: ImageUrl?,
    val secondary: String = "",
    val tertiary: CharSequence? = null,
)
