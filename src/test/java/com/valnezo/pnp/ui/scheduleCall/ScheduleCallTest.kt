/*
 * Schedules a call from the audio player of a call the test creates, then checks the first row of
 * the call history. The backend moves a call's status on every half second. The companion's
 * @BeforeClass replaces the backend before the test runs. The test then signs up, redeems a pass
 * and creates the call on the worker, opens the creations tab and picks its calls page, and drives
 * the player and the schedule screen. callsPage and list find the page fragment and its
 * RecyclerView by type, not by id.
 */
package com.valnezo.pnp.ui.scheduleCall

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.natpryce.Success
import com.valnezo.pnp.R
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.koin
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.myCreations.MyCreationsPageFragment
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerFragment
import com.valnezo.pnp.ui.persoItem.PersoItemAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** A call scheduled from the call's player runs on the stand-in; its history row shows the number and how it ended. */
class ScheduleCallTest : WithBackend() {

    companion object {
        /** Hides the shared start: this stand-in moves a call on to its next status every half second. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The later twenty-second wait for the completed status relies on this step time.
            WithBackend.backend = AppStart.startBackend(StubBackend.Settings(callStepTime = Duration.ofMillis(500)))
        }
    }

    @Test
    fun `a scheduled call's row shows the number once and the call's final status`() {
        // WorkManager gets its test instance before the app is opened, so any work the app
        // enqueues lands there.
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        // A user with a pass and a call made for a recipient, ready to play.
        signUp("cal@example.com")
        AppStart.onWorker {
            assertTrue(koin<RedeemCode>()("WELCOME-PASS") is Success)
            // The call is created for Leo with scenario 201, and it becomes the first item of the
            // calls list tapped below.
            flatten(createFor("Leo", scenario = 201))
        }
        val activity = AppStart.open()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_item_creations
        AppStart.settle(Duration.ofSeconds(3))
        // Tab index 1 of the first TabLayout on screen is selected. getTabAt returns null past the
        // tab count, hence the !!.
        AppStart.views(activity.window.decorView).filterIsInstance<TabLayout>().first().getTabAt(1)!!.select()
        // The calls page counts only once it is resumed and its list's PersoItemAdapter holds at
        // least one item. This wait is not asserted: the !! on the next line fails instead if no
        // such page appears.
        AppStart.settle(Duration.ofSeconds(10)) { callsPage(activity)?.let { list(it).adapter!!.itemCount > 0 } == true }
        val page = callsPage(activity)!!
        // What a tap on the call's row runs.
        page.onCLickItem((list(page).adapter as PersoItemAdapter).currentList.first())
        val shownFor = activity.getString(R.string.generic_for_lbl, "Leo")
        // The player is ready once its fragment is attached and shows the for-label formatted with
        // Leo.
        assertTrue(AppStart.settle(Duration.ofSeconds(15)) { AppStart.fragment<AudioPlayerFragment>(activity) != null && AppStart.shownTexts(activity).contains(shownFor) })

        activity.findViewById<View>(R.id.scheduleCallCta).performClick()
        assertTrue(AppStart.settle(Duration.ofSeconds(10)) { AppStart.fragment<ScheduleCallFragment>(activity) != null })
        activity.findViewById<EditText>(R.id.phoneNumber).setText("2025550143")
        activity.findViewById<View>(R.id.callButton).performClick()
        val completed = activity.getString(R.string.call_status_complete_lbl)
        // ended is asserted only after the row is read, so the failure message can print every
        // shown text.
        val ended = AppStart.settle(Duration.ofSeconds(20)) {
            AppStart.fragment<AudioPlayerFragment>(activity) != null && AppStart.shownTexts(activity).contains(completed)
        }

        // Child 0 is the first drawn row of the history list.
        val row = activity.findViewById<RecyclerView>(R.id.callHistoryList).getChildAt(0)
        val texts = AppStart.views(row).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        assertTrue(AppStart.shownTexts(activity).toString(), ended)
        // Blank TextViews are dropped, so the row must show exactly two texts: the typed number
        // with a +1 prefix, then the completed label.
        assertEquals(listOf("+1 2025550143", completed), texts.filter { it.isNotBlank() })
    }

    /**
     * Returns the first MyCreationsPageFragment that is resumed and whose first RecyclerView uses
     * PersoItemAdapter, or null while there is none.
     */
    private fun callsPage(activity: FragmentActivity) =
        AppStart.fragments(activity).filterIsInstance<MyCreationsPageFragment>().firstOrNull { it.isResumed && list(it).adapter is PersoItemAdapter }

    /**
     * Returns the first RecyclerView under the page's root view. requireView throws if the page
     * has no view.
     */
    private fun list(page: Fragment) = AppStart.views(page.requireView()).filterIsInstance<RecyclerView>().first()
}
