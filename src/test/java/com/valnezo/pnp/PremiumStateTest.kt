/*
 * Checks that ObserveIsPremiumUser and ObserveIsMagicPassUser, taken from the global Koin context,
 * follow the statuses stored in the ecom product table. Each step rewrites that table with two
 * products, SUB03 and VID01, in one transaction, then reads both use cases.
 */
package com.valnezo.pnp

import com.valnezo.pnp.persistence.EcomProduct
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ugm.sdk.pnp.catalog.v1.ProductDetails

/**
 * Premium and magic-pass state come from the products the server lists as OWNED, read through the
 * use cases the app's Koin graph gives.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumStateTest {

    /**
     * Stops the global Koin context after each test, so its instances do not carry over.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Builds a valid row in which only the id and status vary; the status is set both on the row
     * and in data_. For example, "SUB03" gets the external code "sub03".
     */
    private fun product(id: String, status: ProductDetails.Status) = EcomProduct(
        id = PnpProductId(id),
        productType = null,
        type = ProductDetails.DisplayContext.PERSONAL,
        status = status,
        externalCode = ExternalSkuId(id.lowercase()),
        data_ = ProductDetails(status = status),
        isValid = true,
        freeTrialPeriod = null,
        priceBeforeDiscount = null,
        priceCents = null,
        discountPercentage = null,
        currencyCode = null,
        priceLocalized = null,
    )

    @Test
    fun `premium and magic pass follow an owned product`() = runBlocking {
        val koin = GlobalContext.get()
        val database = koin.get<Database>()
        val isPremium = koin.get<ObserveIsPremiumUser>()
        val isMagicPass = koin.get<ObserveIsMagicPassUser>()

        // The catalog's product list replaces the stored one, as after each ListProducts.
        fun listed(sub03: ProductDetails.Status, vid01: ProductDetails.Status) = database.transaction {
            // Deleting before inserting leaves exactly two rows after each call. Doing both in one
            // transaction means no read sees the table half-written.
            database.ecomProductQueries.deleteAllEcomProducts()
            database.ecomProductQueries.insertEcomProduct(product("SUB03", sub03))
            database.ecomProductQueries.insertEcomProduct(product("VID01", vid01))
        }

        // Neither product is OWNED, so both flags read false. isPremium is a flow read through
        // first(), while isMagicPass answers directly.
        listed(ProductDetails.Status.AVAILABLE, ProductDetails.Status.RECOMMENDED)
        assertFalse(isPremium().first())
        assertFalse(isMagicPass())

        // Owning only VID01 turns premium on but not magic pass.
        listed(ProductDetails.Status.AVAILABLE, ProductDetails.Status.OWNED)
        assertTrue(isPremium().first())
        assertFalse(isMagicPass())

        // Owning only SUB03 turns magic pass on; premium is not checked at this step.
        listed(ProductDetails.Status.OWNED, ProductDetails.Status.AVAILABLE)
        assertTrue(isMagicPass())
    }
}
