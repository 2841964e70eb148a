/*
 * Gson maps the JSON breakdown of input token usage (cached, text and audio counts, plus nested
 * cache details) onto these fields.
 */
package com.valnezo.pnp.ui.conversation.call

import com.google.gson.annotations.SerializedName

private data class InputTokenDetails(
	@SerializedName("cached_tokens")
	val cachedTokens: Int = 0,
	@SerializedName("text_tokens")
	val textTokens: Int = 0,
	@SerializedName("audio_tokens")
	val audioTokens: Int = 0,
	@SerializedName("cached_tokens_details")
	val cachedTokensDetails: CachedTokensDetails? = null
)
