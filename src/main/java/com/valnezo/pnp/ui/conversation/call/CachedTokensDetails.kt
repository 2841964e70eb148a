/*
 * Holds counts of cached text and audio tokens, read by Gson from snake_case JSON keys.
 */
package com.valnezo.pnp.ui.conversation.call

import com.google.gson.annotations.SerializedName

internal data class CachedTokensDetails(
    @SerializedName("text_tokens") val textTokens: Int = 0,
    @SerializedName("audio_tokens") val audioTokens: Int = 0
)
