/*
 * Holds one row of upsell-prompt state as an immutable value; toString prints each field on its
 * own line.
 */
package com.valnezo.pnp.persistence

data class SelectUpsellFlags(
  val isRateTurn: Boolean,
  val wasRateAdded: Boolean,
  val firstPrompt: String,
  val lastPrompt: String,
  val lastVersionPrompt: String,
  val promptCount: Int,
) {
  /**
   * trimMargin removes each line's leading whitespace and pipe, so the output starts at the
   * bracketed header.
   */
  override fun toString(): String = """
  |SelectUpsellFlags [
  |  isRateTurn: $isRateTurn
  |  wasRateAdded: $wasRateAdded
  |  firstPrompt: $firstPrompt
  |  lastPrompt: $lastPrompt
  |  lastVersionPrompt: $lastVersionPrompt
  |  promptCount: $promptCount
  |]
  """.trimMargin()
}
