/*
 * Extends StyledPlayerView with percentage-based touch hotspots, helpers that hide individual
 * controls, and play/pause visibility driven by a full-screen state flow. An inner Player.Listener
 * stays registered on whichever player is set. It shows or hides the duration, progress and
 * position controls as playback starts and stops, and it passes play-when-ready changes to a
 * TransparencyDelegate. Attaching to a window (re)creates a main-thread coroutine scope and starts
 * collecting isFullScreenMode. Detaching removes the listener and cancels that scope. A touch
 * inside a registered hotspot is consumed, and its callback's result decides whether the click may
 * also toggle the controller.
 */
package com.valnezo.pnp.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.valnezo.pnp.X
import com.valnezo.pnp.Y
import com.valnezo.pnp.video.databinding.ViewHeroBannerControlsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.roundToInt

class PlayerView(context: Context, attrs: AttributeSet?) : StyledPlayerView(context, attrs) {
    /**
     * Zero alpha keeps the view's layout space while making it invisible, and clearing the click,
     * focus and enabled flags stops it from taking input; enable reverses every flag.
     */
    private fun disable(view: View) {
        view.alpha = 0f
        view.isClickable = false
        view.isFocusable = false
        view.isFocusableInTouchMode = false
        view.isEnabled = false
    }

    private fun enable(view: View) {
        view.alpha = 1f
        view.isClickable = true
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.isEnabled = true
    }

    /**
     * Only has an effect in full-screen mode, where setPlayPauseVisibility reads it; both
     * control-hiding methods set it to true.
     */
    var shouldHidePlayPause = false

    internal fun setPlayPauseVisibility(isFullScreenMode: Boolean) {
        with(controlsBinding) {
            if (isFullScreenMode && shouldHidePlayPause) {
                disable(exoPlayPause)
            } else {
                enable(exoPlayPause)
            }
        }
    }
    private val listener = VisibilityChangingListener()

    /**
     * Superclass construction runs before this initializer, so videoSurfaceView already holds the
     * surface created by StyledPlayerView.
     */
    private val transparencyDelegate = TransparencyDelegate(context, attrs, videoSurfaceView)

    /**
     * Uses the main dispatcher so collected flow values touch views on the UI thread; a cancelled
     * scope is replaced in onAttachedToWindow.
     */
    private var scope = CoroutineScope(Job() + Dispatchers.Main)

    fun useMinimalControls() {
        with(controlsBinding) {
            shouldHidePlayPause = true
            disable(exoDuration)
            disable(exoProgress)
            disable(exoPosition)
            disable(fullScreen)
        }
    }

    /**
     * Unlike useMinimalControls, this disables the full-screen button only when the argument is
     * exactly true; null and false leave it as it is.
     */
    fun hideAllControls(showHideFullScreen: Boolean? = null) {
        with(controlsBinding) {
            shouldHidePlayPause = true
            disable(exoDuration)
            disable(exoProgress)
            disable(exoPosition)
            if (showHideFullScreen == true) disable(fullScreen)
        }
    }

    /**
     * The collector subscribes to the flow instance present at attach time, so assigning a new
     * flow here is not observed until the next attach.
     */
    var isFullScreenMode = MutableStateFlow(false)

    val controlsBinding = ViewHeroBannerControlsBinding
        .bind(findViewById(R.id.controllerContainer))

