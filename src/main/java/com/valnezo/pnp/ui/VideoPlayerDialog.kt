/*
 * Shows a video in a dialog. Callers open it through navigate, which packs the video URL, preview
 * image, video type and title into the navigation arguments, and the dialog reads them back by the
 * same keys. The type picks the player's full-screen mode, the preview stays as the banner
 * background until playback starts, and the title shows only when non-empty.
 */
package com.valnezo.pnp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.databinding.DialogVideoBannerBinding
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.getVideoPlayerFacade

class VideoPlayerDialog : DialogFragment() {

    private val binding by binding(DialogVideoBannerBinding::bind)

    companion object {

        // These keys are shared by navigate and the getters below, so renaming one side alone
        // leaves the matching value unreadable.
        private const val key_video = "ItemVideo"
        private const val key_preview = "ItemPreview"
        private const val key_title = "VideoTitle"
        private const val key_videoType = "VideoType"

        fun navigate(
            source: Fragment,
            video: VideoUrl?,
            preview: ImageUrl?,
            videoType: VideoType?,
            title: String?
        ) {
            source.findNavController().navigateSafe(
                R.id.videoPlayerDialog, bundleOf(
                    key_video to video,
                    key_preview to preview,
                    key_videoType to videoType,
                    key_title to title
                )
            )
        }

        private fun VideoPlayerDialog.getVideo() = requireArguments().getSerialized<VideoUrl>(key_video)
        private fun VideoPlayerDialog.getPreview() = requireArguments().getSerialized<ImageUrl>(key_preview)
        private fun VideoPlayerDialog.getVideoType() = requireArguments().getSerialized<VideoType>(key_videoType)
        private fun VideoPlayerDialog.getTitle() = requireArguments().getString( key_title)


    }

    /**
     * Built on first use in onViewCreated, and the NONE mode means it must only be touched from
     * the main thread. A missing type falls back to horizontal full screen, while VIDEO_CALL uses
     * vertical mode without the camera.
     */
    private val videoFacade: VideoPlayerFacade by lazy(LazyThreadSafetyMode.NONE) {
        when (getVideoType()) {
            null, VideoType.VIDEO -> getVideoPlayerFacade(this, FullScreenMode.HORIZONTAL)
            VideoType.VIDEO_CALL -> getVideoPlayerFacade(this, FullScreenMode.VERTICAL_WITHOUT_CAMERA)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_video_banner, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Width comes from a dimension resource truncated to whole pixels, and the height wraps
        // the content; this is done here because the dialog window exists by onStart.
        val minWidth = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(minWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoFacade.onPreviewFragmentViewCreated(this, binding.videoBanner.playerView)

        // Once playback starts, the preview background is cleared so it no longer shows behind the
        // player.
        videoFacade.setOnPlayListener(this) {
            binding.videoBanner.setBackgroundImage(null)
        }
        // With no video URL the player is never initialized, and only the preview, if any, is
        // shown.
        getVideo()?.let {
            videoFacade.initialize(it, true)
        }
        getPreview()?.let {
            binding.videoBanner.setBackgroundImage(it)
        }

        // Null and empty titles both hide the label.
        binding.videoTitle.isVisible = getTitle().isNullOrEmpty().not()
        binding.videoTitle.text = getTitle()
        binding.closeBannerVideo.setOnClickListener {
            findNavController().navigateUp()
        }
    }


}
