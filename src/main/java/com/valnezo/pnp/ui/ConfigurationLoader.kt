package com.valnezo.pnp.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.UpdateConfig
import com.valnezo.pnp.data.messages.CachingGetInfoMessages
import com.valnezo.pnp.data.perso.ReadUserMode
import com.valnezo.pnp.data.perso.UserMode
import com.valnezo.pnp.inParallel
import org.koin.android.ext.android.getKoin

/**
 * Like the name implies, this class is responsible for loading
 * the configuration of the app. It only loads it once; the loaded state is kept in the saved state.
 * The returned mode is the user mode read after loading.
 */
class ConfigurationLoader private constructor(
    registry: SavedStateRegistry,
    private val updateConfig: UpdateConfig,
    private val getAssetUrls: CachingGetAssetUrls,
    private val getInfoMessages: CachingGetInfoMessages,
    private val readUserMode: ReadUserMode,
    private val analyticsFacade: AnalyticsFacade,

    ) {

    constructor(activity: MainActivity) : this(
        activity.savedStateRegistry,
        activity.getKoin().get(),
        activity.getKoin().get(),
        activity.getKoin().get(),
        activity.getKoin().get(),
        activity.getKoin().get(),
    )

    private var hasConfigurationLoaded = false

    //Logic to restore state after killing the app
    //Saves the configuration loader state (if configuration has loaded or not).
    init {
        // This key must match the one consumed below. Registering the same key twice throws, so
        // each registry gets one loader.
        registry.registerSavedStateProvider(
            "MainConfigurationLoader::SavedStateProvider",
            object : SavedStateRegistry.SavedStateProvider {
                override fun saveState(): Bundle = bundleOf(KEY to hasConfigurationLoaded)
            }
        )

        // This is null on a fresh start. After process death it restores the flag, so loading is
        // not repeated.
        val bundle = registry.consumeRestoredStateForKey("MainConfigurationLoader::SavedStateProvider")
        if (bundle != null) hasConfigurationLoaded = bundle.getBoolean(KEY)
    }

    /**
     * If any parallel load throws, the flag stays false and the next call loads everything again.
     */
    suspend fun loadConfiguration(): UserMode? {
        // Null means nothing was loaded on this call, not that there is no user mode.
        if (hasConfigurationLoaded) return null

        //This styles of calls launches all loading calls in parallel.
        inParallel(
            {
                /*
                Updates the app configuration and sets the currency it returns
                 */
                analyticsFacade.setCurrency(
                    updateConfig()
                )
            },
            { getAssetUrls() },
            { getInfoMessages() },
        )

        //Once loaded, the configuration is not loaded again
        hasConfigurationLoaded = true
        // Read only after all three loads have finished.
        return readUserMode()
    }


    companion object {
        private const val KEY: String = "KEY_MAIN_CONFIGURATION_LOADER"
    }

}
