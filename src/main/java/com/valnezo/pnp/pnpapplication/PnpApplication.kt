package com.valnezo.pnp.pnpapplication

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The program's start: checks the build's configuration, then starts Koin with the app's modules.
 */
class PnpApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        StartupConfigurationValidator.validate()
        startKoin {
            androidContext(this@PnpApplication)
            modules(emptyList())
        }
    }
}
