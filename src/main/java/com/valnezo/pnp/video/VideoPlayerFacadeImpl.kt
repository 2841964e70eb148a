/*
 * Drives one local ExoPlayer, plus a CastPlayer when the cast manager has a cast context, across a
 * preview fragment and a full-screen activity. initialize wraps a video sequence in a single-video
 * or multi-video operator, passes the players to that operator and then notifies the operator view
 * binder. Lifecycle observers added in onPreviewFragmentViewCreated and onVideoActivityCreated
 * send resume and pause to the playback state machine, and send destroy to the view binders. Cast
 * connection changes move the player view binding, and a cast playback that finished ends the
 * session, shows the end card and rewinds the local player.
 */
package com.valnezo.pnp.video

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastState
import com.valnezo.pnp.data.perso.MultiVideoSequence
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.data.perso.VideoSequence
import com.valnezo.pnp.video.cast.CastManager
import com.valnezo.pnp.video.operator.MultiVideoPlayerOperator
import com.valnezo.pnp.video.operator.PlayerOperator
import com.valnezo.pnp.video.operator.SingleVideoPlayerOperator
import com.valnezo.pnp.video.operator.addOnVideoEndListener

class VideoPlayerFacadeImpl(
  private val scope: String,
  private val context: Context,
  private val fullScreenMode: FullScreenMode,
) : VideoPlayerFacade {

  /**
   * The one local player shared by the binders, the state machine, the play listener owner and the
   * end card controller; it is released only when the preview fragment's view is destroyed.
   */
  private val player: ExoPlayer = ExoPlayer.Builder(context).build()
  private var playerOperator: PlayerOperator? = null
  private val castManager = CastManager(context)
  /**
   * Null when there is no cast context, and then every cast step below is skipped through safe
   * calls.
   */
  private val castPlayer: CastPlayer? = castManager.castContext?.let { CastPlayer(it) }
  private val playerViewBinder = PlayerViewBinder(player, castPlayer)
  private val operatorViewBinder = OperatorViewBinder(player)
  /**
   * Built with false here; initialize with restartState true replaces it with a new machine built
   * with true.
   */
  private var playbackStateMachine = PlaybackStateMachine(player, fullScreenOnly, false)
  private val listenerOwner = OnPlayListenerOwner(player)
  private val endVideoCardController = EndVideoCardController(player)

  override var controlsMode: ControlsMode = ControlsMode.FULL

  /**
   * Makes sure the cast listeners are added once per facade, however many times initialize runs.
   */
  private var castListenersAdded = false

  /**
   * True only for HORIZONTAL_FULL_SCREEN_ONLY; in that mode the preview fragment must pass no
   * player view.
   */
  private val fullScreenOnly get() = fullScreenMode == FullScreenMode.HORIZONTAL_FULL_SCREEN_ONLY

  override fun setOnPlayListener(lifecycleOwner: LifecycleOwner, action: () -> Unit) {
    listenerOwner.setListener(lifecycleOwner, action)
  }

  override fun play() {
    player.playWhenReady = true
  }

  /**
   * The repeat mode is not reset by play, so it stays in effect for later plays.
   */
  override fun playOnRepeat() {
    player.repeatMode = Player.REPEAT_MODE_ALL
    player.playWhenReady = true
  }

  override fun mute() {
    // This toggles mute. A zero volume is replaced by full volume, and any other volume by
    // zero.
    if (player.volume == 0f) {
      player.volume = 1f
    } else {
      player.volume = 0f
    }
  }

  override fun setOnVideoEndListener(action: () -> Unit) {
    // The operator type is checked at each end event, not at registration, so the action is
    // skipped whenever a multi-video operator is current at that moment.
    player.addOnVideoEndListener {
      if (playerOperator !is MultiVideoPlayerOperator) {
        action()
      }
    }
  }

  override fun removeCastListener() {
    castPlayer?.release()
  }

  /**
   * Uses the same rule as mute: only a volume of exactly zero counts as muted, so 0.01f is not
   * muted.
   */
  override fun isMuted() = player.volume == 0f

  override fun endCurrentCastSessionWhenCasting() {
    castManager.endCurrentCastSessionWhenCasting()
  }

  override fun initialize(sequence: VideoSequence, restartState: Boolean, isCasting: Boolean) {
    initialize(operator(sequence), restartState, isCasting)
  }

  /**
   * Both operators share the one end card controller, so the card follows whichever sequence is
   * current.
   */
  private fun operator(sequence: VideoSequence) = when (sequence) {
    is SingleVideoSequence -> SingleVideoPlayerOperator(context, sequence, endVideoCardController)
    is MultiVideoSequence -> MultiVideoPlayerOperator(context, sequence, endVideoCardController)
  }

  private fun initialize(playerOperator: PlayerOperator, restartState: Boolean, isCasting: Boolean) {
    if (restartState) {
      playbackStateMachine = PlaybackStateMachine(player, fullScreenOnly, true)
    }

    // The outgoing operator hears about the switch before it is replaced, while it can still act
    // on the player; the new operator is then handed the players, and only after that is the view
    // binder told.
    this.playerOperator?.onPlayerInitializedWithNewOperator(player)
    this.playerOperator = playerOperator
    // Without a cast player (no Cast on the device) the operator still sets up the local player.
    playerOperator.onPlayerInitialized(player, castPlayer, isCasting)
    operatorViewBinder.onOperatorSet(playerOperator)
    // The cast state and cast end listeners are registered on the first initialize only.
    if (!castListenersAdded) {
      castListenersAdded = true
      addCastStateListener()
      addCastOnVideoEndListener()
    }
  }

  private fun addCastStateListener() {
    castManager.addCastStateListener { castState ->
      when (castState) {
        CastState.CONNECTED -> playerViewBinder.onCastCreated()
        CastState.NOT_CONNECTED -> playerViewBinder.onCastDestroyed()
      }
    }
  }

  private fun addCastOnVideoEndListener() {
    castPlayer?.addListener(object : Player.Listener {
      override fun onPlaybackStateChanged(playbackState: Int) {
        // If the cast context, session or remote client is missing, the chain yields null, and
        // null never equals IDLE_REASON_FINISHED, so the result is false.
        val isPlaybackEnded = castManager.castContext?.sessionManager?.currentCastSession
          ?.takeIf { it.remoteMediaClient != null }
          ?.remoteMediaClient?.idleReason == MediaStatus.IDLE_REASON_FINISHED
        // Only a remote playback that went idle because it finished gets past this point;
        // buffering, pausing and other state changes return here.
        if (!isPlaybackEnded) return

        castManager.endCurrentCastSessionWhenCasting()
        endVideoCardController.onSequenceFinished()
        playerViewBinder.onCastDestroyed()

        // Rewinds the local player and leaves it paused, so after casting ends, local playback
        // starts over only when play is requested again.
        player.seekTo(0L)
        player.playWhenReady = false
      }
    })
  }

  override fun onPreviewFragmentViewCreated(
    fragment: Fragment,
    view: PlayerView?,
    card: VideoPlayerFacade.EndVideoCard?,
    startPlaying: Boolean,
  ) {
    fragment.viewLifecycleOwner.lifecycle.addObserver(
      LifecycleEventObserver { _, event ->
        when (event) {
          Lifecycle.Event.ON_RESUME -> onPreviewFragmentResumed()
          Lifecycle.Event.ON_PAUSE -> onPreviewFragmentPaused()
          Lifecycle.Event.ON_DESTROY -> onPreviewFragmentViewDestroyed()
          else -> Unit
        }
      }
    )
    // In full-screen-only mode the preview shows no player and the view must be null. In any other
    // mode a null view makes requireNotNull throw IllegalArgumentException.
    if (fullScreenOnly) {
      require(view == null) { "Player view must be null in $fullScreenMode mode." }
    } else {
      requireNotNull(view) { "Player view can not be null in $fullScreenMode mode." }
      setupFullScreenToggle(view, fragment, startPlaying)
      playerViewBinder.onSmallViewCreated(PlayerOwnerImpl(view))
      operatorViewBinder.onPreviewViewCreated(view)
      // The end card is set up only when a card is passed, and only outside full-screen-only mode.
      card?.let { endVideoCardController.setup(fragment, view, it) }
    }
  }

  private fun setupFullScreenToggle(view: PlayerView, fragment: Fragment, startPlaying: Boolean) {
    view.controlsBinding.fullScreen.setOnClickListener { openFullScreen(fragment, startPlaying) }
  }

  override fun openFullScreen(fragment: Fragment, startPlaying: Boolean) {
    val intent = BaseFullScreenVideoActivity.fullScreenActivityIntent(
      fragment.requireContext(),
      scope,
      fullScreenMode,
      controlsMode,
      startPlaying,
    ) ?: return
    // When the intent builder returns null, the return above means no activity is started.
    fragment.startActivity(intent)
  }

  private fun onPreviewFragmentResumed() {
    playbackStateMachine.enterSmallScreen()
  }

  private fun onPreviewFragmentPaused() {
    playbackStateMachine.exitSmallScreen()
  }

  private fun onPreviewFragmentViewDestroyed() {
    playerViewBinder.onSmallScreenDestroyed()
    operatorViewBinder.onPreviewViewDestroyed()
    // The player is released only after both binders have let go of the preview view.
    player.release()
  }

  /**
   * Mirrors the preview path for the full-screen activity, except that its destroy handler only
   * unbinds the views; the player is released only on the preview's destroy path.
   */
  override fun onVideoActivityCreated(activity: BaseFullScreenVideoActivity<*>, playerView: PlayerView) {
    activity.lifecycle.addObserver(
      LifecycleEventObserver { _, event ->
        when (event) {
          Lifecycle.Event.ON_RESUME -> onVideoActivityResumed()
          Lifecycle.Event.ON_PAUSE -> onVideoActivityPaused()
          Lifecycle.Event.ON_DESTROY -> onVideoActivityDestroyed()
          else -> Unit
        }
      }
    )
    playerViewBinder.onFullScreenCreated(PlayerOwnerImpl(playerView))
    operatorViewBinder.onFullScreenViewCreated(playerView)
  }

  private fun onVideoActivityResumed() {
    playbackStateMachine.enterFullScreen()
  }

  private fun onVideoActivityPaused() {
    playbackStateMachine.exitFullScreen()
  }

  private fun onVideoActivityDestroyed() {
    playerViewBinder.onFullScreenDestroyed()
    operatorViewBinder.onFullScreenViewDestroyed()
  }

}
