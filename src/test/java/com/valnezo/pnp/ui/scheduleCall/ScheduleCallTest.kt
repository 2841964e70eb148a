package com.valnezo.pnp.ui.scheduleCall

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.auth.RegisterUser
import com.valnezo.pnp.data.configuration.UpdateConfig
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.form.CreatePerso
import com.valnezo.pnp.data.recipient.CreateRecipient
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.myCreations.MyCreationsPageFragment
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerFragment
import com.valnezo.pnp.ui.persoItem.PersoItemAdapter
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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

/** A call scheduled from the call's player runs on the stand-in; its history row shows the number and how it ended. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ScheduleCallTest {

    companion object {
        private lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StubBackend.start(settings = StubBackend.Settings(callStepTime = Duration.ofMillis(500))).applySystemProperties()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `a scheduled call's row shows the number once and the call's final status`() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        // A user with a pass and a call made for a recipient, ready to play.
        onWorker {
            assertTrue(get<RegisterUser>()(Email("cal@example.com"), UserName("Cal"), Password("secret1"), emptyList()) is Success)
            get<UpdateConfig>()()
            assertTrue(get<RedeemCode>()("WELCOME-PASS") is Success)
            val recipient = (get<CreateRecipient>()(mapOf("name" to "Leo", "birthday" to "2019-03-04")) as Success).value
            val answers = mapOf("recipient" to recipient.id.value.toString(), "firstname" to "Leo", "gift" to "bike")
            val id = ((get<CreatePerso.Factory>().create(ScenarioId(201))(answers) as Success).value as CreatePerso.Result.Created).details.persoId
            get<FlattenPersoItem>()(id)
            while (((get<GetPersoItem>()(id) as Success).value.type as PersoDto.Type.Call).streamingFlattening !is PersoDto.FlatteningStatus.Ready) delay(200)
        }
        val activity = AppStart.launch().get() as FragmentActivity
        AppStart.settle(Duration.ofSeconds(10))
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_item_creations
        AppStart.settle(Duration.ofSeconds(3))
        views(activity.window.decorView).filterIsInstance<TabLayout>().first().getTabAt(1)!!.select()
        AppStart.settle(Duration.ofSeconds(10)) { callsPage(activity)?.let { list(it).adapter!!.itemCount > 0 } == true }
        val page = callsPage(activity)!!
        // What a tap on the call's row runs.
        page.onCLickItem((list(page).adapter as PersoItemAdapter).currentList.first())
        val shownFor = activity.getString(R.string.generic_for_lbl, "Leo")
        assertTrue(AppStart.settle(Duration.ofSeconds(15)) { fragments(activity).any { it is AudioPlayerFragment && it.isResumed } && AppStart.shownTexts(activity).contains(shownFor) })

        activity.findViewById<View>(R.id.scheduleCallCta).performClick()
        assertTrue(AppStart.settle(Duration.ofSeconds(10)) { fragments(activity).any { it is ScheduleCallFragment && it.isResumed } })
        activity.findViewById<EditText>(R.id.phoneNumber).setText("2025550143")
        activity.findViewById<View>(R.id.callButton).performClick()
        val completed = activity.getString(R.string.call_status_complete_lbl)
        val ended = AppStart.settle(Duration.ofSeconds(20)) {
            fragments(activity).any { it is AudioPlayerFragment && it.isResumed } && AppStart.shownTexts(activity).contains(completed)
        }

        val row = activity.findViewById<RecyclerView>(R.id.callHistoryList).getChildAt(0)
        val texts = views(row).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        assertTrue(AppStart.shownTexts(activity).toString(), ended)
        assertEquals(listOf("+1 2025550143", completed), texts.filter { it.isNotBlank() })
    }

    private fun callsPage(activity: FragmentActivity) =
        fragments(activity).filterIsInstance<MyCreationsPageFragment>().firstOrNull { it.isResumed && list(it).adapter is PersoItemAdapter }

    private fun list(page: Fragment) = views(page.requireView()).filterIsInstance<RecyclerView>().first()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { all(it) }
        return activity.supportFragmentManager.fragments.flatMap { all(it) }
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
