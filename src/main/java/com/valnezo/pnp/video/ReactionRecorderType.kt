/*
 * The two reaction recorder kinds.
 */
package com.valnezo.pnp.video

enum class ReactionRecorderType {
    VIDEO, VIDEO_CALL
}
