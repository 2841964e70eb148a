/*
 * Holds one product's id, status, optional price, trial and currency values, and its full
 * ProductDetails in data_, so callers get both the separate fields and the whole record.
 */
package com.valnezo.pnp.persistence

import com.valnezo.pnp.PnpProductId
import ugm.sdk.pnp.catalog.v1.ProductDetails

data class SelectEcomProductSimpleList(
    val id: PnpProductId,
    val status: ProductDetails.Status,
    val priceLocalized: String?,
    val priceBeforeDiscount: String?,
    val priceCents: Int?,
    val freeTrialPeriod: String?,
    val currencyCode: String?,
    val data_: ProductDetails,
) {
    /**
     * trimMargin strips each line up to its '|' and drops the blank first and last lines, so
     * output begins with the class name.
     */
    override fun toString(): String = """
  |SelectEcomProductSimpleList [
  |  id: $id
  |  status: $status
  |  priceLocalized: $priceLocalized
  |  priceBeforeDiscount: $priceBeforeDiscount
  |  priceCents: $priceCents
  |  freeTrialPeriod: $freeTrialPeriod
  |  currencyCode: $currencyCode
  |  data_: $data_
  |]
  """.trimMargin()
}
