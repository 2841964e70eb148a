/*
 * Wraps one nullable PnpProductId and prints it, or null, inside a labelled block.
 */
package com.valnezo.pnp.persistence

import com.valnezo.pnp.PnpProductId

data class SelectUpsellCode(
    val upsellCode: PnpProductId?
) {
    override fun toString(): String = """
  |SelectUpsellCode [
  |  upsellCode: $upsellCode
  |]
  """.trimMargin()
}
