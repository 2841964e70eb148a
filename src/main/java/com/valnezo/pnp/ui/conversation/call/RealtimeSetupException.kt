/*
 * Setup failure carrying a TtsErrorReason, an optional raw code and message.
 */
package com.valnezo.pnp.ui.conversation.call

import com.valnezo.pnp.analytics.tts.TtsErrorReason

internal class RealtimeSetupException(
    val reason: TtsErrorReason,
    val rawCode: String? = null,
    message: String,
) : Exception(message)
