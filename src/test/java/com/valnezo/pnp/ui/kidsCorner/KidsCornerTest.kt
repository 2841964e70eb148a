package com.valnezo.pnp.ui.kidsCorner

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.natpryce.Success
import com.valnezo.pnp.R
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.data.perso.SetShowInKidsCorner
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.koin
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.stubserver.StubBackend
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The kids corner, entered with the parental code the parent sets, lists the parent's creations shown there (Santa's
 * messages) and the stand-in's feeds: Mrs Claus stories, singing lessons and the dance store.
 */
class KidsCornerTest : WithBackend() {

    @Test
    fun `the kids corner lists Santa's messages, Mrs Claus stories, singing lessons and the dance store`() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        // A parent with a pass (the stories, lessons and dances need one) and a video shown in the kids corner.
        signUp("kim@example.com")
        AppStart.onWorker {
            assertTrue(koin<RedeemCode>()("GIFT-YEAR") is Success)
            assertTrue(koin<SetShowInKidsCorner>()(createFor("Leo"), true) is Success)
        }
        val activity = AppStart.open()

        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_item_kids_corner
        AppStart.click(activity, R.id.createParentalCode)
        AppStart.shown<EditText>(activity, R.id.newParentalCode).setText("1234")
        AppStart.click(activity, R.id.change)
        AppStart.awaitDestination(activity, R.id.kidsCorner)
        AppStart.settle(Duration.ofSeconds(3))

        val feeds = JSONObject(StubBackend.DEFAULT_DATA.readText()).getJSONObject("feeds")
        fun names(feed: String) = feeds.getJSONObject(feed).getJSONArray("en").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("name") } }
        val dances = feeds.getJSONObject("/dances/dances.json").let { it.getJSONArray("free").length() + it.getJSONArray("premium").length() }
        assertTrue(openTile(activity, R.id.santa_messages_card) { AppStart.shownTexts(activity).containsAll(listOf("Birthday greeting", "Leo")) })
        assertTrue(openTile(activity, R.id.mrs_claus_stories_card) { AppStart.shownTexts(activity).containsAll(names("/mrsclausstories/stories.json")) })
        assertTrue(openTile(activity, R.id.singing_lessons_card) { AppStart.shownTexts(activity).containsAll(names("/karaoke/karaoke.json")) })
        assertTrue(openTile(activity, R.id.dance_game_card) { activity.findViewById<RecyclerView>(R.id.allDances)?.adapter?.itemCount == dances })
    }

    /** Opens a kids corner tile, waits until [shown] holds, and goes back to the kids corner; returns whether it held. */
    private fun openTile(activity: FragmentActivity, tile: Int, shown: () -> Boolean): Boolean {
        activity.findViewById<View>(tile).performClick()
        val held = AppStart.settle(Duration.ofSeconds(15), shown)
        AppStart.navController(activity).popBackStack(R.id.kidsCorner, false)
        AppStart.settle(Duration.ofSeconds(2))
        return held
    }
}
