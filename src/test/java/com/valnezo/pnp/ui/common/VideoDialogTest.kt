/*
 * Checks the video player dialog and the subtitle pieces in the running app. The first two tests
 * read the banner's video URL from the stub's default data and fill the {media} placeholder with
 * the local HTTP port. They then poll the dialog's player views until a player has that URL
 * loaded. The rotation test shows a SubtitleDialog over a fresh player, recreates the activity and
 * expects no such dialog afterwards. The last test builds the track selection view directly, with
 * one chosen text track.
 */
package com.valnezo.pnp.ui.common

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.MimeTypes
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.video.subtitles.CustomTrackSelectionView
import com.valnezo.pnp.video.subtitles.SubtitleDialog
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The video dialog (the promo / "how it works" video, and the store's hero video preview): the video store's hero
 * banner opens it with the banner's message, and it loads the banner's video.
 */
class VideoDialogTest : WithBackend() {

    @Test
    fun `the store's hero banner opens the video dialog with its message and video`() {
        val banner = JSONObject(StubBackend.DEFAULT_DATA.readText()).getJSONObject("banners").getJSONObject("video")
        // The app must resolve the banner to exactly this address, so a different host or port
        // fails the comparison.
        val video = banner.getString("video_url").replace("{media}", "http://127.0.0.1:${backend.httpPort}/media")
        val activity = AppStart.open()

        AppStart.click(activity, R.id.showVideoBannerDialog)
        var loaded: String? = null
        // The block is checked for up to 15 s until a StyledPlayerView in the dialog has a current
        // media item with the expected URI. The last value seen stays in loaded for the asserts
        // below.
        AppStart.settle(Duration.ofSeconds(15)) {
            loaded = AppStart.fragments(activity).filterIsInstance<VideoPlayerDialog>().firstOrNull()?.view?.let { AppStart.views(it) }
                ?.filterIsInstance<StyledPlayerView>()
                ?.firstNotNullOfOrNull { it.player?.currentMediaItem?.localConfiguration?.uri?.toString() }
            loaded == video
        }

        assertEquals(video, loaded)
        // The banner's message from the same data must be among the texts on screen.
        assertTrue(AppStart.shownTexts(activity).contains(banner.getString("message")))
    }

    @Test
    fun `a video dialog asked not to play when ready loads its video and waits for play`() {
        val video = JSONObject(StubBackend.DEFAULT_DATA.readText()).getJSONObject("banners").getJSONObject("video")
            .getString("video_url").replace("{media}", "http://127.0.0.1:${backend.httpPort}/media")
        val activity = AppStart.open()

        // Navigates straight to the dialog with the video and KEY_PLAY_WHEN_READY set to false,
        // without going through the banner.
        AppStart.navController(activity).navigate(
            R.id.videoPlayerDialog, bundleOf("ItemVideo" to VideoUrl(video), VideoPlayerDialogNavigation.KEY_PLAY_WHEN_READY to false),
        )
        var player: Player? = null
        AppStart.settle(Duration.ofSeconds(15)) {
            player = AppStart.fragment<VideoPlayerDialog>(activity)?.view?.let { AppStart.views(it) }
                ?.filterIsInstance<StyledPlayerView>()?.firstNotNullOfOrNull { it.player }
            // Waits only for a media item to be set, not for any playback.
            player?.currentMediaItem != null
        }

        assertEquals(video, player?.currentMediaItem?.localConfiguration?.uri?.toString())
        assertFalse(player!!.playWhenReady)
    }

    @Test
    fun `a subtitle dialog open when the screen rotates closes instead of crashing`() {
        // The activity is read back from the launch controller again after recreate, because the
        // old instance no longer backs the screen.
        val app = AppStart.launch()
        val activity = app.get() as FragmentActivity
        AppStart.await("the app started") { AppStart.destination(activity) != null }
        val player = ExoPlayer.Builder(activity).build()
        SubtitleDialog().apply { this.player = player }.show(activity.supportFragmentManager, "subtitles")
        AppStart.settle(Duration.ofSeconds(1))

        // Recreating rebuilds the activity as a rotation would, while the dialog still holds the
        // test's player.
        app.recreate()
        AppStart.settle(Duration.ofSeconds(1))

        assertTrue(AppStart.fragments(app.get()).none { it is SubtitleDialog })
        // The test built this player, so the test releases it.
        player.release()
    }

    @Test
    fun `the subtitle picker opens with the subtitle already chosen selected`() {
        // One text track in one group, and an override that selects track 0 of that group.
        val group = TrackGroup(Format.Builder().setId("en").setSampleMimeType(MimeTypes.TEXT_VTT).build())
        val chosen = mapOf(group to TrackSelectionOverride(group, 0))
        val view = CustomTrackSelectionView(AppStart.open(), null)

        // The group is marked not adaptive, with its only track handled and selected; false is
        // passed as the view's remaining flag as it stands.
        view.init(listOf(Tracks.Group(group, false, intArrayOf(C.FORMAT_HANDLED), booleanArrayOf(true))), false, chosen)

        // The view must keep exactly the overrides it was given at init.
        assertEquals(chosen, view.overrides)
    }
}
