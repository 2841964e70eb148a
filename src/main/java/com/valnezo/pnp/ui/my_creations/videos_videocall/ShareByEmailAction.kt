/*
 * Email share callback: reads the scenario id, sets the user tag on the shared main model, then
 * passes the perso id and scenario id from MyCreationFlowNavigation to its email share flow.
 */
package com.valnezo.pnp.ui.my_creations.videos_videocall

import com.valnezo.pnp.ui.my_creations.MyCreationFlowNavigation

class ShareByEmailAction(
    private val fragment: VideoPlayerFragment,
) : () -> Unit {


    override fun invoke() {
        val scenarioId = MyCreationFlowNavigation.getScenarioId(fragment)
        // Scenario 213 is additionally tagged as a grown-up video share
        if (scenarioId.value == 213) {
            fragment.mainModel.userTag = "sharedGrownUpVideo"
        }
        fragment.mainModel.userTag = "sharedVideoOnSocial"
        MyCreationFlowNavigation.shareByEmail(
            fragment,
            MyCreationFlowNavigation.getPersoId(fragment),
            MyCreationFlowNavigation.getScenarioId(fragment)
        )
    }
}
