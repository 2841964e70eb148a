/*
 * Parses a JSON payload string and dispatches on its operation field, either posting a
 * store-section event on the main model or calling a wrapper navigation callback; unmatched
 * operations do nothing.
 */
package com.valnezo.pnp.ui.main.compose

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.store.callsVideocalls.CallStoreType
import kotlinx.coroutines.delay
import org.json.JSONObject

private suspend fun handleOneSignalOperation(
    extraPayload: String,
    wrapperCallbacks: MainScreenWrapperCallbacks,
    mainModel: MainActivityViewModel
) {
    // JSONObject throws on malformed text, and runCatching turns that into null, so the function
    // returns silently.
    val payloadJson = runCatching { JSONObject(extraPayload) }.getOrNull() ?: return
    // optString does not throw on a missing key, so a payload without operation falls through the
    // when.
    val operation = payloadJson.optString("operation")
    val params = payloadJson.optString("param")
    when (operation) {
        "goToChristmasEve" -> {
            mainModel.showStoreSection.postEvent(StartDestination.VideoStore(null))
            // Waits one second after requesting the video store before posting the filter event.
            delay(1000)
            mainModel.applyChristmasEveFilter.postEvent()
        }

        "goToStories" -> {
            mainModel.showStoreSection.postEvent(StartDestination.BedTimeAiStory())
        }

        "goToVideoStore" -> {
            mainModel.showStoreSection.postEvent(StartDestination.VideoStore(null))
        }

        "goToCallStore" -> {
            mainModel.showStoreSection.postEvent(StartDestination.CallStore(null, CallStoreType.CALL))
        }

        "openCart" -> {
            MainActivity.onPurchaseFinishedAnalytics.setScreenName("MainParentFragment.openCart")
            // Only this operation reads params, which is used as the product id.
            wrapperCallbacks.openCart(PnpProductId(params))
        }
        "goToPremiumTab","goToPremium","goToPreseason" -> {
            delay(1000)
            wrapperCallbacks.navigateToPremium()
        }
        "goToReferal" -> {
            delay(1000)
            wrapperCallbacks.navigateToRefer5Friends()
        }
    }
}
