/*
 * Tests the kids corner against the test backend. Most tests call openKidsCorner, which signs a
 * parent up, runs an optional preparation on a worker, opens the app and sets the parental code
 * 1234. openTile waits on a condition and then pops back to the kids corner, so the next tile
 * opens from the same activity. Expected contents come from the backend's default data file. Some
 * tests read adapters, view holders, a view model or a private field to check states the screen
 * does not show.
 */
package com.valnezo.pnp.ui.kidsCorner

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.natpryce.Success
import com.valnezo.pnp.AssetName
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.data.perso.SetShowInKidsCorner
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.koin
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore.DanceStoreAdapter
import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsFragment
import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsViewModel
import com.valnezo.pnp.ui.kidsCorner.memoryGame.MemoryGameFragment
import com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories.MrsClausStoriesAdapter
import com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories.MrsClausStoriesItem
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf

/**
 * The kids corner, entered with the parental code the parent sets, lists the parent's creations shown there (Santa's
 * messages) and the stand-in's feeds: Mrs Claus stories, singing lessons and the dance store; leaving it takes the
 * code; its memory game and the dance store's locked dances. (Its videos: KidsCornerVideosTest.)
 */
class KidsCornerTest : WithBackend() {

    @Test
    fun `the kids corner lists Santa's messages, Mrs Claus stories, singing lessons and the dance store`() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        // A parent with a pass (the stories, lessons and dances need one) and a video shown in the kids corner.
        val activity = openKidsCorner {
            // Both preparation calls assert Success, so a refused voucher or flag fails here
            // rather than showing up later as a missing feed.
            assertTrue(koin<RedeemCode>()("GIFT-YEAR") is Success)
            // The creation made for Leo is flagged to show in the kids corner, and that name is
            // looked for on the Santa's messages tile.
            assertTrue(koin<SetShowInKidsCorner>()(createFor("Leo"), true) is Success)
        }
        AppStart.settle(Duration.ofSeconds(3))

