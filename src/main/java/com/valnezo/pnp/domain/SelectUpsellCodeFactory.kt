/*
 * Wraps a nullable upsell product id into a SelectUpsellCode row, keeping null as null.
 */
package com.valnezo.pnp.domain

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.persistence.SelectUpsellCode

private object SelectUpsellCodeFactory : (PnpProductId?) -> SelectUpsellCode {
  override fun invoke(upsell_code: PnpProductId?): SelectUpsellCode {
    return SelectUpsellCode(upsell_code)
  }
}
