/*
 * Two kinds of video: a plain video or a video call.
 */
package com.valnezo.pnp

enum class VideoType {
    VIDEO,
    VIDEO_CALL
}
