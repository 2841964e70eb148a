/*
 * Loads the asset URLs and the bedtime-call scenario ids once, in a coroutine started at
 * construction. It then publishes them in a single ChpBedtimeCallViewState update. Observers read
 * that state through the flow returned by observeState, backed by the shared state store.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.ReadChpBedtimeScenarioId
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ChpBedtimeCallViewModel(
    cachingGetAssetUrls: CachingGetAssetUrls,
    readChpBedtimeScenarioId: ReadChpBedtimeScenarioId,
    coroutineScope: CoroutineScope? = null
) : BaseViewModel(coroutineScope), StateEmitter<ChpBedtimeCallViewState> {

    /**
     * Starts from the default state, with every field null, until the init coroutine writes.
     */
    private val stateStore = StateStore(ChpBedtimeCallViewState())

    init {
        // The two reads run one after the other in one launch, so the state is set only once,
        // after both have returned.
        scope.launch {
            val assetUrls = cachingGetAssetUrls()
            val scenario = readChpBedtimeScenarioId()

            // With no scenario config, asset URLs are still published and both ids are set to
            // null.
            if (scenario != null) {
                stateStore.setState {
                    copy(
                        assetsUrls = assetUrls,
                        singleScenarioId = ScenarioId(scenario.chpBedtimeCallScenarioId.toInt()),
                        multiScenarioId = ScenarioId(scenario.chpBedtimeCallMultiScenarioId.toInt())
                    )
                }
            } else {
                stateStore.setState {
                    copy(
                        assetsUrls = assetUrls,
                        singleScenarioId = null,
                        multiScenarioId = null
                    )
                }

            }

        }
    }

    override fun observeState(): Flow<ChpBedtimeCallViewState> = stateStore.observe()

}
