package com.valnezo.pnp.ui.common

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The video dialog (the promo / "how it works" video): the video store's hero banner opens it with the banner's
 * message, and it loads the banner's video.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VideoDialogTest {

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
    fun `the store's hero banner opens the video dialog with its message and video`() {
        val banner = JSONObject(StubBackend.DEFAULT_DATA.readText()).getJSONObject("banners").getJSONObject("video")
        val video = banner.getString("video_url").replace("{media}", "http://127.0.0.1:${backend.httpPort}/media")
        val activity = AppStart.launch().get() as FragmentActivity
        AppStart.settle(Duration.ofSeconds(15)) { activity.findViewById<View>(R.id.showVideoBannerDialog)?.isShown == true }

        activity.findViewById<View>(R.id.showVideoBannerDialog).performClick()
        var loaded: String? = null
        AppStart.settle(Duration.ofSeconds(15)) {
            loaded = dialog(activity)?.view?.let { views(it) }?.filterIsInstance<StyledPlayerView>()
                ?.firstNotNullOfOrNull { it.player?.currentMediaItem?.localConfiguration?.uri?.toString() }
            loaded == video
        }

        assertEquals(video, loaded)
        assertTrue(AppStart.shownTexts(activity).contains(banner.getString("message")))
    }

    private fun dialog(activity: FragmentActivity): VideoPlayerDialog? {
        fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { all(it) }
        return activity.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<VideoPlayerDialog>().firstOrNull()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
