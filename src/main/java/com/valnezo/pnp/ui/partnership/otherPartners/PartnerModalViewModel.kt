/*
 * Loads the asset URL map for the partner modal, delivers it as events to the dialog, and exposes
 * the current language code.
 */
package com.valnezo.pnp.ui.partnership.otherPartners

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PartnerModalViewModel(
    private val localeManager: LocaleManager,
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    scope: CoroutineScope? = null,
) : BaseViewModel(scope) {
    val assets = EventBus<AssetUrls>()

    fun getCachingAssetsUrls() {
        // Each call launches a new fetch and posts one event with its result, so repeated calls
        // post repeated events.
        scope.launch {
            assets.postEvent(cachingGetAssetUrls())
        }
    }

    /**
     * The getter reads the locale manager on every access.
     */
    val localLanguage: String get() = localeManager.language
}
