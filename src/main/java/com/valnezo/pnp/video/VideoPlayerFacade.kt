package com.valnezo.pnp.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.data.perso.VideoSequence

interface VideoPlayerFacade {
  interface EndVideoCard {
    var isVisible: Boolean
  }

  var controlsMode: ControlsMode

  /**
   * When [restartState] is true, the playback state machine is recreated.
   */
  fun initialize(url: VideoUrl, restartState: Boolean = false, isCasting: Boolean = false) {
    // A single URL becomes a one-item sequence, so both overloads share one path; restartState and
    // isCasting pass through unchanged.
    initialize(SingleVideoSequence(url), restartState, isCasting)
  }

  /**
   * When [restartState] is true, the playback state machine is recreated.
   */
  fun initialize(sequence: VideoSequence, restartState: Boolean = false, isCasting: Boolean = false)

  /**
   * Sets the listener for the play event, bound to [lifecycleOwner].
   */
  fun setOnPlayListener(lifecycleOwner: LifecycleOwner, action: () -> Unit)

  /**
   * The view may be null because some full-screen modes show no inline preview; card is optional.
   */
  fun onPreviewFragmentViewCreated(
    fragment: Fragment,
    view: PlayerView?,
    card: EndVideoCard? = null,
    startPlaying: Boolean = false,
  )

  fun openFullScreen(fragment: Fragment, startPlaying: Boolean = false)

  fun onVideoActivityCreated(activity: BaseFullScreenVideoActivity<*>, playerView: PlayerView)

  fun play()

  fun playOnRepeat()

  fun mute()

  fun isMuted(): Boolean

  fun setOnVideoEndListener(action: () -> Unit)

  /**
   * Has no effect unless a cast session is active.
   */
  fun endCurrentCastSessionWhenCasting()

  /**
   * Releases the cast player.
   */
  fun removeCastListener()
}
