package com.valnezo.pnp.services

import com.valnezo.pnp.analytics.AnalyticsConsent
import com.valnezo.pnp.logging.TimberGrpcLogger
import com.valnezo.pnp.network.GrpcLogger
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The app-wide services: gRPC call logging into Timber and the analytics consent (the analytics
 * facade itself is bound by viewModelModule).
 */
val servicesModule = module {
    single<GrpcLogger> { TimberGrpcLogger() }
    single { AnalyticsConsent.create(androidContext()) }
}
