package com.valnezo.pnp.ui.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.fragments
import com.valnezo.pnp.start.AppStart.views
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.myCreations.MyCreationsPageFragment
import com.valnezo.pnp.ui.persoItem.PersoItemVideoAdapter
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals

/** The player screen, for the player and My creations tests. */
object PlayerUi {

    /** Opens the app's My creations tab and the player of the first creation listed, loaded and ready; returns the screen. */
    fun openFromMyCreations(activity: FragmentActivity, backend: StubBackend): VideoPlayerFragment {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_item_creations
        AppStart.await("My creations") { fragments(activity).any { it is MyCreationsPageFragment && it.isResumed } }
        val page = fragments(activity).filterIsInstance<MyCreationsPageFragment>().first { it.isResumed }
        val list = views(page.requireView()).filterIsInstance<RecyclerView>().first { it.adapter is PersoItemVideoAdapter }
        AppStart.await("a creation listed") { list.adapter!!.itemCount > 0 }
        // What a tap on the creation's row runs.
        page.onCLickItem((list.adapter as PersoItemVideoAdapter).currentList.first())
        return awaitPlayer(activity, backend)
    }

    /** Waits for the player screen to load the stand-in's placeholder video; returns the screen. */
    fun awaitPlayer(activity: FragmentActivity, backend: StubBackend): VideoPlayerFragment {
        val placeholder = JSONObject(StubBackend.DEFAULT_DATA.readText()).getString("placeholder_video")
            .replace("{media}", "http://127.0.0.1:${backend.httpPort}/media")
        var loaded: String? = null
        AppStart.settle(Duration.ofSeconds(30)) {
            val player = fragments(activity).filterIsInstance<VideoPlayerFragment>().firstOrNull { it.isResumed }
            loaded = player?.let { exoPlayer(it)?.currentMediaItem?.localConfiguration?.uri?.toString() }
            loaded == placeholder && exoPlayer(player!!)!!.playbackState == Player.STATE_READY
        }
        assertEquals(placeholder, loaded)
        return fragments(activity).filterIsInstance<VideoPlayerFragment>().first { it.isResumed }
    }

    /** The player the screen plays its video with. */
    fun exoPlayer(player: Fragment) = views(player.requireView()).filterIsInstance<StyledPlayerView>().first().player
}
