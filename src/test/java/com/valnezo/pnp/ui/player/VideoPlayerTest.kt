package com.valnezo.pnp.ui.player

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.natpryce.Success
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.fragments
import com.valnezo.pnp.start.AppStart.koin
import com.valnezo.pnp.start.AppStart.onWorker
import com.valnezo.pnp.start.AppStart.views
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getPersoId
import com.valnezo.pnp.ui.myCreations.MyCreationsPageFragment
import com.valnezo.pnp.ui.persoItem.PersoItemVideoAdapter
import com.valnezo.pnp.ui.player.ShareVideoDialog.Companion.playerUrl
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * A created video opens in the player (from My creations, and from its share link), which loads the stand-in's
 * placeholder, ready to play, and offers sharing, downloading and deleting.
 */
class VideoPlayerTest : WithBackend() {

    @Before
    fun initWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())

    @Test
    fun `from My creations the player loads the placeholder and offers share, download and delete`() {
        signUpWithVideo("mia@example.com", voucher = "GIFT-YEAR")
        val activity = AppStart.open()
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
        val link = onWorker { flatten(id) }.shareUrl!!.value
        val activity = AppStart.open(Uri.parse(link))

        val player = awaitPlayer(activity)
        assertEquals(id, player.getPersoId())
        assertEquals(R.id.player, AppStart.destination(activity))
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
        signUp(email)
        return onWorker {
            voucher?.let { assertTrue(koin<RedeemCode>()(it) is Success) }
            createFor("Leo")
        }
    }

    private fun playerView(player: Fragment) = views(player.requireView()).filterIsInstance<StyledPlayerView>().first()
}
