package com.valnezo.pnp.ui.conversation.call

/**
 * Speech service key and region, plus an optional voice name and an optional
 * custom voice endpoint id.
 */
data class SpeechCredentials(
    val key: String,
    val region: String,
    val voiceName: String?,
    val endpointId: String?,
) {
    /** A custom voice is used whenever an endpoint id is set. */
    val usesCustomVoice: Boolean get() = endpointId != null
}
