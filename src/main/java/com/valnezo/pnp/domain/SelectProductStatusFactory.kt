/*
 * Default row factory for the product status query, wrapping the decoded status and product
 * details in a SelectProductStatus.
 */
package com.valnezo.pnp.domain

import com.valnezo.pnp.persistence.SelectProductStatus
import ugm.sdk.pnp.catalog.v1.ProductDetails

private class SelectProductStatusFactory : Function2<ProductDetails.Status, ProductDetails, SelectProductStatus> {
  override operator fun invoke(status: ProductDetails.Status, data_: ProductDetails): SelectProductStatus = SelectProductStatus(status, data_)
}
