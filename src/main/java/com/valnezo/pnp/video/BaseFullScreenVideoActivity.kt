/*
 * Adds video playback to the full-screen base. The launching intent carries serialized Args, which
 * pick the facade by scope and full-screen mode and set its controls mode. onCreate wires both the
 * full-screen button and the end of the video to finish(), then hands the player view to the
 * facade. fullScreenActivityIntent builds that intent and chooses the activity class from the
 * mode.
 */
package com.valnezo.pnp.video

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.valnezo.pnp.video.databinding.ViewHeroBannerControlsBinding

import java.io.Serializable

import kotlin.LazyThreadSafetyMode

/**
 * Launches the activity in full screen mode with no system bars.
 */
abstract class BaseFullScreenVideoActivity<BINDING : ViewBinding>(bindingFactory: (LayoutInflater) -> BINDING) :
    BaseFullScreenActivity<BINDING>(bindingFactory) {
    /**
     * Built on first use in onCreate, when the intent holding the Args is available; the facade's
     * controlsMode is set from the same Args.
     */
    private val videoFacade by lazy(LazyThreadSafetyMode.NONE) {
        getVideoPlayerFacade(
            getArgs(this).scope,
            getArgs(this).fullScreenMode
        ).apply { controlsMode = getArgs(this@BaseFullScreenVideoActivity).controlsMode }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the controls layout to the root the base class already inflated; its full-screen
        // button leaves full screen by closing this activity.
        ViewHeroBannerControlsBinding.bind(binding.root).fullScreen.setOnClickListener {
            finish()
        }

        if (getArgs(this).controlsMode == ControlsMode.MINIMAL)
            player.useMinimalControls()

        videoFacade.onVideoActivityCreated(this, player)
        videoFacade.setOnVideoEndListener { finish() }
    }

    abstract val player: PlayerView

    companion object {
        const val ARGS = "KEY_ARGS"
        private fun getArgs(activity: BaseFullScreenVideoActivity<*>): Args {
            val intent = activity.intent
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(ARGS, Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(ARGS) as? Args
            }

            // Throws if the extra is missing or is not Args, so the activity must be started with
            // an ARGS extra such as the one fullScreenActivityIntent adds.
            return serializable!!
        }

        @Suppress("LongParameterList")
        data class Args(
            val scope: String,
            val fullScreenMode: FullScreenMode,
            val controlsMode: ControlsMode,
            val isPersoProductVideo: Boolean
        ) : Serializable

        internal fun fullScreenActivityIntent(
            context: Context,
            scope: String,
            fullScreenMode: FullScreenMode,
            controlsMode: ControlsMode,
            isPersoProductVideo: Boolean
        ): Intent? {
            // For example, VERTICAL_WITH_CAMERA opens FullScreenVideoCallActivity, while NONE
            // returns null and no intent is built.
            val activityClass = when (fullScreenMode) {
                FullScreenMode.NONE -> return null
                FullScreenMode.HORIZONTAL,
                FullScreenMode.HORIZONTAL_FULL_SCREEN_ONLY -> {
                    FullScreenVideoActivity::class.java
                }
                FullScreenMode.VERTICAL_WITH_CAMERA,
                FullScreenMode.VERTICAL_WITHOUT_CAMERA -> {
                    FullScreenVideoCallActivity::class.java
                }
            }
            return Intent(context, activityClass).apply {
                val args = Args(
                    scope = scope,
                    fullScreenMode = fullScreenMode,
                    controlsMode = controlsMode,
                    isPersoProductVideo = isPersoProductVideo
                )
                putExtra(ARGS, args)
            }
        }
    }
}
