/*
 * Reaction recorder screen that gives the base activity the camera preview and player view from
 * its own layout. It fixes the camera orientation to landscape.
 */
package com.valnezo.pnp.video

import androidx.camera.view.PreviewView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.valnezo.pnp.video.databinding.ActivityReactionRecorderVideoBinding

class ReactionRecorderVideoActivity : BaseReactionRecorderActivity<ActivityReactionRecorderVideoBinding>(
    ActivityReactionRecorderVideoBinding::inflate
) {

    override val cameraView: PreviewView
        get() = binding.cameraPreview
    override val cameraOrientation: RecorderDelegate.CameraOrientation
        get() = RecorderDelegate.CameraOrientation.LANDSCAPE
    override val player: StyledPlayerView
        get() = binding.playerInclude.playerView
}
