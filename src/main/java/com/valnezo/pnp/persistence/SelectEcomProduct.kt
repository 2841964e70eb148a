/*
 * Describes one product: its id, external SKU code and ProductDetails payload are required, while
 * price in cents, currency code, product type and free-trial period may each be null. toString
 * lists every field on its own line.
 */
package com.valnezo.pnp.persistence

import com.valnezo.pnp.ExternalSkuId
import com.valnezo.pnp.PnpProductId
import ugm.sdk.pnp.catalog.v1.ProductDetails

public data class SelectEcomProduct(
  public val id: PnpProductId,
  public val priceCents: Int?,
  public val currencyCode: String?,
  public val externalCode: ExternalSkuId,
  public val productType: String?,
  public val freeTrialPeriod: String?,
  public val data_: ProductDetails,
) {
  override fun toString(): String = """
  |SelectEcomProduct [
  |  id: $id
  |  priceCents: $priceCents
  |  currencyCode: $currencyCode
  |  externalCode: $externalCode
  |  productType: $productType
  |  freeTrialPeriod: $freeTrialPeriod
  |  data_: $data_
  |]
  """.trimMargin()
}
