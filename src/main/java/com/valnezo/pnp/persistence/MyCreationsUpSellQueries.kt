/*
 * Declares reads and writes for the upsell state. One select returns the flags, prompts and count
 * without the id. Each update call sets a single column, and clearUpSellData clears the stored
 * data.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface MyCreationsUpSellQueries : Transacter {
  /**
   * The mapper receives the six columns in this order, and the overload without a mapper returns
   * them as SelectUpsellFlags.
   */
  public fun <T : Any> selectUpsellFlags(mapper: (
    isRateTurn: Boolean,
    wasRateAdded: Boolean,
    firstPrompt: String,
    lastPrompt: String,
    lastVersionPrompt: String,
    promptCount: Int
  ) -> T): Query<T>

  public fun selectUpsellFlags(): Query<SelectUpsellFlags>

  public fun clearUpSellData()

  public fun updateFirstPrompt(firstPrompt: String)

  public fun updateLastPrompt(lastPrompt: String)

  public fun updateLastVersionPrompt(lastVersionPrompt: String)

  public fun updatePromptCount(promptCount: Int)

  public fun updateRateTurn(isRateTurn: Boolean)

  public fun updateWasRateAdded(wasRateAdded: Boolean)
}
