/*
 * Checks GiftTagFindOutMoreViewModel's combined login-and-magic-product flag in three cases,
 * writing the product straight into the app's database held in Koin. For each case, magicUser
 * replaces every stored e-commerce product with one PAS06 row of the given status. It then builds
 * a model on its own Default-dispatcher scope, asks it to work out the flag, and waits up to ten
 * seconds for the first non-null value. Only an owned product with a logged-in user is expected to
 * give true.
 */
package com.valnezo.pnp.ui.giftTag

import com.valnezo.pnp.Database
import com.valnezo.pnp.ExternalSkuId
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.persistence.EcomProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ugm.sdk.pnp.catalog.v1.ProductDetails

/**
 * The gift tag is created only by a logged-in user who owns a magic product; everyone else gets the upsell sheet.
 */
@RunWith(RobolectricTestRunner::class)
class GiftTagMagicUserTest {

    /**
     * Each test reads Koin through GlobalContext.get(), so the container is stopped after every
     * test.
     */
    @After
    fun tearDown() = stopKoin()

    private fun loggedIn(value: Boolean) = object : IsUserLoggedIn {
        override suspend fun invoke() = value
    }

    @Test
    fun `gift tag creation needs a login and an owned magic product`() = runBlocking {
        val koin = GlobalContext.get()
        val database = koin.get<Database>()

        // Deleting all products first, in the same transaction, leaves PAS06 as the only product
        // whatever an earlier case stored.
        suspend fun magicUser(ultimatePass: ProductDetails.Status, isUserLoggedIn: IsUserLoggedIn): Boolean {
            database.transaction {
                database.ecomProductQueries.deleteAllEcomProducts()
                database.ecomProductQueries.insertEcomProduct(
                    EcomProduct(
                        id = PnpProductId("PAS06"), productType = null, type = ProductDetails.DisplayContext.PERSONAL,
                        status = ultimatePass, externalCode = ExternalSkuId("pas06"), data_ = ProductDetails(status = ultimatePass),
                        isValid = true, freeTrialPeriod = null, priceBeforeDiscount = null, priceCents = null,
                        discountPercentage = null, currencyCode = null, priceLocalized = null,
                    )
                )
            }
            // A fresh scope for each case, cancelled once the first value arrives so one case's
            // work does not carry into the next.
            val scope = CoroutineScope(Dispatchers.Default)
            val model = GiftTagFindOutMoreViewModel(koin.get(), isUserLoggedIn, koin.get(), koin.get(), koin.get(), scope)
            model.getIsUserLoggedInAndMagicUser()
            // filterNotNull skips the null held before the model decides, and withTimeout fails
            // the test if no decision comes within 10 000 ms.
            return withTimeout(10_000) { model.isMagicUserAndLoggedIn.observeNotConsuming().filterNotNull().first() }
                .also { scope.cancel() }
        }

        // Owned and logged in gives true; an available product or a logged-out user gives false.
        assertEquals(true, magicUser(ProductDetails.Status.OWNED, loggedIn(true)))
        assertEquals(false, magicUser(ProductDetails.Status.AVAILABLE, loggedIn(true)))
        assertEquals(false, magicUser(ProductDetails.Status.OWNED, loggedIn(false)))
    }
}
