/*
 * Converts parsed usage into RealtimeTokenUsage and sums two usages field by field, so
 * RealtimeUsageAccumulator can fold each response.done usage into its running total; the JvmName
 * fixes the class name Java callers see.
 */
@file:JvmName("RealtimeUsageAccumulatorKt")

package com.valnezo.pnp.ui.conversation.call

import ugm.sdk.pnp.talk_with_santa.v2.RealtimeTokenUsage

/**
 * Builds a new instance from all ten counters added pairwise, so neither operand is changed; for
 * example 120 input tokens plus 30 gives 150.
 */
internal operator fun RealtimeTokenUsage.plus(other: RealtimeTokenUsage): RealtimeTokenUsage {
    return RealtimeTokenUsage(
        input_tokens = input_tokens + other.input_tokens,
        output_tokens = output_tokens + other.output_tokens,
        total_tokens = total_tokens + other.total_tokens,
        cached_input_tokens = cached_input_tokens + other.cached_input_tokens,
        input_text_tokens = input_text_tokens + other.input_text_tokens,
        input_audio_tokens = input_audio_tokens + other.input_audio_tokens,
        output_text_tokens = output_text_tokens + other.output_text_tokens,
        output_audio_tokens = output_audio_tokens + other.output_audio_tokens,
        cached_input_text_tokens = cached_input_text_tokens + other.cached_input_text_tokens,
        cached_input_audio_tokens = cached_input_audio_tokens + other.cached_input_audio_tokens,
    )
}

/**
 * Any missing detail block gives zero, so a usage with only top-level totals still converts; the
 * cached text and audio counts need both inputTokenDetails and its cachedTokensDetails.
 */
internal fun RealtimeUsage.toRealtimeTokenUsage(): RealtimeTokenUsage = RealtimeTokenUsage(
    input_tokens = inputTokens,
    output_tokens = outputTokens,
    total_tokens = totalTokens,
    cached_input_tokens = inputTokenDetails?.cachedTokens ?: 0,
    input_text_tokens = inputTokenDetails?.textTokens ?: 0,
    input_audio_tokens = inputTokenDetails?.audioTokens ?: 0,
    output_text_tokens = outputTokenDetails?.textTokens ?: 0,
    output_audio_tokens = outputTokenDetails?.audioTokens ?: 0,
    cached_input_text_tokens = inputTokenDetails?.cachedTokensDetails?.textTokens ?: 0,
    cached_input_audio_tokens = inputTokenDetails?.cachedTokensDetails?.audioTokens ?: 0,
)
