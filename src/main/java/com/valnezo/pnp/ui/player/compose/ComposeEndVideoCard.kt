package com.valnezo.pnp.ui.player.compose

import androidx.compose.runtime.MutableState
import com.valnezo.pnp.video.VideoPlayerFacade

/**
 * End-of-playback card state holder. Showing or hiding the card also toggles
 * the replay and blur states; the upgrade button is only shown while the card
 * is visible and an upgrade was requested.
 */
class ComposeEndVideoCard(
    private val _isVisible: MutableState<Boolean>,
    private val _showUpgradeButton: MutableState<Boolean>,
    private val _isReplayVisible: MutableState<Boolean>,
    private val _isBlurVisible: MutableState<Boolean>,
) : VideoPlayerFacade.EndVideoCard {

    /**
     * Keeps the requested upgrade flag even while the card is hidden, so showing the card later
     * brings the button back.
     */
    private var _showUpgrade = false

    override var isVisible: Boolean
        get() = _isVisible.value
        set(value) {
            _isVisible.value = value
            _isReplayVisible.value = value
            _isBlurVisible.value = value
            _showUpgradeButton.value = value && _showUpgrade
        }

    var showUpgradeButton: Boolean
        get() = _showUpgrade
        set(value) {
            _showUpgrade = value
            // Requesting an upgrade while the card is hidden only stores the flag and leaves the
            // button hidden.
            _showUpgradeButton.value = (isVisible && value)
        }
}
