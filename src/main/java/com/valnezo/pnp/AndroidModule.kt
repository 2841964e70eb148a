/*
 * Builds the Koin module that binds the app's Android-side implementations: token and preference
 * storage, the SQLDelight driver, download and upload helpers, render workers, push registration
 * and network checks. Each `single` is built once on first request and then shared, while each
 * `factory` builds a new object every time it is resolved, so any state a factory product keeps is
 * never shared. Every `get()` is matched to a constructor parameter by type, so adding a parameter
 * means binding that type here or in another loaded module. The download delegates take runtime
 * values that the caller must supply when it resolves them.
 */
package com.valnezo.pnp

import android.app.DownloadManager
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.savedstate.SavedStateRegistry
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.WorkManager
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.analytics.TrackEvent
import com.valnezo.pnp.analytics.tts.TrackTtsLaunch
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.auth.LoginUser
import com.valnezo.pnp.data.auth.LoginWithSocial
import com.valnezo.pnp.data.auth.SecureTokenStorage
import com.valnezo.pnp.data.configuration.GetCountryCode
import com.valnezo.pnp.data.configuration.GetOneSignalAppId
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.download.GetDownloadStatus
import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.data.flattening.OnDeviceRenderGate
import com.valnezo.pnp.data.gammification.ApplyShareTag
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.gammification.SetUserTags
import com.valnezo.pnp.data.profile.GetUserId
import com.valnezo.pnp.data.profile.IsAnonymousUser
import com.valnezo.pnp.download.CancelDownload
import com.valnezo.pnp.download.DanceAssetsDownloadDelegate
import com.valnezo.pnp.download.DownloadDelegate
import com.valnezo.pnp.download.GetDownloadStatusImpl
import com.valnezo.pnp.download.MultiWayDownloadDelegate
import com.valnezo.pnp.download.SingleDownloadDelegate
import com.valnezo.pnp.download.StartDownload
import com.valnezo.pnp.file.ReadFileInChunks
import com.valnezo.pnp.file.ReadFileInChunksImpl
import com.valnezo.pnp.network.ClientPlatform
import com.valnezo.pnp.network.IsNetworkConnected
import com.valnezo.pnp.network.NetworkConnectivity
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.network.flattening.GetFlatteningRenderCommands
import com.valnezo.pnp.notifications.CancelFcmTokenRegistration
import com.valnezo.pnp.notifications.CancelFcmTokenRegistrationImpl
import com.valnezo.pnp.notifications.GetInstallId
import com.valnezo.pnp.notifications.GetPushToken
import com.valnezo.pnp.notifications.RegisterPushToken
import com.valnezo.pnp.notifications.RegisterPushTokenImpl
import com.valnezo.pnp.notifications.RegisterService
import com.valnezo.pnp.repositories.ConfigRepository
import com.valnezo.pnp.repositories.KinderAgeGateStorage
import com.valnezo.pnp.repositories.ParentalCodeStorage
import com.valnezo.pnp.repositories.ProfileRepository
import com.valnezo.pnp.security.EncryptedTokenStorage
import com.valnezo.pnp.services.createConfirmWithAuthService
import com.valnezo.pnp.services.createGetInstallId
import com.valnezo.pnp.services.createGetPushToken
import com.valnezo.pnp.services.createRegisterService
import com.valnezo.pnp.services.getServiceType
import com.valnezo.pnp.ui.kidsCorner.SharedPreferencesParentalCodeStorage
import com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg.FFmpegStateChangeStatus
import com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg.StartFfmpegWork
import com.valnezo.pnp.ui.kidsCorner.dancingGame.myVideos.MyDanceVideoFileRepository
import com.valnezo.pnp.ui.myCreations.reactionRecorder.StartReactionRender
import com.valnezo.pnp.ui.partnership.kinder.SharedPreferencesKinderAgeGateStorage
import com.valnezo.pnp.ui.player.worker.AndroidOnDeviceRenderGate
import com.valnezo.pnp.ui.player.worker.AndroidRenderStats
import com.valnezo.pnp.ui.player.worker.FallBackToServerRender
import com.valnezo.pnp.ui.player.worker.MeltRuntime
import com.valnezo.pnp.ui.player.worker.RenderCommandExecutor
import com.valnezo.pnp.ui.player.worker.RenderProfile
import com.valnezo.pnp.ui.player.worker.RenderProgressStore
import com.valnezo.pnp.ui.player.worker.StartAwaitedDeviceRender
import com.valnezo.pnp.ui.player.worker.StartULCFFfmpegWorker
import com.valnezo.pnp.ui.player.worker.StartULCFMeltWorker
import com.valnezo.pnp.ui.player.worker.StartUlcfRender
import com.valnezo.pnp.ui.player.worker.UlcRenderRunner
import com.valnezo.pnp.ui.player.worker.metrics.DeviceRenderCapabilities
import com.valnezo.pnp.ui.player.worker.metrics.FlatteningMetricsCollector
import com.valnezo.pnp.ui.player.worker.metrics.UlcfDebugSettings
import com.valnezo.pnp.ui.player.worker.metrics.registerFlatteningMetrics
import com.valnezo.pnp.ui.share.ShareCompletionLogger
import com.valnezo.pnp.upload.GetUploadChunksCount
import com.valnezo.pnp.upload.ObservePendingUploadsState
import com.valnezo.pnp.upload.SharedPreferencesUploadedReactionFileStorage
import com.valnezo.pnp.upload.StartUploadingVideo
import com.valnezo.pnp.upload.UploadStateChangeEventBus
import com.valnezo.pnp.upload.UploadedReactionFileStorage
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val androidModule = module {
    // Consumers must ask for this `File` with the same `named("httpCacheDir")` qualifier, because
    // a plain `File` request would not match it. Building a `File` does not create the directory
    // on disk.
    single(named("httpCacheDir")) { File(androidContext().cacheDir, "http_cache") }

    // As a `single`, every consumer of `SecureTokenStorage` shares one `EncryptedTokenStorage`
    // built from the application context.
    single<SecureTokenStorage> { EncryptedTokenStorage(androidContext()) }

    // Being a `factory`, each resolution opens a new driver on `main.db`, so code that needs one
    // shared connection has to keep the driver it was given. `Database.Schema` is passed twice:
    // once for the driver and once for the callback, which uses it to create or upgrade the file.
    factory<SqlDriver> {
        AndroidSqliteDriver(
            schema = Database.Schema,
            context = androidContext(),
            name = "main.db",
            callback = object : AndroidSqliteDriver.Callback(Database.Schema) {
                override fun onOpen(db: SupportSQLiteDatabase) {
                    db.execSQL("PRAGMA foreign_keys=ON;")
                }
            }
        )
    }

    factory<ReadFileInChunks> {
         ReadFileInChunksImpl(androidContext())
    }

    factory {
        GetUploadChunksCount(androidContext())
    }

    // `getSystemService` can return null. The elvis throw makes the failure happen when the object
    // is resolved, instead of injecting a null `DownloadManager`.
    factory {
        ContextCompat.getSystemService(
            androidContext(),
            DownloadManager::class.java
        ) ?: throw IllegalArgumentException("DownloadManager not available")
    }
    factory<GetDownloadStatus> {
        GetDownloadStatusImpl(get())
    }
    factory<StartDownload> {
        StartDownload(get(), get())
    }
    // `WorkManager.getInstance` returns the process-wide instance, so making this a `factory` does
    // not create more than one WorkManager.
    factory {
        WorkManager.getInstance(androidContext())
    }
    factory { StartUploadingVideo(get(), get()) }

    single<UploadedReactionFileStorage> { SharedPreferencesUploadedReactionFileStorage(androidContext()) }

    // The parental code and the Kinder age gate live in the app's preferences file.
    single<ParentalCodeStorage> {
        SharedPreferencesParentalCodeStorage(androidContext().getSharedPreferences(APP_PREFERENCES_FILE, Context.MODE_PRIVATE))
    }
    // Both stores open the same preferences file, so their keys share one namespace and must not
    // collide.
    single<KinderAgeGateStorage> {
        SharedPreferencesKinderAgeGateStorage(androidContext().getSharedPreferences(APP_PREFERENCES_FILE, Context.MODE_PRIVATE))
    }

    factory { StartFfmpegWork(get(), androidContext(), get()) }

    factory {
        MyDanceVideoFileRepository(androidContext())
    }

    factory { StartULCFFfmpegWorker(get(), androidContext(), get()) }

    factory { StartULCFMeltWorker(get(), androidContext(), get(), get(), get()) }

    factory {
        RenderCommandExecutor(get(), get())
    }

    factory {
        UlcRenderRunner(get(), get(), get())
    }

    // A `single`, so every resolver sees the same `RenderProgressStore`. Progress written by one
    // component is therefore visible to the others.
    single {
        RenderProgressStore()
    }

    factory<AndroidRenderStats> {
        AndroidRenderStats(get())
    }

    factory {
        FallBackToServerRender(get())
    }

    factory { StartUlcfRender(get(), get(), get(), get()) }

    factory<StartAwaitedDeviceRender> {
        // All seven arguments are resolved by their parameter types. If two parameters ever share
        // a type, both would receive the same binding.
        StartAwaitedDeviceRender(get(), get(), get(), get(), get(), get(), get())
    }

    factory { RenderProfile(androidContext()) }
    factory { UlcfDebugSettings(androidContext()) }
    // Because this is a `single`, the gate keeps the two dependencies it was given on first
    // creation for as long as the app runs.
    single<OnDeviceRenderGate> { AndroidOnDeviceRenderGate(androidContext(), get(), get()) }

    single { StartReactionRender(get()) }
    single { ApplyShareTag(get(), get(), get()) }

    factory { ShareCompletionLogger(get(), get()) }

    single { MeltRuntime(androidContext()) }
    factory<GetPushToken> {
        createGetPushToken(get())
    }
    factory<RegisterService> {
        createRegisterService()
    }
    factory<RegisterPushToken> {
        RegisterPushTokenImpl(
            androidContext(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory<CancelFcmTokenRegistration> {
        CancelFcmTokenRegistrationImpl(get())
    }
    single<GetInstallId> {
        createGetInstallId(androidContext())
    }
    // These extension calls run while the module is being built and add their own definitions to
    // it, so they must stay inside this block.
    with(UploadStateChangeEventBus) { registerUploadStateChangeEventBus() }
    with(FFmpegStateChangeStatus) { registerFfmpegStateCHangeStatus() }
    // Adds the flattening-metrics definitions to this module in the same way as the two calls
    // above.
    registerFlatteningMetrics()
    factory{
        ObservePendingUploadsState(get(), get())
    }
    factory { CancelDownload(get()) }
    // Koin destructures the parameters by position. A caller must pass `parametersOf(registry,
    // url)` in exactly this order and with these types, or resolution fails.
    factory {
        (registry: SavedStateRegistry, url: VideoUrl) ->
        DownloadDelegate(
            get(),
            get(),
            get(),
            registry,
            url
        )
    }
    // The four `String` parameters are told apart only by position. Swapping two of them in
    // `parametersOf` compiles and resolves without error, but hands the delegate the wrong values.
    factory {
        (registry: SavedStateRegistry, first: String, second: String, third: String, fourth: String) ->
        DanceAssetsDownloadDelegate(
            get(),
            get(),
            get(),
            registry,
            first,
            second,
            third,
            fourth
        )
    }
    // Needs only the `SavedStateRegistry` from the caller; its other three dependencies come from
    // the container.
    factory {
            (registry: SavedStateRegistry) ->
        MultiWayDownloadDelegate(
            get(),
            get(),
            get(),
            registry,
        )
    }

    // Same shape as the multi-way delegate: the caller passes just the registry.
    factory {
            (registry: SavedStateRegistry) ->
        SingleDownloadDelegate(
            get(),
            get(),
            get(),
            registry,
        )
    }
    // Resolved as a new object on every request, unlike `NetworkConnectivity` just below, which is
    // one shared instance.
    factory<IsNetworkConnected> {
        IsNetworkConnectedImpl(androidContext())
    }

    single<NetworkConnectivity> { NetworkConnectivityImpl(androidContext()) }
    factory {
        TrackTtsLaunch(
            get(), get(), get(), get(), get(), get(), get()
        )
    }
    factory {
        // `createConfirmWithAuthService()` is called directly on each resolution rather than
        // looked up through Koin, so every `LoginWithSocial` gets its own service object.
        LoginWithSocial(get(), get(), createConfirmWithAuthService())
    }
    // `getServiceType()` runs on every resolution, and its result is bound under whatever type
    // that function returns.
    factory { getServiceType() }
    factory { UrlMapper(get()) }
}

/** The app's own preferences file, shared by the screens that keep small flags. */
private const val APP_PREFERENCES_FILE = "com.valnezo.pnp.utilPREFERENCE_FILE_KEY"
