/*
 * Runs the gift tag promo twice in one test against the test backend. For a freshly signed-up user
 * the create button leads to the upsell sheet. After a voucher is redeemed on a worker and the
 * activity is reopened, the same button reaches the dynamic form, where the gift can be typed.
 */
package com.valnezo.pnp.ui.giftTag

import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.R
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.ui.store.StoreUi
import org.junit.Assert.assertTrue
import org.junit.Test
import ugm.sdk.pnp.catalog.v1.ProductDetails

/** The gift tag page from the store: its creation is behind the magic-pass check. */
class GiftTagStoreTest : WithBackend() {

    @Test
    fun `the gift tag sells a magic pass to a user without one and opens its form for a pass owner`() {
        signUp("gift-tag@example.com")
        var activity = AppStart.open()
        StoreUi.openPromo(activity, "gift-tag")
        AppStart.awaitDestination(activity, R.id.giftTagFindOutMoreFragment)
        AppStart.click(activity, R.id.createVideo)
        AppStart.awaitDestination(activity, R.id.upsellBottomSheetDialog)
        AppStart.awaitText(activity, "Get the magic pass")

        // A voucher of the backend's data makes the user a pass owner.
        AppStart.onWorker { assertTrue(AppStart.koin<RedeemCode>()("WELCOME-PASS") is Success) }
        activity = AppStart.open()
        val products = AppStart.koin<Database>().ecomProductQueries
        // Waits for the local product table to hold PAS07 as owned, so that the create tap sees
        // the pass.
        AppStart.await("the pass shows as owned") {
            products.selectEcomProductList().executeAsList().any { it.id.value == "PAS07" && it.status == ProductDetails.Status.OWNED }
        }
        StoreUi.openPromo(activity, "gift-tag")
        AppStart.awaitDestination(activity, R.id.giftTagFindOutMoreFragment)
        AppStart.click(activity, R.id.createVideo)
        AppStart.awaitDestination(activity, R.id.dynamicForm)
        AppStart.type(activity, "The gift", "A red bike")
    }
}
