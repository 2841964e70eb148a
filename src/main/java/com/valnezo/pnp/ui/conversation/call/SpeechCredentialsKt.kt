/*
 * Maps view state to SpeechCredentials, or null if key or region is blank.
 */
@file:JvmName("SpeechCredentialsKt")

package com.valnezo.pnp.ui.conversation.call

fun ConversationViewState.toSpeechCredentials(): SpeechCredentials? {
    if (speechKey.isBlank() || serviceRegion.isBlank()) return null
    // Blank optional fields become null, so usesCustomVoice stays false.
    return SpeechCredentials(
        key = speechKey,
        region = serviceRegion,
        voiceName = speechVoiceName.ifBlank { null },
        endpointId = speechEndpointId.ifBlank { null },
    )
}
