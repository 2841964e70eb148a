/*
 * Pairs an optional product id with a validity flag, which stays a non-null Boolean even when
 * product is null.
 */
package com.valnezo.pnp.persistence

import com.valnezo.pnp.PnpProductId

public data class SelectContextUpsell(
  public val product: PnpProductId?,
  public val isValid: Boolean,
) {
  override fun toString(): String = """
  |SelectContextUpsell [
  |  product: $product
  |  isValid: $isValid
  |]
  """.trimMargin()
}
