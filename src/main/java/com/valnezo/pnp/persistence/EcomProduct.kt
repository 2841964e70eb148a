/*
 * Models one stored e-commerce product row: its id, display context, status, external code, the
 * full ProductDetails message and nullable pricing fields. The nested Adapter bundles the column
 * adapters that convert the typed columns into stored text or bytes.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import com.valnezo.pnp.ExternalSkuId
import com.valnezo.pnp.PnpProductId
import ugm.sdk.pnp.catalog.v1.ProductDetails

data class EcomProduct(
  val id: PnpProductId,
  val productType: String?,
  val type: ProductDetails.DisplayContext,
  val status: ProductDetails.Status,
  val externalCode: ExternalSkuId,
  val data_: ProductDetails,
  val isValid: Boolean,
  val freeTrialPeriod: String?,
  val priceBeforeDiscount: String?,
  val priceCents: Int?,
  val discountPercentage: Int?,
  val currencyCode: String?,
  val priceLocalized: String?
) {
  /**
   * Puts each field on its own indented line; trimMargin removes everything up to and including
   * each leading bar.
   */
  override fun toString(): String = """
  |EcomProduct [
  |  id: $id
  |  productType: $productType
  |  type: $type
  |  status: $status
  |  externalCode: $externalCode
  |  data_: $data_
  |  isValid: $isValid
  |  freeTrialPeriod: $freeTrialPeriod
  |  priceBeforeDiscount: $priceBeforeDiscount
  |  priceCents: $priceCents
  |  discountPercentage: $discountPercentage
  |  currencyCode: $currencyCode
  |  priceLocalized: $priceLocalized
  |]
  """.trimMargin()

  /**
   * Four typed columns are stored as text and data_ as a byte array; the other columns are plain
   * types and need no adapter.
   */
  class Adapter(
    val idAdapter: ColumnAdapter<PnpProductId, String>,
    val typeAdapter: ColumnAdapter<ProductDetails.DisplayContext, String>,
    val statusAdapter: ColumnAdapter<ProductDetails.Status, String>,
    val externalCodeAdapter: ColumnAdapter<ExternalSkuId, String>,
    val data_Adapter: ColumnAdapter<ProductDetails, ByteArray>
  )
}
