/*
 * Pairs a ProductDetails.Status with the full ProductDetails it belongs to, and prints both as a
 * bracketed multi-line text block.
 */
package com.valnezo.pnp.persistence

import ugm.sdk.pnp.catalog.v1.ProductDetails

data class SelectProductStatus(
    val status: ProductDetails.Status,
    val data_: ProductDetails
) {
    override fun toString(): String = """
  |SelectProductStatus [
  |  status: $status
  |  data_: $data_
  |]
  """.trimMargin()
}
