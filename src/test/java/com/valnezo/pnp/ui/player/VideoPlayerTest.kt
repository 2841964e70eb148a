package com.valnezo.pnp.ui.player

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.PersoId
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
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getPersoId
import com.valnezo.pnp.ui.myCreations.MyCreationsPageFragment
import com.valnezo.pnp.ui.persoItem.PersoItemVideoAdapter
import com.valnezo.pnp.ui.player.ShareVideoDialog.Companion.playerUrl
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A created video opens in the player (from My creations, and from its share link), which loads the stand-in's
 * placeholder, ready to play, and offers sharing, downloading and deleting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VideoPlayerTest {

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

    @Before
    fun initWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `from My creations the player loads the placeholder and offers share, download and delete`() {
        signUpWithVideo("mia@example.com", voucher = "GIFT-YEAR")
        val activity = AppStart.launch().get() as FragmentActivity
        AppStart.settle(Duration.ofSeconds(10))
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_item_creations
        AppStart.settle(Duration.ofSeconds(10)) { fragments(activity).any { it is MyCreationsPageFragment && it.isResumed } }
        val page = fragments(activity).filterIsInstance<MyCreationsPageFragment>().first { it.isResumed }
        val list = views(page.requireView()).filterIsInstance<RecyclerView>().first { it.adapter is PersoItemVideoAdapter }
        AppStart.settle(Duration.ofSeconds(10)) { list.adapter!!.itemCount > 0 }
        // What a tap on the creation's row runs.
        page.onCLickItem((list.adapter as PersoItemVideoAdapter).currentList.first())

        val player = awaitPlayer(activity)
        assertTrue("no processing text once READY", AppStart.shownTexts(activity).none { it.startsWith(activity.getString(R.string.player_processing_lbl)) })
        assertEquals(activity.getString(R.string.general_download_lbl), player.requireView().findViewById<TextView>(R.id.downloadLayoutButton).text.toString())
        val toolbar = views(player.requireView()).filterIsInstance<androidx.appcompat.widget.Toolbar>().first()
        assertTrue("delete in the menu", toolbar.menu.findItem(R.id.menu_item_delete_video).isVisible)
        player.requireView().findViewById<View>(R.id.playerShareButton).performClick()
        val shared = AppStart.settle(Duration.ofSeconds(5)) { fragments(activity).any { it is ShareVideoDialog } }
        assertTrue("the share dialog opens", shared)
        val link = fragments(activity).filterIsInstance<ShareVideoDialog>().first().playerUrl
        assertTrue(link, link.matches(Regex("https://.+/player\\?token=[\\w-]+")))
    }

    @Test
    fun `a created video's share link opens it in the player`() {
        val id = signUpWithVideo("leo@example.com")
        var link = ""
        onWorker {
            get<FlattenPersoItem>()(id)
            while (true) {
                val perso = (get<GetPersoItem>()(id) as Success).value
                link = perso.shareUrl!!.value
                if ((perso.type as PersoDto.Type.Video).streamingFlattening is PersoDto.FlatteningStatus.Ready) break
                delay(200)
            }
        }
        val launched = AppStart.launch(Uri.parse(link)).get() as FragmentActivity
        AppStart.settle(Duration.ofSeconds(5))
        val activity = (AppStart.successor(launched) ?: launched) as FragmentActivity

        val player = awaitPlayer(activity)
        assertEquals(id, player.getPersoId())
        val host = activity.supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment
        assertEquals(R.id.player, host.navController.currentDestination?.id)
    }

    /** Waits for the player screen to load the stand-in's placeholder video; returns the screen. */
    private fun awaitPlayer(activity: FragmentActivity): VideoPlayerFragment {
        val placeholder = JSONObject(StubBackend.DEFAULT_DATA.readText()).getString("placeholder_video")
            .replace("{media}", "http://127.0.0.1:${backend.httpPort}/media")
        var loaded: String? = null
        AppStart.settle(Duration.ofSeconds(30)) {
            val player = fragments(activity).filterIsInstance<VideoPlayerFragment>().firstOrNull { it.isResumed }
            loaded = player?.let { playerView(it).player?.currentMediaItem?.localConfiguration?.uri?.toString() }
            loaded == placeholder && playerView(player!!).player!!.playbackState == Player.STATE_READY
        }
        assertEquals(placeholder, loaded)
        return fragments(activity).filterIsInstance<VideoPlayerFragment>().first { it.isResumed }
    }

    /** A user (with the voucher's pass, if any) who made a video for a recipient, through the app's own use cases. */
    private fun signUpWithVideo(email: String, voucher: String? = null): PersoId {
        lateinit var id: PersoId
        onWorker {
            assertTrue(get<RegisterUser>()(Email(email), UserName("Ann"), Password("secret1"), emptyList()) is Success)
            get<UpdateConfig>()()
            voucher?.let { assertTrue(get<RedeemCode>()(it) is Success) }
            val recipient = (get<CreateRecipient>()(mapOf("name" to "Leo", "birthday" to "2019-03-04")) as Success).value
            val answers = mapOf("recipient" to recipient.id.value.toString(), "firstname" to "Leo", "gift" to "bike")
            val created = (get<CreatePerso.Factory>().create(ScenarioId(101))(answers) as Success).value
            id = (created as CreatePerso.Result.Created).details.persoId
        }
        return id
    }

    private fun playerView(player: Fragment) = views(player.requireView()).filterIsInstance<StyledPlayerView>().first()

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
