/*
 * Seven journey media kinds as plain constants with no fields or behaviour.
 */
package com.valnezo.pnp.data.journey

enum class JourneyMediaType {
    VIDEO, MULTI_DEVICE, AUDIO_CALL, VIDEO_CALL, MULTI_VIDEO, STORY, CONVERSATION
}
