package com.valnezo.pnp.ui.store

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The video and call stores of the backend's catalog and what their cards open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StoreCardsTest {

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

    private fun backToStore(activity: FragmentActivity) {
        (activity.supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment)
            .navController.popBackStack()
        StoreUi.awaitDestination(activity, R.id.parentCorner)
    }

    @Test
    fun `the video store shows the catalog's groups, and a filter keeps the cards it names`() {
        val activity = StoreUi.open()
        listOf("Videos", "More to discover", "For everyone", "Offers").forEach { StoreUi.awaitText(activity, it) }
        StoreUi.awaitText(activity, "Birthday greeting")
        val filters = StoreUi.awaitView(activity, R.id.filterListItems) as RecyclerView
        StoreUi.await("the folder's filters") { (filters.adapter as FilterListAdapter).currentList.any { it.label == "Premium" } }
        StoreUi.await("every filter chip shown") { filters.childCount == filters.adapter!!.itemCount }
        StoreUi.awaitChild(activity, R.id.filterListItems, "Premium").performClick()
        StoreUi.await("only premium cards") { !StoreUi.shows(activity, "Birthday greeting") && StoreUi.shows(activity, "Winter adventure") }
    }

    @Test
    fun `the call store shows the call folder, and its other tab the video calls`() {
        val activity = StoreUi.open()
        (StoreUi.awaitView(activity, R.id.bottomNavigation) as BottomNavigationView).selectedItemId = R.id.menu_item_calls
        StoreUi.awaitText(activity, "Phone call")
        val tabs = StoreUi.awaitView(activity, R.id.tabs) as TabLayout
        tabs.getTabAt(1)!!.select()
        StoreUi.awaitText(activity, "Video call")
    }

    @Test
    fun `the store's hero banner plays its video in the preview player`() {
        val activity = StoreUi.open()
        StoreUi.awaitText(activity, "How it works")
        StoreUi.click(activity, R.id.showVideoBannerDialog)
        StoreUi.awaitDestination(activity, R.id.videoPlayerDialog)
    }

    @Test
    fun `promo cards open the seasonal landings and the partner book modal`() {
        val activity = StoreUi.open()
        val pages = linkedMapOf(
            "pre-season" to R.id.preSeason, "christmas-eve" to R.id.christmasEve,
            "mumablue-book" to R.id.bookNow,
        )
        pages.forEach { (link, page) ->
            StoreUi.openPromo(activity, link)
            StoreUi.await("$link opens its page") { StoreUi.views(activity, page).isNotEmpty() }
            backToStore(activity)
        }
        // A link of the app's own site goes through the navigation graph's deep links.
        StoreUi.openPromo(activity, "videotomagic")
        val shown = AppStart.successor(activity) as FragmentActivity? ?: activity
        StoreUi.awaitDestination(shown, R.id.premiumDeeplinksFragment)
        StoreUi.await("video-to-magic page") { StoreUi.views(shown, R.id.videoToMagicTitle).isNotEmpty() }
    }

    @Test
    fun `video cards open their details, preview, e-mail capture, referral and Kinder pages`() {
        val activity = StoreUi.open()
        StoreUi.videoCard(activity, "Sleigh ride").performClick()
        StoreUi.awaitDestination(activity, R.id.videoDetailsDialog)
        StoreUi.awaitText(activity, "A sleigh ride over the rooftops with the child's name.")
        backToStore(activity)
        val screens = linkedMapOf(
            "Snowman song" to R.id.videoPlayerDialog, "New Year wishes" to R.id.emailBottomDialog,
            "Invite your friends" to R.id.refer5friends,
        )
        screens.forEach { (title, screen) ->
            StoreUi.videoCard(activity, title).performClick()
            StoreUi.awaitDestination(activity, screen)
            backToStore(activity)
        }
        // A signed-out user's Kinder video starts on Kinder's landing page.
        StoreUi.videoCard(activity, "Kinder advent video").performClick()
        StoreUi.awaitDestination(activity, R.id.kinderLandingPageFragment)
    }

    @Test
    fun `the signed-in user's blue bar shows the backend's message and its upgrade opens the upsell sheet`() {
        StoreUi.signUp("blue-bar@example.com")
        val activity = StoreUi.open()
        StoreUi.awaitText(activity, "Unlock every video with the magic pass")
        StoreUi.click(activity, R.id.blueBarUpgradePass)
        StoreUi.awaitDestination(activity, R.id.upsellBottomSheetDialog)
        StoreUi.awaitText(activity, "Get the magic pass")
        backToStore(activity)
        StoreUi.click(activity, R.id.close)
        StoreUi.await("the bar is dismissed") { !StoreUi.shows(activity, "Unlock every video with the magic pass") }
    }

    @Test
    fun `a buy-now card opens a cart for its product`() {
        StoreUi.signUp("buy-now@example.com")
        val activity = StoreUi.open()
        val carts = backend.cartProducts().size
        StoreUi.videoCard(activity, "Reindeer games").performClick()
        StoreUi.await("a cart") { backend.cartProducts().size > carts }
        assertEquals("VID01", backend.cartProducts().last())
    }
}
