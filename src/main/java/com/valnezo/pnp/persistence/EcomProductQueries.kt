/*
 * Declares the reads and writes on stored e-commerce products. Most selects come in two forms: one
 * takes a mapper that receives only the chosen columns, and the other returns a generated row
 * type. Selects return Query objects, so rows are read when the query is executed, while writes
 * return nothing. Because the interface extends Transacter, callers can group these calls in one
 * transaction.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.valnezo.pnp.ExternalSkuId
import com.valnezo.pnp.PnpProductId
import ugm.sdk.pnp.catalog.v1.ProductDetails

interface EcomProductQueries : Transacter {
  fun insertEcomProduct(ecomProduct: EcomProduct)

  /**
   * Filters by display context and hands the mapper a reduced set of columns, with the pricing
   * fields nullable.
   */
  fun <T : Any> selectEcomProductSimpleList(type: ProductDetails.DisplayContext, mapper: (
    id: PnpProductId,
    status: ProductDetails.Status,
    priceLocalized: String?,
    priceBeforeDiscount: String?,
    priceCents: Int?,
    freeTrialPeriod: String?,
    currencyCode: String?,
    data_: ProductDetails
  ) -> T): Query<T>

  fun selectEcomProductSimpleList(type: ProductDetails.DisplayContext):
      Query<SelectEcomProductSimpleList>

  fun <T : Any> selectProductStatus(id: PnpProductId, mapper: (status: ProductDetails.Status,
      data_: ProductDetails) -> T): Query<T>

  fun selectProductStatus(id: PnpProductId): Query<SelectProductStatus>

  fun <T : Any> selectEcomProduct(id: PnpProductId, mapper: (id: PnpProductId,
      priceCents: Int?, currencyCode: String?, externalCode: ExternalSkuId,
      priceLocalized: String?, priceBeforeDiscount: String?, data_: ProductDetails) -> T):
      Query<T>

  fun selectEcomProduct(id: PnpProductId): Query<SelectEcomProduct>

  fun <T : Any> selectEcomProductList(mapper: (id: PnpProductId, productType: String?,
      type: ProductDetails.DisplayContext, status: ProductDetails.Status, externalCode: ExternalSkuId,
      data_: ProductDetails, isValid: Boolean, freeTrialPeriod: String?, priceBeforeDiscount: String?,
      priceCents: Int?, discountPercentage: Int?, currencyCode: String?, priceLocalized: String?) -> T):
      Query<T>

  /**
   * Unlike the other select methods without a mapper, this one returns full EcomProduct rows,
   * which match the thirteen columns of the mapper form.
   */
  fun selectEcomProductList(): Query<EcomProduct>

  fun deleteEcomProduct(id: PnpProductId)

  fun deleteAllEcomProducts()

  /**
   * Returns only priceBeforeDiscount, discountPercentage and data_ for the row matching externalCode.
   */
  fun <T : Any> selectByExternalCode(externalCode: ExternalSkuId,
      mapper: (priceBeforeDiscount: String?, discountPercentage: Int?, data_: ProductDetails) -> T): Query<T>

  fun selectByExternalCode(externalCode: ExternalSkuId): Query<SelectByExternalCode>

  /**
   * Yields a single Boolean query built from a status and a product id, not rows.
   */
  fun hasOwnedMagicPass(status: ProductDetails.Status, id: PnpProductId):
      Query<Boolean>

  fun hasOwnedProducts(status: ProductDetails.Status): Query<Boolean>

  /**
   * The parameters include no id, display context, status or data_ value, and externalCode comes
   * last.
   */
  fun updateEcomProduct(
    priceCents: Int?,
    currencyCode: String?,
    priceLocalized: String?,
    freeTrialPeriod: String?,
    priceBeforeDiscount: String?,
    discountPercentage: Int?,
    isValid: Boolean,
    productType: String?,
    externalCode: ExternalSkuId
  )
}
