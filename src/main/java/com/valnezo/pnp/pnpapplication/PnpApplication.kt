/*
 * Prepares process-wide services at launch in a fixed order. Logging is planted first, then the
 * startup configuration check runs and the Pusher key, notification channels and Firebase App
 * Check are set up. The Koin container starts after those, and the activity callbacks that draw
 * objects from Koin are registered last.
 */
package com.valnezo.pnp.pnpapplication

import android.app.Application
import androidx.work.Configuration
import com.valnezo.pnp.BuildConfig
import com.valnezo.pnp.androidModule
import com.valnezo.pnp.billing.billingModule
import com.valnezo.pnp.domainModule
import com.valnezo.pnp.koinmodules.networkConfigurationModule
import com.valnezo.pnp.koinmodules.viewModelModule
import com.valnezo.pnp.logging.CrashReportingTree
import com.valnezo.pnp.logging.ThrowingOnErrorTree
import com.valnezo.pnp.network.networkModule
import com.valnezo.pnp.notifications.registerNotificationChannels
import com.valnezo.pnp.persistence.persistenceModule
import com.valnezo.pnp.pusher.pusherModule
import com.valnezo.pnp.pusher.setPusherKey
import com.valnezo.pnp.services.initializeFirebaseAppCheck
import com.valnezo.pnp.services.servicesModule
import com.valnezo.pnp.ReplacingChatButtonCallbacks
import com.valnezo.pnp.video.audioPlayerModule
import com.valnezo.pnp.video.videoPlayerModule
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

/**
 * The program's start: checks the build's configuration, then starts Koin with the app's modules.
 */
class PnpApplication : Application(), Configuration.Provider {

    // WorkManager (androidModule's workers) starts on demand with the default settings: no startup
    // provider is declared for it.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Planted before any other step, so logs from the later steps reach the tree; debug builds
        // wrap the crash-reporting tree in ThrowingOnErrorTree.
        Timber.plant(if (BuildConfig.DEBUG) ThrowingOnErrorTree(CrashReportingTree()) else CrashReportingTree())
        // Runs before startKoin, so the check completes before any module is built.
        StartupConfigurationValidator.validate()
        setPusherKey(BuildConfig.PUSHER_KEY)
        registerNotificationChannels()
        initializeFirebaseAppCheck(this)
        // Every module listed here is loaded into one container, which later get() calls resolve
        // from.
        startKoin {
            androidContext(this@PnpApplication)
            modules(listOf(servicesModule, billingModule, pusherModule, networkConfigurationModule, networkModule, androidModule, domainModule, persistenceModule, viewModelModule, videoPlayerModule, audioPlayerModule))
        }
        // Both get() calls resolve their types from the Koin container, so this line must come
        // after startKoin.
        registerActivityLifecycleCallbacks(ReplacingChatButtonCallbacks(this, get(), get()))
    }
}
