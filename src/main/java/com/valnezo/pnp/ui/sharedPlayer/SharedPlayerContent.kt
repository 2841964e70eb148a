/*
 * Wraps each playable sequence type in one sealed interface, so a `when` over its four cases can
 * be exhaustive.
 */
package com.valnezo.pnp.ui.sharedPlayer

import com.valnezo.pnp.data.perso.MultiVideoSequence
import com.valnezo.pnp.data.perso.SingleAudioSequence
import com.valnezo.pnp.data.perso.SingleVideoSequence

/** The kinds of sequence the shared player can play. */
internal sealed interface SharedPlayerContent {
    data class Video(val sequence: SingleVideoSequence) : SharedPlayerContent
    /**
     * Carries the same sequence type as Video; only the wrapper tells the two apart.
     */
    data class VideoCall(val sequence: SingleVideoSequence) : SharedPlayerContent
    data class Story(val sequence: SingleAudioSequence) : SharedPlayerContent
    data class MultiWay(val sequence: MultiVideoSequence) : SharedPlayerContent
}
