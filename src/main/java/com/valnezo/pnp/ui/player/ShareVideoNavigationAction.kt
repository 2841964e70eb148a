/*
 * Tags the share, then opens the share dialog with the recipient name, the share URL, a recipient
 * variant of that URL, and the perso and scenario ids.
 */
package com.valnezo.pnp.ui.player

import com.valnezo.pnp.data.perso.VideoPersoDto
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getPersoId
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getScenarioId

internal class ShareVideoNavigationAction(private val fragment: VideoPlayerFragment) : () -> Unit {
    override fun invoke() {
        // Scenario 213 gets an extra tag before the common social-share tag.
        if (fragment.getScenarioId().value == 213) {
            fragment.mainModel.setUserTag("sharedGrownUpVideo")
        }
        fragment.mainModel.setUserTag("sharedVideoOnSocial")
        val persoDto = fragment.persoDto
        fragment.apply {
            // Both casts need shareUrl to be Sharing.Possible, or a ClassCastException is thrown.
            // Every "player" in the URL becomes "player-recipient", so /player/x turns into
            // /player-recipient/x.
            ShareVideoDialog.navigate(
                this,
                persoDto.recipientName.value,
                (shareUrl as VideoPersoDto.Sharing.Possible).url.value,
                (shareUrl as VideoPersoDto.Sharing.Possible).url.value.replace(
                    "player",
                    "player-recipient"
                ),
                this.getPersoId(),
                this.getScenarioId()
            )
        }
    }
}
