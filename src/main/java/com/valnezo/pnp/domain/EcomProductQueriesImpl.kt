/*
 * Reads and writes rows of the ecomProduct table through a SqlDriver, using SQLDelight's Query and
 * TransacterImpl types. Each read returns a Query whose mapper turns cursor columns, taken by
 * position, into values; id, type, status, externalCode and data pass through the adapters on
 * database.ecomProductAdapter. Each read statement has its own copy-on-write list where its Query
 * objects register. Every write method runs its SQL and then calls notifyQueries with all seven
 * lists held by database.ecomProductQueries, so registered queries are told to re-run. Reads that
 * take parameters are inner classes that bind their arguments again on each execute.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.valnezo.pnp.ExternalSkuId
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.persistence.EcomProductQueries
import com.valnezo.pnp.persistence.SelectByExternalCode
import com.valnezo.pnp.persistence.SelectEcomProduct
import com.valnezo.pnp.persistence.SelectEcomProductSimpleList
import com.valnezo.pnp.persistence.SelectProductStatus
import ugm.sdk.pnp.catalog.v1.ProductDetails

/**
 * Extends TransacterImpl for notifyQueries and transactions, and relies on database for the column
 * adapters and for the lists that writes notify.
 */
internal class EcomProductQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), EcomProductQueries {
  /**
   * Holds the Query objects of selectEcomProductList that are registered for change notices.
   * Because the list is copy-on-write, a query can add or remove itself while notifyQueries is
   * walking the list.
   */
  internal val selectEcomProductList: MutableList<Query<*>> = copyOnWriteList()

  internal val selectEcomProductSimpleList: MutableList<Query<*>> = copyOnWriteList()

  internal val selectProductStatus: MutableList<Query<*>> = copyOnWriteList()

  internal val selectEcomProduct: MutableList<Query<*>> = copyOnWriteList()

  internal val selectByExternalCode: MutableList<Query<*>> = copyOnWriteList()

  internal val hasOwnedProducts: MutableList<Query<*>> = copyOnWriteList()

  internal val hasOwnedMagicPass: MutableList<Query<*>> = copyOnWriteList()

  /**
   * SELECT * leaves the column order to the table, and the mapper reads columns 0 to 12 in that
   * order. A NULL in columns 0 to 6 fails at the !! check. isValid is true only when the stored
   * integer is exactly 1, so 0 or 2 both give false. Nullable integers come back as Long and are
   * narrowed with toInt.
   */
  override fun <T : Any> selectEcomProductList(mapper: (
    id: PnpProductId,
    productType: String?,
    type: ProductDetails.DisplayContext,
    status: ProductDetails.Status,
    externalCode: ExternalSkuId,
    data_: ProductDetails,
    isValid: Boolean,
    freeTrialPeriod: String?,
    priceBeforeDiscount: String?,
    priceCents: Int?,
    discountPercentage: Int?,
    currencyCode: String?,
    priceLocalized: String?
  ) -> T): Query<T> = Query(-1322458740, selectEcomProductList, driver, "ecomProduct.sq",
      "selectEcomProductList", """
  |SELECT *
  |FROM ecomProduct
  """.trimMargin()) { cursor ->
    mapper(
      database.ecomProductAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      database.ecomProductAdapter.typeAdapter.decode(cursor.getString(2)!!),
      database.ecomProductAdapter.statusAdapter.decode(cursor.getString(3)!!),
      database.ecomProductAdapter.externalCodeAdapter.decode(cursor.getString(4)!!),
      database.ecomProductAdapter.data_Adapter.decode(cursor.getBytes(5)!!),
      cursor.getLong(6)!! == 1L,
      cursor.getString(7),
      cursor.getString(8),
      cursor.getLong(9)?.toInt(),
      cursor.getLong(10)?.toInt(),
      cursor.getString(11),
      cursor.getString(12)
    )
  }

