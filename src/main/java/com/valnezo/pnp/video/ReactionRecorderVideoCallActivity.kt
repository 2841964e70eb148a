/*
 * Reaction recorder screen for video calls that gives the base activity the preview and player
 * views from its layout. It differs from the video screen in layout and in using portrait camera
 * orientation.
 */
package com.valnezo.pnp.video

import androidx.camera.view.PreviewView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.valnezo.pnp.video.databinding.ActivityReactionRecorderVideoCallBinding

class ReactionRecorderVideoCallActivity :
    BaseReactionRecorderActivity<ActivityReactionRecorderVideoCallBinding>(
        ActivityReactionRecorderVideoCallBinding::inflate
    ) {
    override val cameraView: PreviewView
        get() = binding.cameraPreview
    override val cameraOrientation: RecorderDelegate.CameraOrientation
        get() = RecorderDelegate.CameraOrientation.PORTRAIT
    override val player: StyledPlayerView
        get() = binding.playerInclude.playerView

}
