/*
 * Opens the kids corner for a parent whose pass and parental code are set on a worker, then checks
 * which video each screen hands to the full-screen player. The custom runner adds an interceptor
 * so that LocalDate.now() answers DAY in the instrumented calendar package. That fixes both the
 * door states and the day under which the opened door is stored. Played videos are found by taking
 * the started intent, building that activity by hand and reading its player view's media item.
 */
package com.valnezo.pnp.ui.kidsCorner

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.natpryce.Success
import com.valnezo.pnp.ParentalCode
import com.valnezo.pnp.R
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.data.kidsCorner.GetOpenedCalendars
import com.valnezo.pnp.data.profile.UpdateParentalCode
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.koin
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.video.FullScreenVideoActivity
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.internal.bytecode.Interceptor
import org.robolectric.internal.bytecode.MethodRef
import org.robolectric.internal.bytecode.MethodSignature
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.Function

/**
 * The kids corner's videos, for a parent with a pass: the advent calendar's doors and the bedtime stories.
 * The calendar reads the day from LocalDate.now(); this class's runner makes that call answer [DAY] in the calendar's
 * package (the app's code unchanged), so door 5 is open and door 6 locked whatever day the tests run.
 */
@RunWith(KidsCornerVideosTest.OnDay::class)
@Config(instrumentedPackages = ["com.valnezo.pnp.ui.kidsCorner.adventCalendar"])
class KidsCornerVideosTest : WithBackend() {

    companion object {
        /**
         * The interceptor and the opened-doors query both use this value, so they agree on the
         * day.
         */
        val DAY: LocalDate = LocalDate.of(2026, 12, 5)
    }

    /** Robolectric's runner, with LocalDate.now() answering [DAY] in the instrumented packages. */
    class OnDay(test: Class<*>) : RobolectricTestRunner(test) {
        /**
         * Adds to the runner's own interceptors, so Robolectric's standard ones stay in place.
         */
        override fun findInterceptors(): Collection<Interceptor> = super.findInterceptors() + Today()
    }

    class Today : Interceptor(MethodRef(LocalDate::class.java, "now")) {
        /**
         * Ignores the receiver and arguments and answers DAY for every intercepted call.
         */
        override fun handle(signature: MethodSignature) = Function<Any?, Any?> { _, _, _ -> DAY }

        /**
         * For call sites linked through method handles, this is a constant DAY with all of the
         * site's parameters dropped, so it fits whichever signature is called.
         */
        override fun getMethodHandle(name: String, type: MethodType): MethodHandle =
            MethodHandles.dropArguments(MethodHandles.constant(LocalDate::class.java, DAY), 0, type.parameterList())
    }

    @Test
    fun `on 5 December the fifth advent door plays its video, the sixth stays locked`() {
        val activity = openKidsCorner("GIFT-YEAR")
        openTile(activity, R.id.advent_calendar_card, R.id.adventCalendarFragment)

        // Door 6 comes after DAY, so the tap shows the locked toast and starts no activity.
        door(activity, 6).performClick()
        assertEquals(activity.getString(R.string.calendar_lockeddoor_lbl), ShadowToast.getTextOfLatestToast())
        // peek leaves the queue as it is; here the queue must be empty.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        door(activity, 5).performClick()
        assertEquals("http://127.0.0.1:${backend.httpPort}/apps/en/mmpnp_e05.mp4", playedVideo(activity))
        // Awaited because the opened door may be stored after the player starts; the record for
        // DAY must hold door 5 only.
        AppStart.await("door 5 kept as opened") { koin<GetOpenedCalendars>()(DAY) == listOf(5) }
    }

    @Test
    fun `the bedtime stories list the ten stories and play the one tapped`() {
        val activity = openKidsCorner("WELCOME-PASS")
        openTile(activity, R.id.bedtime_stories_card, R.id.bedTimeStoriesFragment)

        val list = AppStart.shown<RecyclerView>(activity, R.id.list)
        AppStart.await("ten stories") { list.adapter?.itemCount == 10 }
        val first = activity.getString(R.string.kids_bdtm_01)
        AppStart.tap(activity, first)
        assertEquals("http://127.0.0.1:${backend.httpPort}/bdtm/videos/en/bdtm_01.mp4", playedVideo(activity))
    }

    /** Signs a parent up with [voucher]'s pass and the parental code 1234: the app opens in the kids corner. */
    private fun openKidsCorner(voucher: String): FragmentActivity {
        signUp()
        AppStart.onWorker {
            assertTrue(koin<RedeemCode>()(voucher) is Success)
            // Only the voucher's result is checked, not the code update's.
            koin<UpdateParentalCode>()(ParentalCode("1234"))
        }
        val activity = AppStart.open()
        AppStart.awaitDestination(activity, R.id.kidsCorner)
        return activity
    }

    /** Taps the kids corner's [tile] (it takes taps once the pass is checked) until [screen] shows. */
    private fun openTile(activity: FragmentActivity, tile: Int, screen: Int) = AppStart.await("the tile opens its screen") {
        // The click is skipped once the screen is reached, and ?. covers the tile no longer being
        // in the layout.
        if (AppStart.destination(activity) != screen) activity.findViewById<View>(tile)?.performClick()
        AppStart.destination(activity) == screen
    }

    private fun door(activity: FragmentActivity, day: Int): View {
        val calendar = AppStart.shown<RecyclerView>(activity, R.id.calendar)
        var door: View? = null
        AppStart.await("door $day") {
            // Scrolls to the door's position, day minus one (door 5 at 4), so its holder gets laid
            // out; off-screen rows have no holder.
            calendar.scrollToPosition(day - 1)
            door = calendar.findViewHolderForAdapterPosition(day - 1)?.itemView?.findViewById(R.id.door)
            door != null
        }
        return door!!
    }

    /** The video handed to the full-screen player that [activity] starts. */
    private fun playedVideo(activity: Activity): String? {
        var started: Intent? = null
        // nextStartedActivity takes the intent off the queue, so also keeps it before the null
        // check.
        AppStart.await("the full-screen player starts") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(FullScreenVideoActivity::class.java.name, started!!.component!!.className)
        // Robolectric does not run started activities itself, so this one is built and set up from
        // the caught intent.
        val player = Robolectric.buildActivity(FullScreenVideoActivity::class.java, started).setup().get()
        // Reads the URI of the current media item from the first player view in the tree that has
        // one, or null if none does.
        return AppStart.views(player.window.decorView).filterIsInstance<StyledPlayerView>()
            .firstNotNullOfOrNull { it.player?.currentMediaItem?.localConfiguration?.uri?.toString() }
    }
}
