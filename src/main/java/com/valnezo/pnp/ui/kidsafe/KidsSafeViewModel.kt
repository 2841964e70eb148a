/*
 * Loads asset URLs, the current language and the login age limit once per instance in a coroutine,
 * then stores them in one state update that observeState exposes as a flow.
 */
package com.valnezo.pnp.ui.kidsafe

import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.ReadLoginAgeLimit
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class KidsSafeViewModel(
    cachingGetAssetUrls: CachingGetAssetUrls,
    localeManager: LocaleManager,
    readAgeLoginLimit: ReadLoginAgeLimit,
    coroutineScope: CoroutineScope? = null,
) : BaseViewModel(coroutineScope), StateEmitter<KidsSafeViewState> {

    /**
     * Starts from the default state, so every field is null until the launched load finishes.
     */
    private val stateStore = StateStore(KidsSafeViewState())

    init {
        // The three reads run one after another in the background, so construction does not wait
        // for them.
        scope.launch {
            val urls = cachingGetAssetUrls()
            val language = localeManager.language
            val limit = readAgeLoginLimit()
            // One copy sets all three fields at once, so no update carries only some of them.
            stateStore.setState {
                it.copy(
                    assets = urls,
                    language = language,
                    ageLimit = limit
                )
            }
        }
    }

    override fun observeState(): Flow<KidsSafeViewState> {
        return stateStore.observe()
    }
}
