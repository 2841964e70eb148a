/*
 * Launches the app through its launcher and checks the parent corner it lands on. It checks the
 * four bottom tabs in order, their titles on screen, and the video store's titles from the
 * backend's data file.
 */
package com.valnezo.pnp.ui.main

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.stubserver.StubBackend
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The program's own start: Application (Koin) -> the manifest's launcher activity -> navigation graph -> parent corner,
 * against the replacement backend.
 */
class MainActivityStartTest : WithBackend() {

    @Test
    fun `the launcher opens the parent corner with its tabs and the video store of the backend's catalog`() {
        val videoTitles = videoFolderTitles()
        // Cast to FragmentActivity for the view and navigation lookups below.
        val activity = AppStart.launch().get() as FragmentActivity

        // Waits up to 30 seconds and keeps the result instead of failing, so the final message can
        // list what was shown.
        val storeShown = AppStart.settle(Duration.ofSeconds(30)) { AppStart.shownTexts(activity).containsAll(videoTitles) }

        assertEquals(R.id.parentCorner, AppStart.destination(activity))
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu
        // Tab ids are read in menu order for comparison with the expected order.
        val tabIds = (0 until tabs.size()).map { tabs.getItem(it).itemId }
        assertEquals(
            listOf(R.id.menu_item_videos, R.id.menu_item_calls, R.id.menu_item_creations, R.id.menu_item_kids_corner),
            tabIds,
        )
        val texts = AppStart.shownTexts(activity)
        (0 until tabs.size()).forEach { assertTrue(texts.contains(tabs.getItem(it).title.toString())) }
        assertTrue("video store items $videoTitles not among $texts", storeShown)
    }

    /** The titles of the video cards of the backend's "video" store folder. */
    private fun videoFolderTitles(): List<String> {
        // Each group under folders.video.groups has a cards array, and only VIDEO cards count;
        // e.g. a group with two VIDEO cards and one other adds two titles.
        val groups = JSONObject(StubBackend.DEFAULT_DATA.readText())
            .getJSONObject("folders").getJSONObject("video").getJSONArray("groups")
        return (0 until groups.length()).flatMap { g ->
            val cards = groups.getJSONObject(g).getJSONArray("cards")
            (0 until cards.length()).map { cards.getJSONObject(it) }
                .filter { it.getString("type") == "VIDEO" }
                .map { it.getString("title") }
        }
    }
}
