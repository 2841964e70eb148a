/*
 * Plays a stream URL taken from the arguments in an ExoPlayer, shown in landscape with the system
 * bars hidden and the screen kept on. onCreate saves the old system UI flags and changes the
 * window. onViewCreated builds and prepares the player. onStart and onStop toggle playWhenReady,
 * and onDestroy releases the player and undoes the window changes. Back and close both leave
 * through quitStream, and navigate writes the bundle keys that getTitle and getUrl read.
 */
package com.valnezo.pnp.ui.livestream

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentLivestreamWebviewBinding
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.shareApplication
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.video.operator.addOnVideoEndListener
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class LiveStreamWebViewFragment : BaseTrackableFragment(R.layout.fragment_livestream_webview) {

    private val binding: FragmentLivestreamWebviewBinding by binding(FragmentLivestreamWebviewBinding::bind)
    private val mainModel: MainActivityViewModel by sharedViewModel()

    /**
     * Built on first access, which is initVideoPlayer from onViewCreated; NONE skips locking, so
     * it must only be touched on the main thread.
     */
    private val exoPlayer: ExoPlayer by lazy(LazyThreadSafetyMode.NONE) {
        ExoPlayer.Builder(requireContext()).build()
    }

    /**
     * Enabled from the start; it is added with viewLifecycleOwner, so the dispatcher drops it once
     * the view is destroyed.
     */
    private val exitCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = quitStream()
    }

    override val analyticScreenName: String get() = "livestream_webview"

    /**
     * Decor view flags from before this screen changed them; only the pre-R branch of
     * restoreWindow writes them back.
     */
    private var previousSystemUiVisibility = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before any change below, so restoreWindow gets the original flags rather than the
        // full-screen ones.
        @Suppress("DEPRECATION")
        previousSystemUiVisibility = requireActivity().window.decorView.systemUiVisibility
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.decorView.windowInsetsController!!
                .hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        // On older versions this replaces the single FULLSCREEN flag set just above with the full
        // immersive set.
        enterFullScreen()
        keepScreenOn()
    }

    override fun onStart() {
        super.onStart()
        exoPlayer.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()
        // Pauses without releasing. Playback restarts when onStart sets playWhenReady again.
        exoPlayer.playWhenReady = false
    }

    override fun onDestroy() {
        exoPlayer.release()
        // On a configuration change such as rotation, the recreated fragment runs onCreate again
        // and reapplies full screen, so the window is only restored when the screen really goes
        // away.
        if (!requireActivity().isChangingConfigurations) {
            restoreWindow()
        }
        super.onDestroy()
    }

    private fun restoreWindow() {
        val activity = requireActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.insetsController
                ?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        } else {
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility = previousSystemUiVisibility
        }
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun initVideoPlayer() {
        exoPlayer.playWhenReady = true
        binding.playerView.player = exoPlayer
        // getUrl falls back to an empty string when the argument is missing.
        exoPlayer.setMediaItem(MediaItem.fromUri(getUrl()))
        exoPlayer.prepare()

        binding.playerView.setShowBuffering(0)
        binding.playerView.useController = false
        binding.shareLive.setOnClickListener { shareApplication() }

        // When the stream ends, the screen closes with navigateUp alone, without posting
        // showStreamBackLock as quitStream does.
        exoPlayer.addOnVideoEndListener {
            findNavController().navigateUp()
        }
    }

    private fun enterFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = requireActivity().window.insetsController
            // Without a controller the bars stay visible, and the error is only logged.
            if (insetsController == null) {
                Timber.e(Exception("insetsController is null"), "Error entering full screen.")
                return
            }
            insetsController.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            // Swiping from an edge brings the bars back briefly before they hide again.
            insetsController.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                    )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            exitCallback
        )
        binding.liveTitle.text = getTitle()
        initVideoPlayer()

        binding.shareLive.setOnClickListener { shareApplication() }
        binding.close.setOnClickListener { quitStream() }
    }

    private fun keepScreenOn() {
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * This is the shared exit path for the back button and the close button. The event goes to the
     * activity-scoped model, so the activity can react after this fragment is gone.
     */
    private fun quitStream() {
        findNavController().navigateUp()
        mainModel.showStreamBackLock.postEvent()
    }

    companion object {

        private const val KEY_STREAM_TITLE = "key_stream_title"
        private const val KEY_STREAM_URL = "key_stream_url"

        fun LiveStreamWebViewFragment.getTitle() = requireArguments().getString(KEY_STREAM_TITLE).orEmpty()

        fun LiveStreamWebViewFragment.getUrl() = requireArguments().getString(KEY_STREAM_URL).orEmpty()

        /**
         * Puts the title and URL under the same keys that getTitle and getUrl read, then goes to
         * the livestreamWebView destination through navigateSafe.
         */
        fun navigate(source: Fragment, title: String, url: String) =
            source.findNavController().navigateSafe(
                R.id.livestreamWebView,
                bundleOf(
                    KEY_STREAM_TITLE to title,
                    KEY_STREAM_URL to url,
                )
            )

    }
}
