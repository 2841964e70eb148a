/*
 * Registers the flattening-metrics dependencies in a Koin module, gated by one flag that returns
 * false, so the store is in-memory. Capabilities, duration probe and clock are factories built per
 * lookup; the store, history and collector are singletons, so history shares one store instance.
 */
package com.valnezo.pnp.ui.player.worker.metrics

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * Single-source gate for the whole measurement feature.
 */
public fun isFlatteningMetricsEnabled(): Boolean = false

public fun Module.registerFlatteningMetrics() {
    factory<DeviceRenderCapabilities> { AndroidDeviceRenderCapabilities(androidContext()) }
    factory<MediaDurationProbe> { AndroidMediaDurationProbe() }
    factory<MetricsClock> { SystemMetricsClock() }

    // Persistent store only when the feature is enabled; otherwise in-memory.
    single<FlatteningMetricsStore> {
        val enabled = isFlatteningMetricsEnabled()
        if (enabled) SharedPrefsFlatteningMetricsStore(androidContext())
        else InMemoryFlatteningMetricsStore()
    }
    single { FlatteningMetricsHistory(get<FlatteningMetricsStore>()) }
    single {
        // Four arguments are resolved by type from this module, plus the flag.
        FlatteningMetricsCollector(
            get(), get(), get(), get(),
            isFlatteningMetricsEnabled(),
        )
    }
}