  /**
   * Builds an EcomProduct from the thirteen values in the same order the mapper receives them.
   */
  override fun selectEcomProductList(): Query<EcomProduct> = selectEcomProductList { id,
      productType, type, status, externalCode, data_, isValid, freeTrialPeriod,
      priceBeforeDiscount, priceCents, discountPercentage, currencyCode, priceLocalized ->
    EcomProduct(
      id,
      productType,
      type,
      status,
      externalCode,
      data_,
      isValid,
      freeTrialPeriod,
      priceBeforeDiscount,
      priceCents,
      discountPercentage,
      currencyCode,
      priceLocalized
    )
  }

  /**
   * The column indexes follow the SELECT list in SelectEcomProductSimpleListQuery, not the table
   * order. priceCents is at index 4 and data at index 7. Only rows with isValid = 1 and the given
   * type are returned.
   */
  override fun <T : Any> selectEcomProductSimpleList(type: ProductDetails.DisplayContext, mapper: (
    id: PnpProductId,
    status: ProductDetails.Status,
    priceLocalized: String?,
    priceBeforeDiscount: String?,
    priceCents: Int?,
    freeTrialPeriod: String?,
    currencyCode: String?,
    data_: ProductDetails
  ) -> T): Query<T> = SelectEcomProductSimpleListQuery(type) { cursor ->
    mapper(
      database.ecomProductAdapter.idAdapter.decode(cursor.getString(0)!!),
      database.ecomProductAdapter.statusAdapter.decode(cursor.getString(1)!!),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getLong(4)?.toInt(),
      cursor.getString(5),
      cursor.getString(6),
      database.ecomProductAdapter.data_Adapter.decode(cursor.getBytes(7)!!)
    )
  }

  /**
   * Passes the eight values into SelectEcomProductSimpleList in the order they are read.
   */
  override fun selectEcomProductSimpleList(type: ProductDetails.DisplayContext):
      Query<SelectEcomProductSimpleList> = selectEcomProductSimpleList(type) { id, status,
      priceLocalized, priceBeforeDiscount, priceCents, freeTrialPeriod, currencyCode, data_ ->
    SelectEcomProductSimpleList(
      id,
      status,
      priceLocalized,
      priceBeforeDiscount,
      priceCents,
      freeTrialPeriod,
      currencyCode,
      data_
    )
  }

  /**
   * Reads status (index 0) and data (index 1) for one id. If no row has that id, the Query yields
   * nothing.
   */
  override fun <T : Any> selectProductStatus(id: PnpProductId, mapper: (
    status: ProductDetails.Status,
    data_: ProductDetails
  ) -> T): Query<T> = SelectProductStatusQuery(id) { cursor ->
    mapper(
      database.ecomProductAdapter.statusAdapter.decode(cursor.getString(0)!!),
      database.ecomProductAdapter.data_Adapter.decode(cursor.getBytes(1)!!)
    )
  }

  /**
   * Wraps the two columns in SelectProductStatus.
   */
  override fun selectProductStatus(id: PnpProductId): Query<SelectProductStatus> =
      selectProductStatus(id) { status, data_ ->
    SelectProductStatus(
      status,
      data_
    )
  }

  /**
   * Indexes 0 to 6 follow the explicit column list in SelectEcomProductQuery. id, externalCode and
   * data must be non-null, while the other four may be null.
   */
  override fun <T : Any> selectEcomProduct(id: PnpProductId, mapper: (
    id: PnpProductId,
    priceCents: Int?,
    currencyCode: String?,
    externalCode: ExternalSkuId,
    productType: String?,
    freeTrialPeriod: String?,
    data_: ProductDetails
  ) -> T): Query<T> = SelectEcomProductQuery(id) { cursor ->
    mapper(
      database.ecomProductAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getLong(1)?.toInt(),
      cursor.getString(2),
      database.ecomProductAdapter.externalCodeAdapter.decode(cursor.getString(3)!!),
      cursor.getString(4),
      cursor.getString(5),
      database.ecomProductAdapter.data_Adapter.decode(cursor.getBytes(6)!!)
    )
  }

