/*
 * Reads the backend's default data to learn which activities exist, and splits them by whether
 * their requiredAccess list is empty. It then opens the app signed out and checks that every open
 * item is listed and none of the others is.
 */
package com.valnezo.pnp.ui.menu.activities

import android.view.View
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.stubserver.StubBackend
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Activities (drawer) lists the stand-in's activities feed; a signed-out user doesn't get those that need an access. */
class ActivitiesTest : WithBackend() {

    @Test
    fun `Activities lists the stand-in's items that a signed-out user may open`() {
        // Takes the English list of the activities feed, keyed by the feed's path in the data
        // file.
        val items = JSONObject(StubBackend.DEFAULT_DATA.readText()).getJSONObject("feeds")
            .getJSONObject("/activities/activities.json").getJSONArray("en").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        // partition puts the items with an empty requiredAccess array first.
        val (open, needAccess) = items.partition { it.getJSONArray("requiredAccess").length() == 0 }
        val activity = AppStart.open()

        activity.findViewById<View>(R.id.activities_item_menu).performClick()
        // settle returns whether every open item's name was shown within 15 seconds.
        val listed = AppStart.settle(Duration.ofSeconds(15)) {
            AppStart.shownTexts(activity).containsAll(open.map { it.getString("name") })
        }

        assertEquals(R.id.activities, AppStart.destination(activity))
        assertTrue(AppStart.shownTexts(activity).toString(), listed)
        // Checked after the wait, so the items needing access had the same time to appear.
        needAccess.forEach { assertFalse(AppStart.shownTexts(activity).contains(it.getString("name"))) }
    }
}
