/*
 * Declares the database calls for stored payment records keyed by ExternalOrderId: a single-record
 * read, a full list, a count, an insert, and deletes by id or of every record. All calls can run
 * inside the transactions this interface inherits from Transacter.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.valnezo.pnp.ExternalOrderId

public interface HuaweiPaymentQueries : Transacter {
  /**
   * Each read comes in two forms: one passes the three columns to a caller's mapper to build any
   * T, and the other returns HuaweiPayment rows.
   */
  public fun <T : Any> selectHuaweiPayment(externalOrderId: ExternalOrderId, mapper: (
    externalOrderId: ExternalOrderId,
    sku: String,
    purchase_token: String
  ) -> T): Query<T>

  public fun selectHuaweiPayment(externalOrderId: ExternalOrderId): Query<HuaweiPayment>

  public fun selectHuaweiPaymentCount(): Query<Long>

  public fun <T : Any> selectHuaweiPaymentList(mapper: (
    externalOrderId: ExternalOrderId,
    sku: String,
    purchase_token: String
  ) -> T): Query<T>

  public fun selectHuaweiPaymentList(): Query<HuaweiPayment>

  public fun insertHuaweiPayment(huawei_payment: HuaweiPayment)

  public fun deleteAllHuaweiPayments()

  public fun deleteHuaweiPayment(externalOrderId: ExternalOrderId)
}
