/*
 * Represents one stored upsell row with an id, an optional product and a validity flag; Adapter
 * converts the product column to and from text.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import com.valnezo.pnp.PnpProductId

data class ContextUpsell(
  val id: Long,
  val product: PnpProductId?,
  val isValid: Boolean
) {
  override fun toString(): String = """
  |ContextUpsell [
  |  id: $id
  |  product: $product
  |  isValid: $isValid
  |]
  """.trimMargin()

  class Adapter(
    val productAdapter: ColumnAdapter<PnpProductId, String>
  )
}
