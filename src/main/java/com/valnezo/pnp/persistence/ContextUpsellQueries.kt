package com.valnezo.pnp.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.valnezo.pnp.PnpProductId

interface ContextUpsellQueries : Transacter {
  /**
   * The mapper gets the product as stored, null when none was stored.
   */
  fun <T : Any> selectContextUpsell(mapper: (product: PnpProductId?, isValid: Boolean) -> T):
      Query<T>

  fun selectContextUpsell(): Query<SelectContextUpsell>

  fun insertContextUpsell(product: PnpProductId?)

  fun invalidateContextUpsell()
}
