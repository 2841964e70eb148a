/*
 * Opens the app against the test backend and walks the video and call stores: group titles, filter
 * chips, tabs, promo and video cards, the signed-in user's blue bar, and a buy-now card. Cards are
 * found through StoreUi by their store item, not by position. Each navigation is checked by the
 * nav controller's destination or by ids and texts on screen. Tests that open several screens
 * return with backToStore between taps, so each card is tapped from the parentCorner destination.
 * The loops use linkedMapOf so the cards are visited in the written order.
 */
package com.valnezo.pnp.ui.store

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.ui.store.itemList.StoreItem
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The video and call stores of the backend's catalog and what their cards open. */
class StoreCardsTest : WithBackend() {

    /** Taps the store's promo card whose link contains [link], once it is drawn with a size a finger can hit. */
    private fun tapPromo(activity: FragmentActivity, link: String) {
        // Matches the first marketing item whose url contains the fragment.
        val card = StoreUi.card(activity) { it is StoreItem.Marketing && it.url.contains(link) }
        // A card measured at zero width or height fails here, with its size in the message,
        // instead of being clicked.
        assertTrue("the $link card is drawn ${card.width}x${card.height}", card.width > 0 && card.height > 0)
        // The click goes to the inner itemCard view, not to the card's root.
        card.findViewById<View>(R.id.itemCard).performClick()
    }

    private fun backToStore(activity: FragmentActivity) {
        // Pops one destination, then waits until the store is current again so the next tap starts
        // there.
        AppStart.navController(activity).popBackStack()
        AppStart.awaitDestination(activity, R.id.parentCorner)
    }

    @Test
    fun `the video store shows the catalog's groups, and a filter keeps the cards it names`() {
        val activity = AppStart.open()
        // Every group title, and then a card title, must appear before the filters are read.
        listOf("Videos", "More to discover", "For everyone", "Offers").forEach { AppStart.awaitText(activity, it) }
        AppStart.awaitText(activity, "Birthday greeting")
        val filters = AppStart.shown<RecyclerView>(activity, R.id.filterListItems)
        // The Premium entry must be in the adapter's list before any chip is looked for.
        AppStart.await("the folder's filters") { (filters.adapter as FilterListAdapter).currentList.any { it.label == "Premium" } }
        // Every chip must be attached as a child, so awaitChild can find the Premium chip among
        // the drawn views.
        AppStart.await("every filter chip shown") { filters.childCount == filters.adapter!!.itemCount }
        AppStart.awaitChild(activity, R.id.filterListItems, "Premium").performClick()
        // With Premium applied, Birthday greeting must disappear while Winter adventure stays.
        AppStart.await("only premium cards") { !AppStart.shows(activity, "Birthday greeting") && AppStart.shows(activity, "Winter adventure") }
    }

    @Test
    fun `the call store shows the call folder, and its other tab the video calls`() {
        val activity = AppStart.open()
        AppStart.shown<BottomNavigationView>(activity, R.id.bottomNavigation).selectedItemId = R.id.menu_item_calls
        AppStart.awaitText(activity, "Phone call")
        val tabs = AppStart.shown<TabLayout>(activity, R.id.tabs)
        // getTabAt returns null past the tab count, hence the !!.
        tabs.getTabAt(1)!!.select()
        AppStart.awaitText(activity, "Video call")
    }

    @Test
    fun `promo cards open the seasonal landings and the partner book modal`() {
        val activity = AppStart.open()
        // Each link fragment maps to a view id that its page must show at least once.
        val pages = linkedMapOf(
            "pre-season" to R.id.preSeason, "christmas-eve" to R.id.christmasEve,
            "mumablue-book" to R.id.bookNow,
        )
        pages.forEach { (link, page) ->
            tapPromo(activity, link)
            AppStart.await("$link opens its page") { AppStart.views(activity, page).isNotEmpty() }
            backToStore(activity)
        }
        // A link of the app's own site goes through the navigation graph's deep links.
        tapPromo(activity, "videotomagic")
        // The deep link may start a new activity. successor returns it, and otherwise the test
        // keeps the current activity.
        val shown = AppStart.successor(activity) as FragmentActivity? ?: activity
        AppStart.awaitDestination(shown, R.id.premiumDeeplinksFragment)
        // The title must have been laid out with a width, not only attached.
        AppStart.await("video-to-magic page") { AppStart.views(shown, R.id.videoToMagicTitle).any { it.width > 0 } }
    }

