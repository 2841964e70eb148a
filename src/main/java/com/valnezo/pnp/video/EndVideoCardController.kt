/*
 * Shows an end card over the player once a sequence finishes and hides it again when playback
 * starts. The finished flag lives in the controller. The player view and card are attached through
 * setup and dropped when the fragment's view is destroyed, so a recreated view shows the card
 * again if the sequence had already finished.
 */
package com.valnezo.pnp.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.ExoPlayer
import com.valnezo.pnp.video.operator.addOnPlayListener

class EndVideoCardController(exoPlayer: ExoPlayer) : OnSequenceFinishedListener {

    private var isFinished: Boolean = false
    private var player: PlayerView? = null
    private var card: VideoPlayerFacade.EndVideoCard? = null

    override fun onSequenceFinished() {
        // Remembered so that a view attached later through setup still shows the card.
        isFinished = true
        showCard()
    }

    init {
        exoPlayer.addOnPlayListener {
            isFinished = false
            hideCard()
        }
    }

    private fun hideCard() {
        player?.run {
            useController = true
        }
        card?.run {
            isVisible = false
        }
    }

    private fun showCard() {
        player?.run {
            // The player's controller is off while the card shows and comes back on in hideCard.
            useController = false
        }
        card?.run {
            isVisible = true
        }
    }

    fun setup(fragment: Fragment, playerView: PlayerView, endVideoCard: VideoPlayerFacade.EndVideoCard) {
        this.player = playerView
        this.card = endVideoCard
        if (isFinished) {
            showCard()
        }

        // Clearing the references stops the controller from touching views after they are
        // destroyed.
        fragment.runOnViewDestroyed {
            this.player = null
            this.card = null
        }
    }

    // Invokes the action once the fragment's view lifecycle reaches ON_DESTROY
    private fun Fragment.runOnViewDestroyed(action: () -> Unit) {
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                action()
            }
        })
    }

}
