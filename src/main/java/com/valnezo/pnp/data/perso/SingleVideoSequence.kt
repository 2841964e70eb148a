/*
 * VideoSequence with one video; the title defaults to "PNP" and may be null.
 */
package com.valnezo.pnp.data.perso

import com.valnezo.pnp.VideoUrl

data class SingleVideoSequence(
    val video: VideoUrl,
    val title: String? = "PNP"
) : VideoSequence()
