/*
 * Replaces the locally stored e-commerce products with the list returned by listEcomProducts. When
 * that call succeeds, the existing rows are deleted and each fetched product is mapped to an
 * EcomProduct row. The delete and the inserts run inside one database.transaction block on the
 * given context, which defaults to IO. When the call fails, the error is returned as is and the
 * table is not touched.
 */
package com.valnezo.pnp.data.ecommerce

import com.natpryce.Result
import com.natpryce.asSuccess
import com.natpryce.flatMap
import com.valnezo.pnp.Database
import com.valnezo.pnp.ExternalSkuId
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.formatPrice
import com.valnezo.pnp.persistence.EcomProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class RefreshEcomProducts(
    val database: Database,
    private val listEcomProducts: ListEcomProducts,
    private val context: CoroutineContext = Dispatchers.IO
) {
    /**
     * flatMap passes a failed listing straight through, so the database is only written when a
     * product list actually arrived.
     */
    suspend operator fun invoke(): Result<Unit, UserError> = listEcomProducts().flatMap { productList ->
        withContext(context) {
            database.transaction {
                // Deleting first means products absent from the new list do not survive, because
                // the rows are rebuilt entirely from productList.
                database.ecomProductQueries.deleteAllEcomProducts()
                // Products without a pnp_code or an external_code hit return@forEach and are
                // skipped rather than stored.
                productList.forEach {
                    with(database.ecomProductQueries) {
                        // isValid is always written as false here. The discount is truncated by
                        // toInt: retail 2000 and display 1500 cents give 100 - 75 = 25, while
                        // display 1999 against retail 3000 gives 66.63, which truncates to 66, so
                        // 34.
                        insertEcomProduct(
                            EcomProduct(
                                id = it.purchase_code?.pnp_code?.let(::PnpProductId) ?: return@forEach,
                                productType = null,
                                type = it.display_context,
                                status = it.status,
                                externalCode = it.purchase_code?.external_code?.let(::ExternalSkuId) ?: return@forEach,
                                data_ = it,
                                isValid = false,
                                freeTrialPeriod = null,
                                priceBeforeDiscount = it.retail_price?.formatPrice(),
                                priceCents = it.display_price?.cents,
                                // Percentage saved from the retail price to the display price
                                discountPercentage = if (it.retail_price == null || it.display_price == null) null else 100 - (it.display_price!!.cents.toDouble() / it.retail_price!!.cents.toDouble() * 100).toInt(),
                                currencyCode = it.display_price?.currency_code,
                                priceLocalized = it.display_price?.formatPrice()
                            )
                        )
                    }
                }
            }
        }
            .asSuccess()
    }
}