    @Test
    fun `video cards open their details, preview, e-mail capture, referral and Kinder pages`() {
        val activity = AppStart.open()
        StoreUi.videoCard(activity, "Sleigh ride").performClick()
        AppStart.awaitDestination(activity, R.id.videoDetailsDialog)
        AppStart.awaitText(activity, "A sleigh ride over the rooftops with the child's name.")
        // The preview starts muted; its volume button brings the sound back.
        AppStart.settle(Duration.ofSeconds(1))
        val volume = AppStart.shown<ImageView>(activity, R.id.volume)
        volume.performClick()
        // After one tap, the button's drawable must come from ic_volume_up.
        assertEquals(R.drawable.ic_volume_up, shadowOf(volume.drawable).createdFromResId)
        backToStore(activity)
        // Each title maps to the destination that its card must open.
        val screens = linkedMapOf(
            "Snowman song" to R.id.videoPlayerDialog, "New Year wishes" to R.id.emailBottomDialog,
            "Invite your friends" to R.id.refer5friends,
        )
        screens.forEach { (title, screen) ->
            StoreUi.videoCard(activity, title).performClick()
            AppStart.awaitDestination(activity, screen)
            backToStore(activity)
        }
        // A signed-out user's Kinder video starts on Kinder's landing page.
        StoreUi.videoCard(activity, "Kinder advent video").performClick()
        AppStart.awaitDestination(activity, R.id.kinderLandingPageFragment)
    }

    @Test
    fun `the signed-in user's blue bar shows the backend's message and its upgrade opens the upsell sheet`() {
        // signUp runs before open, so the app starts with a signed-in user.
        signUp("blue-bar@example.com")
        val activity = AppStart.open()
        AppStart.awaitText(activity, "Unlock every video with the magic pass")
        AppStart.click(activity, R.id.blueBarUpgradePass)
        AppStart.awaitDestination(activity, R.id.upsellBottomSheetDialog)
        AppStart.awaitText(activity, "Get the magic pass")
        backToStore(activity)
        // Once back at the store, R.id.close dismisses the bar.
        AppStart.click(activity, R.id.close)
        AppStart.await("the bar is dismissed") { !AppStart.shows(activity, "Unlock every video with the magic pass") }
    }

    @Test
    fun `the blue bar goes when the parent logs out`() {
        signUp("blue-bar-logout@example.com")
        val activity = AppStart.open()
        AppStart.awaitText(activity, "Unlock every video with the magic pass")
        AppStart.openDrawer(activity)
        AppStart.tap(activity, "Profile")
        AppStart.awaitDestination(activity, R.id.editProfileFragment)
        // The log-out item is clicked again and again for up to ten seconds, until clickMenuItem
        // reports it handled.
        assertTrue(AppStart.settle(Duration.ofSeconds(10)) { shadowOf(activity).clickMenuItem(R.id.log_out) })
        AppStart.awaitDestination(activity, R.id.parentCorner)
        AppStart.await("the bar is gone") { !AppStart.shows(activity, "Unlock every video with the magic pass") }
    }

    @Test
    fun `a buy-now card opens a cart for its product`() {
        signUp("buy-now@example.com")
        val activity = AppStart.open()
        // cartOpenedBy must give VID01 for the cart that the Reindeer games card opens.
        assertEquals("VID01", cartOpenedBy { StoreUi.videoCard(activity, "Reindeer games").performClick() })
    }
}
