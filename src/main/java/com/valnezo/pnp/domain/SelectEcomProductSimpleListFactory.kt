/*
 * Default row factory for the simple product list query, building a SelectEcomProductSimpleList
 * from the eight decoded column values.
 */
package com.valnezo.pnp.domain

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.persistence.SelectEcomProductSimpleList
import ugm.sdk.pnp.catalog.v1.ProductDetails

private class SelectEcomProductSimpleListFactory : Function8<PnpProductId, ProductDetails.Status, String?, String?, Int?, String?, String?, ProductDetails, SelectEcomProductSimpleList> {
  /**
   * Arguments go to the constructor in the order the cursor mapper supplies them, so nullable
   * columns stay null.
   */
  override operator fun invoke(
    id: PnpProductId,
    status: ProductDetails.Status,
    products: String?,
    title: String?,
    priceCents: Int?,
    currencyCode: String?,
    productType: String?,
    data_: ProductDetails,
  ): SelectEcomProductSimpleList = SelectEcomProductSimpleList(id, status, products, title,
      priceCents, currencyCode, productType, data_)
}
