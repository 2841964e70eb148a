/*
 * A row of required product details with an optional priceBeforeDiscount kept as text and an
 * optional whole-number discountPercentage, and toString lists all three fields.
 */
package com.valnezo.pnp.persistence

import ugm.sdk.pnp.catalog.v1.ProductDetails

data class SelectByExternalCode(
    val priceBeforeDiscount: String?,
    val discountPercentage: Int?,
    val data_: ProductDetails
) {
    override fun toString(): String = """
  |SelectByExternalCode [
  |  priceBeforeDiscount: $priceBeforeDiscount
  |  discountPercentage: $discountPercentage
  |  data_: $data_
  |]
  """.trimMargin()
}
