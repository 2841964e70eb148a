/*
 * Launches the asset URL fetch on the view model's scope and posts only the narrow trial-over
 * background URL as an event for the dialog's banner. If the returned map lacks that key, nothing
 * is posted.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.data.assets.GetAssetsUrls
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrialOverViewModel(
    private val getAssetUrls: GetAssetsUrls,
    scope: CoroutineScope? = null
) :
    BaseViewModel(scope) {

    val imageUrl: EventBus<ImageUrl> = EventBus()

    fun getAssetsUrls() {
        scope.launch {
            val result = getAssetUrls()
            result["upsell_trial_over_background_narrow"]?.let { imageUrl.postEvent(it) }
        }
    }
}
