package com.valnezo.pnp.ui.conversation.call

import com.google.gson.annotations.SerializedName

/**
 * Subset of the `usage` block embedded in `response.done` server events.
 */
internal data class RealtimeUsage(
    @SerializedName("input_tokens") val inputTokens: Int = 0,
    @SerializedName("output_tokens") val outputTokens: Int = 0,
    @SerializedName("total_tokens") val totalTokens: Int = 0,
    @SerializedName("input_token_details") val inputTokenDetails: InputTokenDetails? = null,
    @SerializedName("output_token_details") val outputTokenDetails: OutputTokenDetails? = null,
)