  /**
   * The lambda names its first parameter id_ so it does not shadow the id argument of this
   * function.
   */
  override fun selectEcomProduct(id: PnpProductId): Query<SelectEcomProduct> = selectEcomProduct(id)
      { id_, priceCents, currencyCode, externalCode, productType, freeTrialPeriod, data_ ->
    SelectEcomProduct(
      id_,
      priceCents,
      currencyCode,
      externalCode,
      productType,
      freeTrialPeriod,
      data_
    )
  }

  /**
   * Returns priceBeforeDiscount, discountPercentage and data for every row whose encoded
   * externalCode matches the argument.
   */
  override fun <T : Any> selectByExternalCode(externalCode: ExternalSkuId, mapper: (
    priceBeforeDiscount: String?,
    discountPercentage: Int?,
    data_: ProductDetails
  ) -> T): Query<T> = SelectByExternalCodeQuery(externalCode) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getLong(1)?.toInt(),
      database.ecomProductAdapter.data_Adapter.decode(cursor.getBytes(2)!!)
    )
  }

  /**
   * Wraps the three columns in SelectByExternalCode.
   */
  override fun selectByExternalCode(externalCode: ExternalSkuId):
      Query<SelectByExternalCode> = selectByExternalCode(externalCode) { priceBeforeDiscount,
      discountPercentage, data_ ->
    SelectByExternalCode(
      priceBeforeDiscount,
      discountPercentage,
      data_
    )
  }

  /**
   * SELECT EXISTS always yields exactly one row holding 0 or 1. Comparing to 1L turns it into a
   * Boolean, so a table with no matching status gives false.
   */
  override fun hasOwnedProducts(status: ProductDetails.Status): Query<Boolean> = HasOwnedProductsQuery(status) { cursor ->
    cursor.getLong(0)!! == 1L
  }

  /**
   * The same as hasOwnedProducts, but a row must match both the status and the id. For example,
   * the right id with a different status gives false.
   */
  override fun hasOwnedMagicPass(status: ProductDetails.Status, id: PnpProductId): Query<Boolean> = HasOwnedMagicPassQuery(status, id) { cursor ->
    cursor.getLong(0)!! == 1L
  }

  /**
   * The VALUES list has no column names, so the 13 bindings must follow the table's column order.
   * That order is the same one selectEcomProductList reads back.
   */
  override fun insertEcomProduct(ecomProduct: EcomProduct): Unit {
    driver.execute(1270791665, """
    |INSERT INTO ecomProduct
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 13) {
      // Parameter indexes start at 1, so index 1 is the first placeholder.
      bindString(1, database.ecomProductAdapter.idAdapter.encode(ecomProduct.id))
      bindString(2, ecomProduct.productType)
      bindString(3, database.ecomProductAdapter.typeAdapter.encode(ecomProduct.type))
      bindString(4, database.ecomProductAdapter.statusAdapter.encode(ecomProduct.status))
      bindString(5, database.ecomProductAdapter.externalCodeAdapter.encode(ecomProduct.externalCode))
      bindBytes(6, database.ecomProductAdapter.data_Adapter.encode(ecomProduct.data_))
      // Stores the Boolean as 1 or 0, which matches the == 1L test used on read.
      bindLong(7, if (ecomProduct.isValid) 1L else 0L)
      bindString(8, ecomProduct.freeTrialPeriod)
      bindString(9, ecomProduct.priceBeforeDiscount)
      // A null Int becomes a null Long, which binds SQL NULL.
      bindLong(10, ecomProduct.priceCents?.toLong())
      bindLong(11, ecomProduct.discountPercentage?.toLong())
      bindString(12, ecomProduct.currencyCode)
      bindString(13, ecomProduct.priceLocalized)
    }
    // Notifies only after the statement has run, so re-running queries see the new row. All seven
    // lists are notified whether or not a given query could be affected by this row.
    notifyQueries(1270791665, {
          database.ecomProductQueries.selectEcomProductSimpleList + database.ecomProductQueries.selectEcomProductList + database.ecomProductQueries.selectByExternalCode + database.ecomProductQueries.selectEcomProduct + database.ecomProductQueries.hasOwnedMagicPass + database.ecomProductQueries.hasOwnedProducts + database.ecomProductQueries.selectProductStatus})
  }

  /**
   * Updates the price, trial, validity and productType columns of every row whose externalCode
   * matches. id, type, status and data are left unchanged.
   */
  override fun updateEcomProduct(
    priceCents: Int?,
    currencyCode: String?,
    priceLocalized: String?,
    freeTrialPeriod: String?,
    priceBeforeDiscount: String?,
    discountPercentage: Int?,
    isValid: Boolean,
    productType: String?,
    externalCode: ExternalSkuId
  ): Unit {
    // Nine placeholders: the eight SET values come first, then the WHERE key, and the bind indexes
    // below follow that order.
    driver.execute(1965284833, """
    |UPDATE ecomProduct
    |SET
    |    priceCents = ?,
    |    currencyCode = ?,
    |    priceLocalized = ?,
    |    freeTrialPeriod = ?,
    |    priceBeforeDiscount = ?,
    |    discountPercentage = ?,
    |    isValid = ?,
    |    productType = ?
    |WHERE externalCode = ?
    """.trimMargin(), 9) {
      bindLong(1, priceCents?.toLong())
      bindString(2, currencyCode)
      bindString(3, priceLocalized)
      bindString(4, freeTrialPeriod)
      bindString(5, priceBeforeDiscount)
      bindLong(6, discountPercentage?.toLong())
      bindLong(7, if (isValid) 1L else 0L)
      bindString(8, productType)
      bindString(9, database.ecomProductAdapter.externalCodeAdapter.encode(externalCode))
    }
    // Notifies all listeners even when no row matched the externalCode.
    notifyQueries(1965284833, {
          database.ecomProductQueries.selectEcomProductSimpleList + database.ecomProductQueries.selectEcomProductList + database.ecomProductQueries.selectByExternalCode + database.ecomProductQueries.selectEcomProduct + database.ecomProductQueries.hasOwnedMagicPass + database.ecomProductQueries.hasOwnedProducts + database.ecomProductQueries.selectProductStatus})
  }

  /**
   * Removes the row whose encoded id matches. An unknown id deletes nothing, but notifyQueries
   * still runs.
   */
  override fun deleteEcomProduct(id: PnpProductId): Unit {
    driver.execute(-1091956801, """
    |DELETE FROM ecomProduct
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(1, database.ecomProductAdapter.idAdapter.encode(id))
    }
    notifyQueries(-1091956801, {
          database.ecomProductQueries.selectEcomProductSimpleList + database.ecomProductQueries.selectEcomProductList + database.ecomProductQueries.selectByExternalCode + database.ecomProductQueries.selectEcomProduct + database.ecomProductQueries.hasOwnedMagicPass + database.ecomProductQueries.hasOwnedProducts + database.ecomProductQueries.selectProductStatus})
  }

  /**
   * Clears the whole table. The statement has zero parameters, so no binder is passed.
   */
  override fun deleteAllEcomProducts(): Unit {
    driver.execute(16440365, """DELETE FROM ecomProduct""", 0)
    notifyQueries(16440365, {
          database.ecomProductQueries.selectEcomProductSimpleList + database.ecomProductQueries.selectEcomProductList + database.ecomProductQueries.selectByExternalCode + database.ecomProductQueries.selectEcomProduct + database.ecomProductQueries.hasOwnedMagicPass + database.ecomProductQueries.hasOwnedProducts + database.ecomProductQueries.selectProductStatus})
  }

  /**
   * An inner class, so it can reach driver and database. Passing selectEcomProductSimpleList to
   * Query makes this the list it registers in and the one writes notify.
   */
  inner class SelectEcomProductSimpleListQuery<out T : Any>(
    val type: ProductDetails.DisplayContext,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectEcomProductSimpleList, mapper) {
    /**
     * Runs again on every execute, encoding type through typeAdapter each time, so a re-run after
     * a notify uses the same filter.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1857457186, """
    |SELECT id, status, priceLocalized, priceBeforeDiscount, priceCents,freeTrialPeriod, currencyCode, data
    |FROM ecomProduct
    |WHERE
    |    isValid = 1
    |    AND type = ?
    """.trimMargin(), 1) {
      bindString(1, database.ecomProductAdapter.typeAdapter.encode(type))
    }

    /**
     * The label combines the statement file name with the query name.
     */
    override fun toString(): String = "ecomProduct.sq:selectEcomProductSimpleList"
  }

  /**
   * Keeps id so each execute, including re-runs after a write, looks up the same product.
   */
  inner class SelectProductStatusQuery<out T : Any>(
    val id: PnpProductId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectProductStatus, mapper) {
    /**
     * Returns one row if the id is present and none if it is absent.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1570952316,
        """
    |SELECT status, data
    |FROM ecomProduct
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(1, database.ecomProductAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "ecomProduct.sq:selectProductStatus"
  }

  /**
   * Registers in selectEcomProduct and binds the encoded id as the single parameter.
   */
  inner class SelectEcomProductQuery<out T : Any>(
    val id: PnpProductId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectEcomProduct, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(361976782, """
    |SELECT
    |  id,
    |  priceCents,
    |  currencyCode,
    |  externalCode,
    |  productType,
    |  freeTrialPeriod,
    |  data
    |FROM ecomProduct
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(1, database.ecomProductAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "ecomProduct.sq:selectEcomProduct"
  }

  /**
   * Keeps externalCode, which is encoded through externalCodeAdapter on each execute.
   */
  inner class SelectByExternalCodeQuery<out T : Any>(
    val externalCode: ExternalSkuId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByExternalCode, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1178428684, """
    |SELECT
    |    priceBeforeDiscount,
    |    discountPercentage,
    |    data
    |FROM ecomProduct
    |WHERE externalCode = ?
    """.trimMargin(), 1) {
      bindString(1, database.ecomProductAdapter.externalCodeAdapter.encode(externalCode))
    }

    override fun toString(): String = "ecomProduct.sq:selectByExternalCode"
  }

  /**
   * Registers in hasOwnedProducts. Its mapper receives a cursor with a single 0-or-1 column.
   */
  inner class HasOwnedProductsQuery<out T : Any>(
    val status: ProductDetails.Status,
    mapper: (SqlCursor) -> T
  ) : Query<T>(hasOwnedProducts, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1322863544, """
    |SELECT EXISTS(
    |SELECT * FROM ecomProduct
    |WHERE status = ?
    |)
    """.trimMargin(), 1) {
      bindString(1, database.ecomProductAdapter.statusAdapter.encode(status))
    }

    override fun toString(): String = "ecomProduct.sq:hasOwnedProducts"
  }

  /**
   * Takes both status and id and registers in hasOwnedMagicPass.
   */
  inner class HasOwnedMagicPassQuery<out T : Any>(
    val status: ProductDetails.Status,
    val id: PnpProductId,
    mapper: (SqlCursor) -> T
  ) : Query<T>(hasOwnedMagicPass, mapper) {
    /**
     * The binding order must match the placeholders: status is bound to the first one and id to
     * the second.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1239331722, """
    |SELECT EXISTS(
    |SELECT * FROM ecomProduct
    |WHERE status = ?
    |AND id = ?
    |)
    """.trimMargin(), 2) {
      bindString(1, database.ecomProductAdapter.statusAdapter.encode(status))
      bindString(2, database.ecomProductAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "ecomProduct.sq:hasOwnedMagicPass"
  }
}
