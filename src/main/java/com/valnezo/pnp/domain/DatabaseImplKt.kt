/*
 * Gives the Database type two entry points: reading its schema and constructing the
 * implementation. The construction takes one SqlDriver and a column adapter for each persisted
 * type. Each adapter handed in here becomes a DatabaseImpl property that the query classes read
 * when they encode and decode columns, as with barMessageAdapter.data_Adapter for BarMessage
 * bytes.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlDriver
import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.AmazonPayment
import com.valnezo.pnp.persistence.BarMessage
import com.valnezo.pnp.persistence.Config
import com.valnezo.pnp.persistence.ContextUpsell
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.persistence.GooglePayment
import com.valnezo.pnp.persistence.HuaweiPayment
import com.valnezo.pnp.persistence.Pagination
import com.valnezo.pnp.persistence.PremiumFeature
import com.valnezo.pnp.persistence.Profile
import com.valnezo.pnp.persistence.Recipient
import com.valnezo.pnp.persistence.StoreFolder
import com.valnezo.pnp.persistence.perso.Perso
import com.valnezo.pnp.persistence.perso.PersoMultiVideoChoice
import com.valnezo.pnp.persistence.perso.PersoSingleVideo
import com.valnezo.pnp.persistence.perso.WatchReported
import kotlin.reflect.KClass

/**
 * Returns the schema object of DatabaseImpl, which SQLDelight uses to create or migrate tables,
 * without building a database instance.
 */
internal fun KClass<Database>.getSchema(): SqlDriver.Schema = DatabaseImpl.Schema

/**
 * Forwards the driver and all sixteen adapters to DatabaseImpl in constructor order. Every query
 * class built on this database shares the same driver and adapters.
 */
internal fun KClass<Database>.newInstance(
  driver: SqlDriver,
  amazonPaymentAdapter: AmazonPayment.Adapter,
  barMessageAdapter: BarMessage.Adapter,
  configAdapter: Config.Adapter,
  contextUpsellAdapter: ContextUpsell.Adapter,
  ecomProductAdapter: EcomProduct.Adapter,
  googlePaymentAdapter: GooglePayment.Adapter,
  huaweiPaymentAdapter: HuaweiPayment.Adapter,
  paginationAdapter: Pagination.Adapter,
  persoAdapter: Perso.Adapter,
  persoMultiVideoChoiceAdapter: PersoMultiVideoChoice.Adapter,
  persoSingleVideoAdapter: PersoSingleVideo.Adapter,
  premiumFeatureAdapter: PremiumFeature.Adapter,
  profileAdapter: Profile.Adapter,
  recipientAdapter: Recipient.Adapter,
  storeFolderAdapter: StoreFolder.Adapter,
  watchReportedAdapter: WatchReported.Adapter,
): Database = DatabaseImpl(driver, amazonPaymentAdapter, barMessageAdapter, configAdapter,
    contextUpsellAdapter, ecomProductAdapter, googlePaymentAdapter, huaweiPaymentAdapter,
    paginationAdapter, persoAdapter, persoMultiVideoChoiceAdapter, persoSingleVideoAdapter,
    premiumFeatureAdapter, profileAdapter, recipientAdapter, storeFolderAdapter,
    watchReportedAdapter)
