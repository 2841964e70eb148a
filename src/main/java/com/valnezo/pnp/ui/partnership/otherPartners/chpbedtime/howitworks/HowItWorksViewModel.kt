/*
 * Loads asset URLs when the view model is built and publishes them as screen state: the init
 * coroutine fetches them into the store, and observeState returns that store's flow.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.howitworks

import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class HowItWorksViewModel(
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    coroutineScope: CoroutineScope? = null,
) : BaseViewModel(
    scope = coroutineScope
), StateEmitter<HowItWorksViewState> {

    /**
     * Starts from the default state, so collectors see null assets until the load in init
     * finishes.
     */
    private val stateStore = StateStore(HowItWorksViewState())

    init {
        scope.launch {
            val assets = cachingGetAssetUrls()
            stateStore.setState { copy(assets = assets) }
        }
    }

    override fun observeState(): Flow<HowItWorksViewState> = stateStore.observe()
}
