package com.valnezo.pnp.ui.kidsCorner

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.auth.RegisterUser
import com.valnezo.pnp.data.configuration.UpdateConfig
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.data.perso.SetShowInKidsCorner
import com.valnezo.pnp.data.perso.form.CreatePerso
import com.valnezo.pnp.data.recipient.CreateRecipient
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.menu.profile.ParentalCodeDialog
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The kids corner, entered with the parental code the parent sets, lists the parent's creations shown there (Santa's
 * messages) and the stand-in's feeds: Mrs Claus stories, singing lessons and the dance store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class KidsCornerTest {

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
    fun `the kids corner lists Santa's messages, Mrs Claus stories, singing lessons and the dance store`() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        // A parent with a pass (the stories, lessons and dances need one) and a video shown in the kids corner.
        onWorker {
            assertTrue(get<RegisterUser>()(Email("kim@example.com"), UserName("Kim"), Password("secret1"), emptyList()) is Success)
            get<UpdateConfig>()()
            assertTrue(get<RedeemCode>()("GIFT-YEAR") is Success)
            val recipient = (get<CreateRecipient>()(mapOf("name" to "Leo", "birthday" to "2019-03-04")) as Success).value
            val answers = mapOf("recipient" to recipient.id.value.toString(), "firstname" to "Leo", "gift" to "bike")
            val created = (get<CreatePerso.Factory>().create(ScenarioId(101))(answers) as Success).value as CreatePerso.Result.Created
            assertTrue(get<SetShowInKidsCorner>()(created.details.persoId, true) is Success)
        }
        val activity = AppStart.launch().get() as FragmentActivity
        AppStart.settle(Duration.ofSeconds(10))
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment).navController

        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_item_kids_corner
        AppStart.settle(Duration.ofSeconds(5)) { activity.findViewById<View>(R.id.createParentalCode)?.isShown == true }
        activity.findViewById<View>(R.id.createParentalCode).performClick()
        AppStart.settle(Duration.ofSeconds(5)) { dialogView(activity) != null }
        dialogView(activity)!!.findViewById<EditText>(R.id.newParentalCode).setText("1234")
        dialogView(activity)!!.findViewById<View>(R.id.change).performClick()
        AppStart.settle(Duration.ofSeconds(5)) { navController.currentDestination?.id == R.id.kidsCorner }
        assertEquals(R.id.kidsCorner, navController.currentDestination?.id)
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
        (activity.supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment).navController
            .popBackStack(R.id.kidsCorner, false)
        AppStart.settle(Duration.ofSeconds(2))
        return held
    }

    private fun dialogView(activity: FragmentActivity): View? {
        fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { all(it) }
        return activity.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<ParentalCodeDialog>()
            .firstOrNull { it.isResumed }?.dialog?.window?.decorView
    }

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** Runs [body] on a worker thread while this (main) thread runs the main looper, as the running app would. */
    private fun onWorker(body: suspend CoroutineScope.() -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).async { withTimeout(30_000) { body() } }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        runBlocking { job.await() }
    }
}
