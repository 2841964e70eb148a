/*
 * Reads and writes premium-feature state on a SQL driver. The select maps each row's integer flag
 * and optional encoded data blob through a caller's mapper. Insert writes new data marked valid,
 * and invalidate clears the flag without touching the data. Both writes notify the select's
 * registered queries so that live results re-run.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.valnezo.pnp.persistence.PremiumFeatureQueries
import com.valnezo.pnp.persistence.SelectPremiumFeature

import ugm.sdk.pnp.catalog.v1.FeatureAccess

internal class PremiumFeatureQueriesImpl(
  val `database`: DatabaseImpl,
  val driver: SqlDriver
) : TransacterImpl(driver), PremiumFeatureQueries {
  /**
   * Queries created by the select register here and are re-run when a write notifies this list.
   */
  internal val selectPremiumFeature: MutableList<Query<*>> = copyOnWriteList()

  /**
   * isValid is true only when the stored integer is exactly 1; a null data blob stays null instead
   * of being decoded.
   */
  public override fun <T : Any> selectPremiumFeature(mapper: (isValid: Boolean, data_: FeatureAccess?) ->
      T): Query<T> = Query(760612736, selectPremiumFeature, driver, "premiumFeature.sq",
      "selectPremiumFeature", """
  |SELECT isValid, data
  |FROM premiumFeature
  """.trimMargin()) { cursor -> mapper(
    cursor.getLong(0)!! == 1L,
    cursor.getBytes(1)?.let { database.premiumFeatureAdapter.data_Adapter.decode(it) }
  ) }

  public override fun selectPremiumFeature(): Query<SelectPremiumFeature> =
      selectPremiumFeature { isValid, data_ ->
    SelectPremiumFeature(
      isValid,
      data_
    )
  }

  public override fun insertPremiumFeature(access: FeatureAccess?): Unit {
    driver.execute(-209041795, """
        |INSERT OR REPLACE INTO premiumFeature (id, isValid, data)
        |VALUES (1, 1, ?)
        """.trimMargin(), 1) {
          bindBytes(1, access?.let { database.premiumFeatureAdapter.data_Adapter.encode(it) })
        }
    notifyQueries(-209041795) { database.premiumFeatureQueries.selectPremiumFeature }
  }

  /**
   * With no WHERE clause, this resets the flag on every row.
   */
  public override fun invalidatePremiumFeature(): Unit {
    driver.execute(-542097665, """
        |UPDATE premiumFeature
        |SET isValid = 0
        """.trimMargin(), 0)
    notifyQueries(-542097665) { database.premiumFeatureQueries.selectPremiumFeature }
  }
}
