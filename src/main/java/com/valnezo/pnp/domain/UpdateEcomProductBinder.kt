/*
 * Binds all nine parameters of the product update statement by position, with the encoded external
 * code bound last at index 9.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import com.valnezo.pnp.ExternalSkuId

private class UpdateEcomProductBinder(
  private val priceCents: Int?,
  private val currencyCode: String,
  private val priceLocalized: String,
  private val freeTrialPeriod: String,
  private val priceBeforeDiscount: String,
  private val discountPercentage: Int?,
  private val isValid: Boolean,
  private val productType: String,
  private val queries: EcomProductQueriesImpl,
  private val externalCode: ExternalSkuId,
) : Function1<SqlPreparedStatement, Unit> {
  override operator fun invoke(statement: SqlPreparedStatement) {
      // A null price binds SQL NULL; otherwise the Int is widened, since integers bind through
      // bindLong.
      statement.bindLong(1, priceCents?.toLong())
      statement.bindString(2, currencyCode)
      statement.bindString(3, priceLocalized)
      statement.bindString(4, freeTrialPeriod)
      statement.bindString(5, priceBeforeDiscount)
      statement.bindLong(6, discountPercentage?.toLong())
      // The flag is stored as an integer, so isValid = false binds 0.
      statement.bindLong(7, if (isValid) 1L else 0L)
      statement.bindString(8, productType)
      // The external code binds as the string its externalCode adapter encodes, not as the
      // ExternalSkuId itself.
      statement.bindString(9,
          queries.database.ecomProductAdapter.externalCodeAdapter.encode(externalCode)
      )
  }
}
