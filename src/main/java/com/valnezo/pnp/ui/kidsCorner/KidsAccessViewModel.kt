/*
 * Feeds the kids access screen through two event buses. One carries a one-time asset URL lookup
 * and the other a continuous access-state stream. Each public call launches a coroutine on the
 * base scope and posts what it gets to its bus.
 */
package com.valnezo.pnp.ui.kidsCorner

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.perso.ObserveKidsCornerAccess
import com.valnezo.pnp.data.perso.ObserveKidsCornerAccess.Access
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class KidsAccessViewModel
    (
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val observeKidsCornerAccess: ObserveKidsCornerAccess,
    scope: CoroutineScope? = null
) : BaseViewModel(scope) {

    val assets = EventBus<AssetUrls>()
    val kidsCornerAccess = EventBus<Access>()

    // Holds the running access collection so that a later call can replace it.
    private var kidsCornerAccessJob: Job? = null

    fun getCachingAssetsUrls() {
        scope.launch {
            assets.postEvent(cachingGetAssetUrls())
        }
    }

    fun observeKidsCornerAccess() {
        // Cancelling first leaves one collector after repeated calls, so each access change is not
        // posted twice.
        kidsCornerAccessJob?.cancel()
        kidsCornerAccessJob = scope.launch {
            // The use case property shares this function's name, so it is invoked explicitly
            observeKidsCornerAccess.invoke().distinctUntilChanged().collect {
                kidsCornerAccess.postEvent(it)
            }
        }
    }
}
