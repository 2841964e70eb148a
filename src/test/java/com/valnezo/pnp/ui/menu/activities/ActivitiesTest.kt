package com.valnezo.pnp.ui.menu.activities

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Activities (drawer) lists the stand-in's activities feed; a signed-out user doesn't get those that need an access. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ActivitiesTest {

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

    @Test
    fun `Activities lists the stand-in's items that a signed-out user may open`() {
        val items = JSONObject(StubBackend.DEFAULT_DATA.readText()).getJSONObject("feeds")
            .getJSONObject("/activities/activities.json").getJSONArray("en").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        val (open, needAccess) = items.partition { it.getJSONArray("requiredAccess").length() == 0 }
        val activity = AppStart.launch().get() as FragmentActivity
        AppStart.settle(Duration.ofSeconds(10))

        activity.findViewById<View>(R.id.activities_item_menu).performClick()
        val listed = AppStart.settle(Duration.ofSeconds(15)) {
            AppStart.shownTexts(activity).containsAll(open.map { it.getString("name") })
        }

        val host = activity.supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment
        assertEquals(R.id.activities, host.navController.currentDestination?.id)
        assertTrue(AppStart.shownTexts(activity).toString(), listed)
        needAccess.forEach { assertFalse(AppStart.shownTexts(activity).contains(it.getString("name"))) }
    }
}
