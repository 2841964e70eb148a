/*
 * Shows a single video in a fixed-width dialog, with an optional preview image, title, close
 * button and cast button. The companion's navigate packs the video, preview, type and title into
 * navigation arguments. Private extension getters read them back. The first call to any of them,
 * made through the lazily built player facade during onViewCreated, needs those arguments to be
 * attached already. The facade's layout mode comes from the video type, and its cast listener is
 * dropped whenever the view is destroyed.
 */
package com.valnezo.pnp.ui.common

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.databinding.DialogVideoBannerBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.cast.CastManager
import com.valnezo.pnp.video.getVideoPlayerFacade
import kotlin.LazyThreadSafetyMode

class VideoPlayerDialog : DialogFragment() {
    companion object {
        private const val key_video = "ItemVideo"
        private const val key_preview = "ItemPreview"
        private const val key_videoType = "VideoType"
        private const val key_title = "VideoTitle"
        /**
         * The key comes from VideoPlayerDialogNavigation, so only that flow can set it; navigate
         * below never does, so its dialogs fall back to the default of true.
         */
        private const val key_playWhenReady = VideoPlayerDialogNavigation.KEY_PLAY_WHEN_READY

        /**
         * Null arguments are still put into the bundle, so the getters simply return null for
         * them.
         */
        fun navigate(source: Fragment, video: VideoUrl?, preview: ImageUrl?, videotype: VideoType?, title: String?) {
            source.findNavController().navigateSafe(R.id.videoPlayerDialog, bundleOf(
                key_video to video,
                key_preview to preview,
                key_videoType to videotype,
                key_title to title
            ))
        }

        private fun VideoPlayerDialog.getVideo(): VideoUrl? {
            // API 33 and up use the typed overload; older versions use the untyped call plus a
            // safe cast, so a value of another type yields null instead of throwing.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getSerializable(key_video, VideoUrl::class.java)
             else requireArguments().getSerializable(key_video) as? VideoUrl
        }
 private fun VideoPlayerDialog.getPreview(): ImageUrl? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getSerializable(key_preview, ImageUrl::class.java)
             else requireArguments().getSerializable(key_preview) as? ImageUrl
        }
             private fun VideoPlayerDialog.getVideoType(): VideoType? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getSerializable(key_videoType, VideoType::class.java)
             else requireArguments().getSerializable(key_videoType) as? VideoType
        }
        private fun VideoPlayerDialog.getTitle(): String? {
            return requireArguments().getString(key_title)
        }
        // Without the flag in the arguments playback starts on its own.
        private fun VideoPlayerDialog.getPlayWhenReady(): Boolean {
            return requireArguments().getBoolean(key_playWhenReady, true)
        }
    }

    /**
     * Uses bind rather than inflate because onCreateView inflates the layout itself.
     */
    private val binding by binding(DialogVideoBannerBinding::bind)

    /**
     * Not synchronized, since it is only touched from lifecycle callbacks on the main thread. It
     * lives as long as the fragment, so a recreated view reuses the same facade. For example,
     * VIDEO_CALL gives a vertical full screen without camera, while VIDEO or a missing type gives
     * horizontal.
     */
    private val videoFacade by lazy(LazyThreadSafetyMode.NONE) {
        when(getVideoType()) {
            VideoType.VIDEO_CALL -> {
                getVideoPlayerFacade( fullScreenMode = FullScreenMode.VERTICAL_WITHOUT_CAMERA)
            }
            VideoType.VIDEO, null -> {
                getVideoPlayerFacade( fullScreenMode = FullScreenMode.HORIZONTAL)
            }
        }
    }

    private var castManager: CastManager? = null

    override fun onStart() {
        super.onStart()
        // The dimension is truncated to whole pixels; the window exists by onStart, so the layout
        // can be set here.
        val width = resources.getDimension(R.dimen.width_dialog).toInt()

        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_video_banner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The preview image stays behind the player until the play listener clears it on first
        // playback.
        videoFacade.onPreviewFragmentViewCreated(this, binding.videoBanner.getPlayerView(), null, true)
        videoFacade.setOnPlayListener(this) {
            binding.videoBanner.setBackgroundImage(null)
        }
        // With no video URL the player is never initialized and only the preview image shows. A
        // restarted playback state starts playing on resume; the first state stays paused.
        getVideo()?.let { video ->
            videoFacade.initialize(SingleVideoSequence(video, getTitle()), getPlayWhenReady())
        }
        getPreview()?.let { binding.videoBanner.setBackgroundImage(it) }
        // An empty title hides the view just like a null one.
        binding.videoTitle.isVisible = !getTitle().isNullOrEmpty()
        binding.videoTitle.text = getTitle()
        binding.closeBannerVideo.setOnClickListener { dismiss() }

        // A new CastManager is created each time the view is created, replacing the previous one.
        castManager = CastManager(requireContext()).apply {
            setupCastButton(binding.mediaRouteButton)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the cast listener is released here; the facade itself is not torn down by this
        // fragment.
        videoFacade.removeCastListener()
    }
}
