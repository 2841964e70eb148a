/*
 * Callback that passes each video sequence it receives to the fragment's player facade for
 * initialization.
 */
package com.valnezo.pnp.ui.player

import com.valnezo.pnp.data.perso.VideoSequence

internal class VideoSequenceInitializer(
    private val fragment: VideoPlayerFragment,
) : (VideoSequence) -> Unit {
    override operator fun invoke(sequence: VideoSequence) {
        fragment.videoPlayerFacade.initialize(sequence)
    }
}
