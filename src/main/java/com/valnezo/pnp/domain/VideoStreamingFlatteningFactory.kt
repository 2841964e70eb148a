/*
 * Wraps one nullable video flattening status into a SelectVideoStreamingFlattening row; a null
 * status goes straight to the row constructor.
 */
package com.valnezo.pnp.domain

import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus
import com.valnezo.pnp.persistence.perso.SelectVideoStreamingFlattening
import kotlin.jvm.functions.Function1

internal object VideoStreamingFlatteningFactory : Function1<FlatteningStatus<VideoUrl>?, SelectVideoStreamingFlattening> {
    override fun invoke(p1: FlatteningStatus<VideoUrl>?): SelectVideoStreamingFlattening = SelectVideoStreamingFlattening(p1)
}
