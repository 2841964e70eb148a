/*
 * Runs a startup load once per saved-state lifetime of MainActivity: it refreshes configuration,
 * asset URLs and info messages through inParallel, then reads the user mode. A boolean completion
 * flag is written into the activity's SavedStateRegistry and read back on construction, so a
 * recreated activity does not load again. The loader must be built after the registry has restored
 * its state, and only once per activity, because the registry rejects a second provider under the
 * same key.
 */
package com.valnezo.pnp.ui.main

import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import com.valnezo.pnp.inParallel
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.UpdateConfig
import com.valnezo.pnp.data.messages.CachingGetInfoMessages
import com.valnezo.pnp.data.perso.ReadUserMode
import com.valnezo.pnp.data.perso.UserMode
import org.koin.android.ext.android.getKoin

class ConfigurationLoader private constructor(
    registry: SavedStateRegistry,
    private val updateConfig: UpdateConfig,
    private val getAssetUrls: CachingGetAssetUrls,
    private val getInfoMessages: CachingGetInfoMessages,
    private val readUserMode: ReadUserMode,
    private val analyticsFacade: AnalyticsFacade,
) {
    /**
     * All five dependencies come from the activity's Koin container, so each must be registered
     * there.
     */
    constructor(activity: MainActivity) : this(
        activity.savedStateRegistry,
        activity.getKoin().get<UpdateConfig>(),
        activity.getKoin().get<CachingGetAssetUrls>(),
        activity.getKoin().get<CachingGetInfoMessages>(),
        activity.getKoin().get<ReadUserMode>(),
        activity.getKoin().get<AnalyticsFacade>(),
    )

    private companion object {
        private const val KEY_MAIN_CONFIGURATION_LOADER =
            "MainConfigurationLoader::SavedStateProvider"
        private const val STATE_MAIN_CONFIGURATION_LOADER = "KEY_MAIN_CONFIGURATION_LOADER"
    }

    private var hasConfigurationLoaded: Boolean = false

    /**
     * The provider lambda reads the flag when state is saved, not now. On a first launch the
     * restored bundle is null and the flag stays false.
     */
    init {
        registry.registerSavedStateProvider(KEY_MAIN_CONFIGURATION_LOADER) {
            bundleOf(STATE_MAIN_CONFIGURATION_LOADER to hasConfigurationLoaded)
        }
        val restoredState = registry.consumeRestoredStateForKey(KEY_MAIN_CONFIGURATION_LOADER)
        restoredState?.let {
            hasConfigurationLoaded = it.getBoolean(STATE_MAIN_CONFIGURATION_LOADER)
        }
    }

    // Returns null when the configuration was already loaded earlier.
    suspend fun loadConfiguration(): UserMode? {
        if (hasConfigurationLoaded) return null
        inParallel(
            updateConfig::invoke,
            getAssetUrls::invoke,
            getInfoMessages::invoke)
        // The flag is set only after inParallel returns, so an exception leaves it false and the
        // next call retries.
        hasConfigurationLoaded = true
        return readUserMode()
    }

}
