/*
 * Enumerates the failure reasons for a TTS launch attempt, running from microphone permission
 * through network and call setup to speech synthesis.
 */
package com.valnezo.pnp.analytics.tts

/** Why a TTS launch attempt failed. */
public enum class TtsErrorReason {
    MIC_PERMISSION_DENIED,
    MIC_PERMISSION_DENIED_PERMANENTLY,
    MIC_UNAVAILABLE,
    NETWORK_LOST,
    START_CONVERSATION_RPC_FAILED,
    SDP_EXCHANGE_FAILED,
    WEBRTC_SETUP_FAILED,
    ICE_CONNECTION_FAILED,
    COUNTRY_NOT_SUPPORTED,
    SPEECH_SYNTHESIS_FAILED,
    UNKNOWN,
}