    inner class VisibilityChangingListener : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            transparencyDelegate.onPlayerStateChanged(playWhenReady)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            with(controlsBinding) {
                // Duration uses isInvisible and keeps its space, while progress and position use
                // isVisible and become GONE; for example, isPlaying=true hides duration and shows
                // the other two, and false does the reverse.
                exoDuration.isInvisible = isPlaying
                exoProgress.isVisible = isPlaying
                exoPosition.isVisible = isPlaying
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // mutableMapOf keeps insertion order, so the earliest registered hotspot that contains the
        // point wins; touches outside every hotspot get the default behaviour.
        val listener = hotspotClickedListeners.getMatchingOrNull(event) ?: return super.onTouchEvent(event)

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouching = true
                true
            }
            // An up event counts only after a down event inside a hotspot; otherwise it is
            // reported as unhandled.
            MotionEvent.ACTION_UP -> if (isTouching) {
                isTouching = false
                // A callback result of true clicks with hide-on-touch disabled, so a visible
                // controller is not hidden; false performs an ordinary click.
                if (listener()) performClickWithoutTogglingController() else performClick()
                true
            } else false
            else -> super.onTouchEvent(event)
        }
    }

    private var isTouching = false

    private fun performClickWithoutTogglingController() {
        setControllerHideOnTouch(false)
        performClick()
        setControllerHideOnTouch(true)
    }

    /**
     * filter evaluates every predicate before firstOrNull picks one, so each hotspot test runs on
     * every touch event.
     */
    private fun Map<(MotionEvent) -> Boolean, () -> Boolean>.getMatchingOrNull(event: MotionEvent): (() -> Boolean)? {
        return filter { it.key(event) }.values.firstOrNull()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A scope cancelled by a previous detach can no longer launch, so a new one is built.
        if (!scope.isActive) scope = CoroutineScope(Job() + Dispatchers.Main)
        addVisibilityChangingListener()
        // StateFlow emits its current value at once, so the play/pause state is applied
        // immediately on each attach.
        onPlayPauseVisibilityChange()
    }

    private fun onPlayPauseVisibilityChange() {
        scope.launch {
            isFullScreenMode.collect { setPlayPauseVisibility(it) }
        }
    }

    override fun setPlayer(player: Player?) {
        // The listener is removed from the outgoing player first, so that player's events no
        // longer change this view's controls.
        this.player?.removeListener(listener)
        super.setPlayer(player)
        addVisibilityChangingListener()
    }

    override fun setVisibility(visibility: Int) {
        val surface = videoSurfaceView
        if (surface == null) {
            super.setVisibility(visibility)
            return
        }
        // The superclass call can change the surface's visibility, so the surface's previous value
        // is saved and restored afterwards.
        val original = surface.visibility
        super.setVisibility(visibility)
        surface.visibility = original
    }

    override fun onDetachedFromWindow() {
        player?.removeListener(listener)
        // Cancelling the scope ends the full-screen collector; onAttachedToWindow starts a fresh
        // one.
        scope.cancel()
        super.onDetachedFromWindow()
    }

    private fun addVisibilityChangingListener() {
        player?.addListener(listener)
    }

    private val hotspotClickedListeners: MutableMap<(MotionEvent) -> Boolean, () -> Boolean> = mutableMapOf()

    fun setOnHotSpotClickedListener(
        left: X,
        top: Y,
        right: X,
        bottom: Y,
        listener: () -> Boolean,
    ) {
        // Touch position is compared as a percentage of the view size; an unmeasured view never matches.
        val isInHotspot: (MotionEvent) -> Boolean = hotspot@{ motionEvent ->
            val viewWidth = measuredWidth
            // Example: width 1080 and x 540 give 50.0, which rounds to 50 and matches bounds whose
            // percent values are 40 and 60; both ends are inclusive.
            val xPercent = motionEvent.x / viewWidth * 100
            if (xPercent.isNaN()) return@hotspot false
            val xPosition = xPercent.roundToInt()
            val isThumbX = left.percent <= xPosition && xPosition <= right.percent

            val viewHeight = measuredHeight
            val yPercent = motionEvent.y / viewHeight * 100
            if (yPercent.isNaN()) return@hotspot false
            val yPosition = yPercent.roundToInt()
            val isThumbY = top.percent <= yPosition && yPosition <= bottom.percent

            isThumbX && isThumbY
        }
        // Each call creates a new lambda, and lambdas compare by identity, so registering
        // identical bounds again adds another entry rather than replacing the old one.
        hotspotClickedListeners[isInHotspot] = listener
    }
}
