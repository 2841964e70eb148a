/*
 * Tests how BillingRepository handles payment rows that Play has stored. Each test overrides the
 * login state and order placement in Koin, may insert one payment row, takes the repository, and
 * then pumps the main looper until the expected state appears or time runs out. placedOrders
 * records every order the repository tries to place.
 */
package com.valnezo.pnp.billing

import android.os.Looper
import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.CartId
import com.valnezo.pnp.Database
import com.valnezo.pnp.ExternalOrderId
import com.valnezo.pnp.ExternalSkuId
import com.valnezo.pnp.ObserveIsMagicPassUser
import com.valnezo.pnp.ObserveIsPremiumUser
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.EcomPaymentDto
import com.valnezo.pnp.data.ecommerce.PlaceOrder
import com.valnezo.pnp.persistence.GooglePayment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The billing repository from the app's Koin graph, over the real Play Billing client, which
 * can't reach a store under Robolectric: it answers unpaid. A paid purchase is stood for by the
 * payment row Play's purchase listener would store; the backend's order answer is set by the test.
 */
@RunWith(RobolectricTestRunner::class)
class BillingRepositoryTest {

    /**
     * PlaceOrder may run off the test thread, so every write and read of this list is done under
     * its own lock.
     */
    private val placedOrders = mutableListOf<EcomPaymentDto>()

    @After
    fun tearDown() = stopKoin()

    /** Starts the repository over a database in which Play has already reported [purchase], if any. */
    private fun start(
        loggedIn: Boolean,
        orderResult: Result<Unit, UserError>,
        purchase: String? = null,
    ): Pair<BillingRepository, Database> {
        // The overrides are loaded before the repository is taken from Koin, so that repository is
        // built over these fakes.
        loadKoinModules(module {
            factory<ObserveIsUserLoggedIn> {
                object : ObserveIsUserLoggedIn {
                    override fun invoke() = flowOf(loggedIn)
                }
            }
            factory<PlaceOrder> {
                object : PlaceOrder {
                    /**
                     * Records the order and returns the result chosen by the test, whatever
                     * product is asked for.
                     */
                    override suspend fun invoke(dto: EcomPaymentDto, productId: CartId) =
                        orderResult.also { synchronized(placedOrders) { placedOrders += dto } }
                }
            }
        })
        val koin = GlobalContext.get()
        val database = koin.get<Database>()
        // The row is stored before the repository is taken, so it is already there when the
        // repository first looks.
        purchase?.let { database.playReportsPurchase(it) }
        return koin.get<BillingRepository>() to database
    }

    private fun Database.payments() = googlePaymentQueries.selectGooglePaymentList().executeAsList()

    /**
     * Every row uses the same order id and token, so only the product differs between tests.
     */
    private fun Database.playReportsPurchase(product: String) = googlePaymentQueries.insertGooglePayment(
        GooglePayment(ExternalOrderId("GPA.0001"), true, ExternalSkuId(product), "com.valnezo.pnp", "token-1"),
    )

    /** Runs the main looper and the repository's background work until [done] or [millis] pass. */
    private fun settle(millis: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Robolectric's main looper runs queued tasks only when the test tells it to, so each
            // pass drains them.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            // The short sleep gives the repository's background threads time to progress between
            // checks.
            Thread.sleep(20)
        }
        // A last check counts a state that was reached during the final sleep.
        return done()
    }

    @Test
    fun `an unpaid store stores no payment and reports no purchase`() {
        val (billing, database) = start(loggedIn = true, orderResult = Success(Unit))

        // With no done condition, this waits the full second so that any late order attempt would
        // show up.
        settle(millis = 1_000)

        assertTrue(database.payments().isEmpty())
        assertTrue(synchronized(placedOrders) { placedOrders.isEmpty() })
        // A null lastValue means no purchase was ever reported.
        assertNull(billing.purchaseSuccess.lastValue)
    }

    @Test
    fun `an accepted order for a magic-pass product releases its payment and reports a magic purchase`() {
        val (billing, database) = start(loggedIn = true, orderResult = Success(Unit), purchase = "pnp.sub03.monthly")

        // Waits until the payment row is gone and a purchase has been reported, failing if either
        // takes more than the default 10 s.
        assertTrue(settle { database.payments().isEmpty() && billing.purchaseSuccess.lastValue != null })
        // Exactly one order must be placed for the single stored payment.
        assertEquals(1, synchronized(placedOrders) { placedOrders.size })
        assertEquals(true, billing.magicPurchaseSuccess.lastValue)
        assertEquals(Unit, billing.purchaseSuccess.lastValue)
        // Premium and magic pass still wait for the catalog to list the product as OWNED.
        val koin = GlobalContext.get()
        // Both flags stay false because the product table is untouched here.
        assertFalse(runBlocking { koin.get<ObserveIsPremiumUser>()().first() })
        assertFalse(koin.get<ObserveIsMagicPassUser>()())
    }

    @Test
    fun `while logged out a payment is not ordered`() {
        val (_, database) = start(loggedIn = false, orderResult = Success(Unit), purchase = "pnp.vid01")

        settle(millis = 1_000)

        // The row stays and no order is placed while the user is logged out.
        assertEquals(1, database.payments().size)
        assertTrue(synchronized(placedOrders) { placedOrders.isEmpty() })
    }

    @Test
    fun `a refused order keeps the payment and reports no purchase`() {
        val (billing, database) = start(
            loggedIn = true,
            orderResult = Failure(UserError.RequestError("refused")),
            purchase = "pnp.sub03.monthly",
        )

        // First this waits for the order attempt, then gives 500 ms more for any follow-up to
        // remove the row or report a purchase.
        assertTrue(settle { synchronized(placedOrders) { placedOrders.isNotEmpty() } })
        settle(millis = 500)
        // The refused order leaves the payment row in place.
        assertEquals(1, database.payments().size)
        assertNull(billing.purchaseSuccess.lastValue)
        assertNull(billing.magicPurchaseSuccess.lastValue)
    }
}
