package com.valnezo.pnp.ui.giftTag

import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.R
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.store.StoreUi
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ugm.sdk.pnp.catalog.v1.ProductDetails

/** The gift tag page from the store: its creation is behind the magic-pass check. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GiftTagStoreTest {

    companion object {
        private lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppStart.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the gift tag sells a magic pass to a user without one and opens its form for a pass owner`() {
        StoreUi.signUp("gift-tag@example.com")
        var activity = StoreUi.open()
        StoreUi.openPromo(activity, "gift-tag")
        StoreUi.awaitDestination(activity, R.id.giftTagFindOutMoreFragment)
        StoreUi.click(activity, R.id.createVideo)
        StoreUi.awaitDestination(activity, R.id.upsellBottomSheetDialog)
        StoreUi.awaitText(activity, "Get the magic pass")

        // A voucher of the backend's data makes the user a pass owner.
        StoreUi.onWorker { assertTrue(GlobalContext.get().get<RedeemCode>()("WELCOME-PASS") is Success) }
        activity = StoreUi.open()
        val products = GlobalContext.get().get<Database>().ecomProductQueries
        StoreUi.await("the pass shows as owned") {
            products.selectEcomProductList().executeAsList().any { it.id.value == "PAS07" && it.status == ProductDetails.Status.OWNED }
        }
        StoreUi.openPromo(activity, "gift-tag")
        StoreUi.awaitDestination(activity, R.id.giftTagFindOutMoreFragment)
        StoreUi.click(activity, R.id.createVideo)
        StoreUi.awaitDestination(activity, R.id.dynamicForm)
        StoreUi.typeInto(activity, "The gift", "A red bike")
    }
}
