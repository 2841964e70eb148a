package com.valnezo.pnp.ui.home

import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.data.journey.JourneyMediaType

/**
 * Maps a journey media type onto its step kind.
 * Multi-device and multi-video share the video kind.
 */
fun JourneyMediaType.toStepKind(): JourneyStepKind = when (this) {
    // The when has no else branch, so a new media type stops compilation until it is mapped here.
    JourneyMediaType.VIDEO, JourneyMediaType.MULTI_DEVICE, JourneyMediaType.MULTI_VIDEO -> JourneyStepKind.VIDEO
    JourneyMediaType.VIDEO_CALL -> JourneyStepKind.VIDEO_CALL
    JourneyMediaType.AUDIO_CALL -> JourneyStepKind.CALL
    JourneyMediaType.STORY -> JourneyStepKind.STORY
    JourneyMediaType.CONVERSATION -> JourneyStepKind.CONVERSATION
}

/** Maps a journey media type onto the matching perso product type. */
fun JourneyMediaType.toPersoProductType(): PersoProductType = when (this) {
    // Unlike toStepKind, each media type keeps its own product type; audio calls still map to
    // CALL.
    JourneyMediaType.VIDEO -> PersoProductType.VIDEO
    JourneyMediaType.MULTI_DEVICE -> PersoProductType.MULTI_DEVICE
    JourneyMediaType.MULTI_VIDEO -> PersoProductType.MULTI_VIDEO
    JourneyMediaType.VIDEO_CALL -> PersoProductType.VIDEO_CALL
    JourneyMediaType.AUDIO_CALL -> PersoProductType.CALL
    JourneyMediaType.STORY -> PersoProductType.STORY
    JourneyMediaType.CONVERSATION -> PersoProductType.CONVERSATION
}
