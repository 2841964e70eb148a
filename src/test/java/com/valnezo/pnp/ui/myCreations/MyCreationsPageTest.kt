package com.valnezo.pnp.ui.myCreations

import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.onWorker
import com.valnezo.pnp.start.AppStart.tap
import com.valnezo.pnp.start.WithBackend
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** My creations lists the videos the parent has created. */
class MyCreationsPageTest : WithBackend() {

    @Test
    fun `created videos show in my creations`() {
        val (activity, _) = startSignedIn()
        onWorker {
            createFor("Emma")
            createFor("Leo")
        }
        tap(activity, "Creations")
        val rows = listOf("For Emma", "For Leo")
        assertTrue(AppStart.settle(Duration.ofSeconds(20)) { AppStart.shownTexts(activity).map { it.trim() }.containsAll(rows) })
        assertFalse(activity.getString(R.string.item_no_videos_lbl) in AppStart.shownTexts(activity))
    }
}
