/*
 * Holds one stored row of upsell state: two rating flags, the first, last and last-version
 * prompts, and a prompt count.
 */
package com.valnezo.pnp.persistence

public data class MyCreationsUpSell(
  public val id: Long,
  public val isRateTurn: Boolean,
  public val wasRateAdded: Boolean,
  public val firstPrompt: String,
  public val lastPrompt: String,
  public val lastVersionPrompt: String,
  public val promptCount: Int
) {
  /**
   * trimMargin strips each line up to its leading pipe, so every field prints on its own line.
   */
  override fun toString(): String = """
  |MyCreationsUpSell [
  |  id: $id
  |  isRateTurn: $isRateTurn
  |  wasRateAdded: $wasRateAdded
  |  firstPrompt: $firstPrompt
  |  lastPrompt: $lastPrompt
  |  lastVersionPrompt: $lastVersionPrompt
  |  promptCount: $promptCount
  |]
  """.trimMargin()
}
