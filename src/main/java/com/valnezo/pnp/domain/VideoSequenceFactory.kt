/*
 * Builds a SelectVideoSequence row from a video flattening status, an intro/outro flattening
 * status, an optional video URL and a required title, in that order.
 */
package com.valnezo.pnp.domain

import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus
import com.valnezo.pnp.data.perso.PersoDto.Type.MultiVideo.IntroOutro
import com.valnezo.pnp.persistence.perso.SelectVideoSequence
import kotlin.jvm.functions.Function4

internal object VideoSequenceFactory : Function4<FlatteningStatus<VideoUrl>?, FlatteningStatus<IntroOutro>?, VideoUrl?,
    ProductTitle, SelectVideoSequence> {
    /**
     * Only the title is non-null; the other three may all be null.
     */
    override fun invoke(
        p1: FlatteningStatus<VideoUrl>?,
        p2: FlatteningStatus<IntroOutro>?,
        p3: VideoUrl?,
        title: ProductTitle
    ): SelectVideoSequence = SelectVideoSequence(p1, p2, p3, title)
}
