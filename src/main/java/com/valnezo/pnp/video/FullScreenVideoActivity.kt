/*
 * Full-screen video screen that hands its binding's player view to BaseFullScreenVideoActivity. It
 * adds a cast button only when the intent's Args mark the video with isPersoProductVideo. It also
 * flags the player view as full screen only while the activity is resumed.
 */
package com.valnezo.pnp.video

import android.os.Build
import android.os.Bundle
import com.valnezo.pnp.video.cast.CastManager
import com.valnezo.pnp.video.databinding.ViewVideoPlayerFullBinding

class FullScreenVideoActivity :

    BaseFullScreenVideoActivity<ViewVideoPlayerFullBinding>(ViewVideoPlayerFullBinding::inflate) {

    override val player: PlayerView get() = binding.playerView
    private var castManager: CastManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Args are read under KEY_ARGS and must be present, or getArgs throws.
        if (getArgs(this).isPersoProductVideo) {
            castManager = CastManager(this).apply { setupCastButton(binding.mediaRouteButton) }
        }
    }


    override fun onResume() {
        super.onResume()
        // Set in onResume and cleared in onPause, so isFullScreenMode is true only while this
        // activity is in the foreground.
        player.isFullScreenMode.value = true
    }

    override fun onPause() {
        super.onPause()
        player.isFullScreenMode.value = false
    }
    companion object {

        private fun getArgs(activity: FullScreenVideoActivity): BaseFullScreenVideoActivity.Companion.Args {
            val serializable =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.intent.getSerializableExtra(
                        "KEY_ARGS",
                        BaseFullScreenVideoActivity.Companion.Args::class.java
                    )
                } else {
                    // Below API 33 the untyped lookup is cast with as?, so a wrong type becomes
                    // null and fails at the !! below.
                    activity.intent.getSerializableExtra("KEY_ARGS") as? BaseFullScreenVideoActivity.Companion.Args
                }
            return serializable!!
        }
    }
}
