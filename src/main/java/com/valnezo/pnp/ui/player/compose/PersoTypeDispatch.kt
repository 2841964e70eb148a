package com.valnezo.pnp.ui.player.compose

import com.valnezo.pnp.data.perso.PersoDto

import java.util.Objects

/**
 * Type switch over the [PersoDto.Type] cases. Matching starts at the case given by the restart
 * index, so earlier cases are skipped.
 */
internal object PersoTypeDispatch {
    /**
     * Index returned for each case.
     */
    object Index {
        const val VIDEO = 0
        const val VIDEO_CALL = 1
        const val MULTI_VIDEO = 2
        const val MULTI_DEVICE = 3
        const val CALL = 4
        const val STORY = 5
        const val NULL = -1
        const val NO_MATCH = -2
    }

    fun switchDispatch(persoType: Any?, restartIndex: Int): Int {
        // restartIndex must be in 0..6, or IndexOutOfBoundsException is thrown. Index 6 skips
        // every case, so any non-null type gives NO_MATCH.
        Objects.checkIndex(restartIndex, 7)
        // A null type gives NULL whatever the restart index.
        if (persoType == null) return Index.NULL
        // For example, restartIndex 2 with a Video type gives NO_MATCH, because that case is
        // skipped.
        if (restartIndex <= Index.VIDEO && persoType is PersoDto.Type.Video) return Index.VIDEO
        if (restartIndex <= Index.VIDEO_CALL && persoType is PersoDto.Type.VideoCall) return Index.VIDEO_CALL
        if (restartIndex <= Index.MULTI_VIDEO && persoType is PersoDto.Type.MultiVideo) return Index.MULTI_VIDEO
        if (restartIndex <= Index.MULTI_DEVICE && persoType is PersoDto.Type.MultiDevice) return Index.MULTI_DEVICE
        if (restartIndex <= Index.CALL && persoType is PersoDto.Type.Call) return Index.CALL
        if (restartIndex <= Index.STORY && persoType is PersoDto.Type.Story) return Index.STORY
        return Index.NO_MATCH
    }
}