        val feeds = JSONObject(StubBackend.DEFAULT_DATA.readText()).getJSONObject("feeds")
        // Each feed is an object whose en array holds entries with a name; a two-entry array gives
        // its two names in order.
        fun names(feed: String) = feeds.getJSONObject(feed).getJSONArray("en").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("name") } }
        // The dance store's expected row count adds the free and premium arrays together, e.g. 3
        // free and 2 premium give 5.
        val dances = feeds.getJSONObject("/dances/dances.json").let { it.getJSONArray("free").length() + it.getJSONArray("premium").length() }
        assertTrue(openTile(activity, R.id.santa_messages_card) { AppStart.shownTexts(activity).containsAll(listOf("Birthday greeting", "Leo")) })
        assertTrue(openTile(activity, R.id.mrs_claus_stories_card) { AppStart.shownTexts(activity).containsAll(names("/mrsclausstories/stories.json")) })
        assertTrue(openTile(activity, R.id.singing_lessons_card) { AppStart.shownTexts(activity).containsAll(names("/karaoke/karaoke.json")) })
        // Counting adapter items rather than shown texts also covers dances scrolled out of view,
        // which a RecyclerView does not lay out.
        assertTrue(openTile(activity, R.id.dance_game_card) { activity.findViewById<RecyclerView>(R.id.allDances)?.adapter?.itemCount == dances })
    }

    @Test
    fun `leaving the kids corner takes the parental code, a wrong one refused`() {
        val activity = openKidsCorner()

        AppStart.click(activity, R.id.switch_to_parents_corner)
        // 0000 is not the 1234 set in openKidsCorner, so it must be refused.
        AppStart.type(activity, R.id.parentalCode, "0000")
        AppStart.click(activity, R.id.submit)
        val code = AppStart.shown<TextInputLayout>(activity, R.id.parentalCodeLayout)
        AppStart.await("the wrong code refused") { code.error == activity.getString(R.string.parentalcode_invalid_lbl) }
        assertEquals(R.id.parentalCodeRecoverDialog, AppStart.destination(activity))

        AppStart.type(activity, R.id.parentalCode, "1234")
        AppStart.click(activity, R.id.submit)
        AppStart.awaitDestination(activity, R.id.parentCorner)
    }

    @Test
    fun `each tap on leaving the kids corner is answered by the one observer of the view`() {
        val activity = openKidsCorner()
        // Takes the view model instance of the shown fragment, so its answer stream can be
        // inspected after the taps.
        val answers = AppStart.fragment<MainKidsFragment>(activity)!!.getViewModel<MainKidsViewModel>().isParentalCodeNotNull
        repeat(3) {
            AppStart.click(activity, R.id.switch_to_parents_corner)
            AppStart.awaitDestination(activity, R.id.parentalCodeRecoverDialog)
            AppStart.navController(activity).popBackStack()
            AppStart.awaitDestination(activity, R.id.kidsCorner)
        }
        // After three rounds, exactly one subscriber must remain on the stream.
        assertEquals(1, answers.observeNotConsuming().subscriptionCount.value)
    }

    @Test
    fun `a Mrs Claus story row reused for a story without a thumbnail hides the previous preview`() {
        val activity = AppStart.open()
        // Only the first story's thumbnail_ref resolves in this asset map; the second story has no
        // thumbnail at all.
        val assets = AssetUrls(mapOf(AssetName("bedtime_story_AI_bg") to ImageUrl("http://127.0.0.1/bg.png")))
        val adapter = MrsClausStoriesAdapter { _, _ -> }
        adapter.submitList(listOf("""{"name": "A", "thumbnail_ref": "bedtime_story_AI_bg"}""", """{"name": "B"}""").map { MrsClausStoriesItem(it, assets) })
        // One holder is bound to position 0 and then to position 1, as a RecyclerView reuses rows;
        // the preview set for A must be hidden for B.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        assertFalse(holder.binding.preview.isVisible)
    }

    @Test
    fun `the memory game counts a found pair`() {
        val activity = openKidsCorner()
        activity.findViewById<View>(R.id.memory_game_card).performClick()
        AppStart.tap(activity, activity.getString(R.string.game_start_lbl))
        val cards = AppStart.shown<GridLayout>(activity, R.id.grid_container)
        AppStart.await("the cards dealt") { cards.childCount == 12 }
        val score = AppStart.shown<TextView>(activity, R.id.memory_current_score)

        // Each turn clicks the card's face-down side and then lets 700 ms of animation and timers
        // run.
        fun turn(card: Int) {
            cards.getChildAt(card).findViewById<View>(R.id.ornamentLayout).performClick()
            AppStart.settle(Duration.ofMillis(700))
        }
        // The first card turned with each other one until they make a pair.
        val found = (1 until 12).any { other ->
            turn(0)
            turn(other)
            // any stops at the first card that brings the score to 1; card 0 is turned anew each
            // round because a wrong pair turns back.
            score.text.toString() == "1"
        }
        assertTrue("no pair counted", found)
    }

    @Test
    fun `a memory card turned again while a wrong pair turns back stays face up once its pair is found`() {
        val activity = openKidsCorner()
        activity.findViewById<View>(R.id.memory_game_card).performClick()
        AppStart.tap(activity, activity.getString(R.string.game_start_lbl))
        val cards = AppStart.shown<GridLayout>(activity, R.id.grid_container)
        AppStart.await("the cards dealt") { cards.childCount == 12 }
        // The deal is not known in advance, so the private mRandomTable is read by reflection:
        // entry i is the picture on card i, and equal entries make a pair.
        @Suppress("UNCHECKED_CAST")
        val table = MemoryGameFragment::class.java.getDeclaredField("mRandomTable").apply { isAccessible = true }
            .get(AppStart.fragment<MemoryGameFragment>(activity)) as List<Int>

        // Only 550 ms pass per turn, so the next click lands inside the wrong pair's turn-back
        // delay.
        fun turn(card: Int, side: Int = R.id.ornamentLayout) {
            cards.getChildAt(card).findViewById<View>(side).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(550))
        }
        turn(0)
        // The first card whose picture differs from card 0's makes a wrong pair, e.g. a table
        // starting 3, 5 turns card 1.
        turn(table.indexOfFirst { it != table[0] })
        turn(0, R.id.imageLayout) // still face up: the wrong pair turns back 800 ms after it was shown
        // lastIndexOf finds card 0's partner, since the first match is card 0 itself; the pair
        // completes while the wrong one is still pending.
        turn(table.lastIndexOf(table[0]))
        // A further second lets the pending turn-back run, and it must not turn card 0 face down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(cards.getChildAt(0).findViewById<View>(R.id.imageLayout).isVisible)
    }

    @Test
    fun `a locked dance of the dance store offers the pass`() {
        val activity = openKidsCorner()
        activity.findViewById<View>(R.id.dance_game_card).performClick()
        val dances = AppStart.shown<RecyclerView>(activity, R.id.allDances)
        var locked: View? = null
        AppStart.await("a locked dance") {
            // This is the index of the first dance not marked free, or -1 while there is no
            // adapter or list. A -1 or an off-screen position gives no holder, so the wait goes
            // on.
            val index = (dances.adapter as? DanceStoreAdapter)?.currentList?.indexOfFirst { !it.isFree } ?: -1
            locked = dances.findViewHolderForAdapterPosition(index)?.itemView
            locked != null
        }

        locked!!.performClick()
        AppStart.awaitDestination(activity, R.id.unlockAllDancesDialog)
        AppStart.tap(activity, activity.getString(R.string.upsell_magic_pass_lbl))
        AppStart.awaitDestination(activity, R.id.upsellBottomSheetDialog)
        AppStart.awaitText(activity, "Get the magic pass")
    }

    /** Signs a parent up ([prepare] runs then) and enters the kids corner from the parent corner, setting the code 1234. */
    private fun openKidsCorner(prepare: suspend CoroutineScope.() -> Unit = {}): FragmentActivity {
        signUp()
        // prepare runs after sign-up and before the activity opens, so its account changes are in
        // place when the app starts.
        AppStart.onWorker(prepare)
        val activity = AppStart.open()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_item_kids_corner
        AppStart.click(activity, R.id.createParentalCode)
        AppStart.shown<EditText>(activity, R.id.newParentalCode).setText("1234")
        AppStart.click(activity, R.id.change)
        AppStart.awaitDestination(activity, R.id.kidsCorner)
        return activity
    }

    /** Opens a kids corner tile, waits until [shown] holds, and goes back to the kids corner; returns whether it held. */
    private fun openTile(activity: FragmentActivity, tile: Int, shown: () -> Boolean): Boolean {
        activity.findViewById<View>(tile).performClick()
        // settle runs for up to 15 seconds and returns whether shown became true, without failing.
        val held = AppStart.settle(Duration.ofSeconds(15), shown)
        // Pops back to the kids corner itself, keeping it on the stack, whatever screens the tile
        // pushed.
        AppStart.navController(activity).popBackStack(R.id.kidsCorner, false)
        AppStart.settle(Duration.ofSeconds(2))
        return held
    }
}
