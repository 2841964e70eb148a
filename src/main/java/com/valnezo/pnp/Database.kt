/*
 * Declares the database entry point: one interface that extends Transacter and exposes a query
 * object per group of tables. Callers run reads and writes through these properties and wrap
 * multi-step changes in transaction or transactionWithResult. The companion's invoke lets callers
 * write Database(driver, adapters...) as if calling a constructor, passing the SqlDriver and the
 * column adapters that newInstance wires into the implementation. Schema supplies the
 * SqlDriver.Schema used to create or migrate the tables on that driver.
 */
package com.valnezo.pnp

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn
import com.squareup.sqldelight.db.SqlDriver
import com.valnezo.pnp.domain.newInstance
import com.valnezo.pnp.domain.getSchema
import com.valnezo.pnp.persistence.AdventCalendarQueries
import com.valnezo.pnp.persistence.AmazonPayment
import com.valnezo.pnp.persistence.AmazonPaymentQueries
import com.valnezo.pnp.persistence.BarMessage
import com.valnezo.pnp.persistence.BarMessageQueries
import com.valnezo.pnp.persistence.CommonQueries
import com.valnezo.pnp.persistence.Config
import com.valnezo.pnp.persistence.ConfigQueries
import com.valnezo.pnp.persistence.ContextUpsell
import com.valnezo.pnp.persistence.ContextUpsellQueries
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.persistence.EcomProductQueries
import com.valnezo.pnp.persistence.GooglePayment
import com.valnezo.pnp.persistence.GooglePaymentQueries
import com.valnezo.pnp.persistence.HuaweiPayment
import com.valnezo.pnp.persistence.HuaweiPaymentQueries
import com.valnezo.pnp.persistence.MyCreationsUpSellQueries
import com.valnezo.pnp.persistence.PaginationQueries
import com.valnezo.pnp.persistence.PremiumFeature
import com.valnezo.pnp.persistence.PremiumFeatureQueries
import com.valnezo.pnp.persistence.Profile
import com.valnezo.pnp.persistence.ProfileQueries
import com.valnezo.pnp.persistence.Recipient
import com.valnezo.pnp.persistence.RecipientQueries
import com.valnezo.pnp.persistence.StoreFolder
import com.valnezo.pnp.persistence.StoreFolderQueries
import com.valnezo.pnp.persistence.perso.Perso
import com.valnezo.pnp.persistence.perso.PersoMultiVideoChoice
import com.valnezo.pnp.persistence.perso.PersoMultiVideoChoiceQueries
import com.valnezo.pnp.persistence.perso.PersoQueries
import com.valnezo.pnp.persistence.perso.PersoSingleVideo
import com.valnezo.pnp.persistence.perso.PersoSingleVideoQueries
import com.valnezo.pnp.persistence.perso.VideoWatchedQueries
import com.valnezo.pnp.persistence.perso.WatchReported

interface Database : Transacter {
  val configQueries: ConfigQueries

  /**
   * getNothingUpdated in Db_utils reads its wasDbChanged result to decide whether a write changed
   * anything.
   */
  val commonQueries: CommonQueries

  val adventCalendarQueries: AdventCalendarQueries

  val amazonPaymentQueries: AmazonPaymentQueries

  val barMessageQueries: BarMessageQueries

  val contextUpsellQueries: ContextUpsellQueries

  val ecomProductQueries: EcomProductQueries

  val googlePaymentQueries: GooglePaymentQueries

  val huaweiPaymentQueries: HuaweiPaymentQueries

  val myCreationsUpSellQueries: MyCreationsUpSellQueries

  val paginationQueries: PaginationQueries

  val persoQueries: PersoQueries

  val videoWatchedQueries: VideoWatchedQueries

  val persoMultiVideoChoiceQueries: PersoMultiVideoChoiceQueries

  val persoSingleVideoQueries: PersoSingleVideoQueries

  val premiumFeatureQueries: PremiumFeatureQueries

  val profileQueries: ProfileQueries

  val recipientQueries: RecipientQueries

  val storeFolderQueries: StoreFolderQueries

  /**
   * With noEnclosing true, SQLDelight throws if a transaction is already active instead of joining
   * it; the body's TransactionWithoutReturn receiver offers afterCommit, afterRollback and
   * rollback.
   */
  override fun transaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit)

  /**
   * Works like transaction, but hands back whatever bodyWithReturn returns once the transaction
   * completes.
   */
  override fun <R> transactionWithResult(noEnclosing: Boolean,
      bodyWithReturn: TransactionWithReturn<R>.() -> R): R

  companion object {
    /**
     * Arguments are forwarded positionally to newInstance, so their order here must match the
     * order it expects; each adapter converts its table's custom column types to and from the
     * stored SQL values.
     */
    operator fun invoke(
      driver: SqlDriver,
      amazonPaymentAdapter: AmazonPayment.Adapter,
      barMessageAdapter: BarMessage.Adapter,
      configAdapter: Config.Adapter,
      contextUpsellAdapter: ContextUpsell.Adapter,
      ecomProductAdapter: EcomProduct.Adapter,
      googlePaymentAdapter: GooglePayment.Adapter,
      huaweiPaymentAdapter: HuaweiPayment.Adapter,
      paginationAdapter: com.valnezo.pnp.persistence.Pagination.Adapter,
      persoAdapter: Perso.Adapter,
      persoMultiVideoChoiceAdapter: PersoMultiVideoChoice.Adapter,
      persoSingleVideoAdapter: PersoSingleVideo.Adapter,
      premiumFeatureAdapter: PremiumFeature.Adapter,
      profileAdapter: Profile.Adapter,
      recipientAdapter: Recipient.Adapter,
      storeFolderAdapter: StoreFolder.Adapter,
      watchReportedAdapter: WatchReported.Adapter
    ): Database = Database::class.newInstance(
      driver,
      amazonPaymentAdapter,
      barMessageAdapter,
      configAdapter,
      contextUpsellAdapter,
      ecomProductAdapter,
      googlePaymentAdapter,
      huaweiPaymentAdapter,
      paginationAdapter,
      persoAdapter,
      persoMultiVideoChoiceAdapter,
      persoSingleVideoAdapter,
      premiumFeatureAdapter,
      profileAdapter,
      recipientAdapter,
      storeFolderAdapter,
      watchReportedAdapter
    )

    /**
     * This is a getter, not a stored value, so each access calls getSchema() again.
     */
    val Schema: SqlDriver.Schema
      get() = Database::class.getSchema()
  }
}
