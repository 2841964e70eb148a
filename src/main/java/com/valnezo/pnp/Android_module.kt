/*
 * Koin module that tells the container how to build Android-side services: the SQLite driver, file
 * chunk reading, download and upload helpers, WorkManager, push-token registration, network checks
 * and social login. Most bindings are `factory`, so each `get()` builds a new object.
 * `GetInstallId` is the one `single` binding. The download delegates take runtime values, such as
 * a `SavedStateRegistry` and URLs, that the caller supplies with `parametersOf`. Two helper
 * objects also add their own definitions to this module while it is being built.
 */
package com.valnezo.pnp

import android.app.DownloadManager
import androidx.core.content.ContextCompat
import androidx.savedstate.SavedStateRegistry
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.WorkManager
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import com.valnezo.pnp.data.auth.LoginWithSocial
import com.valnezo.pnp.data.download.GetDownloadStatus
import com.valnezo.pnp.download.CancelDownload
import com.valnezo.pnp.download.DanceAssetsDownloadDelegate
import com.valnezo.pnp.download.DownloadDelegate
import com.valnezo.pnp.download.GetDownloadStatusImpl
import com.valnezo.pnp.download.MultiWayDownloadDelegate
import com.valnezo.pnp.download.StartDownload
import com.valnezo.pnp.file.ReadFileInChunks
import com.valnezo.pnp.file.ReadFileInChunksImpl
import com.valnezo.pnp.network.IsNetworkConnected
import com.valnezo.pnp.notifications.CancelFcmTokenRegistration
import com.valnezo.pnp.notifications.CancelFcmTokenRegistrationImpl
import com.valnezo.pnp.notifications.GetInstallId
import com.valnezo.pnp.notifications.GetPushToken
import com.valnezo.pnp.notifications.RegisterPushToken
import com.valnezo.pnp.notifications.RegisterPushTokenImpl
import com.valnezo.pnp.notifications.RegisterService
import com.valnezo.pnp.services.createConfirmWithAuthService
import com.valnezo.pnp.services.createGetInstallId
import com.valnezo.pnp.services.createGetPushToken
import com.valnezo.pnp.services.createRegisterService
import com.valnezo.pnp.services.getServiceType
import com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg.FFmpegStateChangeStatus
import com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg.StartFfmpegWork
import com.valnezo.pnp.upload.GetUploadChunksCount
import com.valnezo.pnp.upload.ObservePendingUploadsState
import com.valnezo.pnp.upload.StartUploadingVideo
import com.valnezo.pnp.upload.UploadStateChangeEventBus
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val androidModule = module {
    // As a factory, each resolution creates a new driver over "main.db". `Database.Schema` is
    // handed to both the driver and the callback, so it handles creating and upgrading that file.
    factory<SqlDriver> {
        AndroidSqliteDriver(
            schema = Database.Schema,
            context = androidContext(),
            name = "main.db",
            callback = object : AndroidSqliteDriver.Callback(Database.Schema) {
                override fun onOpen(db: SupportSQLiteDatabase) {
                    // Important, cascade delete is not active by default.
                    db.execSQL("PRAGMA foreign_keys=ON;")
                }
            }
        )
    }

    factory<ReadFileInChunks> {
        ReadFileInChunksImpl(androidContext())
    }

    factory<GetUploadChunksCount> {
        GetUploadChunksCount(androidContext())
    }

    // The `!!` makes resolution throw a `NullPointerException` if the system returns no
    // `DownloadManager`.
    factory<DownloadManager> {
        ContextCompat.getSystemService(
            androidContext(),
            DownloadManager::class.java
        )!!
    }

    factory<GetDownloadStatus> {
        GetDownloadStatusImpl(get())
    }

    factory<StartDownload> {
        StartDownload(get(), get())
    }

    // `WorkManager.getInstance` returns the process-wide instance, so this factory only looks it
    // up again on each request.
    factory<WorkManager> {
        WorkManager.getInstance(androidContext())
    }

    factory<StartUploadingVideo> { StartUploadingVideo(get(), get()) }
    factory<StartFfmpegWork> { StartFfmpegWork(get(), androidContext(), get()) }

    factory<GetPushToken> { createGetPushToken(get()) }
    factory<RegisterService> { createRegisterService() }
    // Koin fills the nine `get()` calls by the type of each constructor parameter, so each
    // parameter type needs its own binding somewhere in the container.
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
    factory<CancelFcmTokenRegistration> { CancelFcmTokenRegistrationImpl(get()) }
    // Created on the first request and then reused for the life of the container.
    single<GetInstallId> { createGetInstallId(androidContext()) }

    // These calls pass the module DSL receiver, so their definitions are registered once, while
    // this block runs.
    UploadStateChangeEventBus.registerUploadStateChangeEventBus(this)
    FFmpegStateChangeStatus.registerFfmpegStateCHangeStatus(this)
    factory<ObservePendingUploadsState> { ObservePendingUploadsState(get(), get()) }

    factory<CancelDownload> { CancelDownload(get()) }

    // The parameters are unpacked by position, so callers must pass the registry first and the
    // `VideoUrl` second. A wrong order or type fails when the value is cast.
    factory<DownloadDelegate> { (registry: SavedStateRegistry, url: VideoUrl) ->
        DownloadDelegate(get(), get(), get(), registry, url)
    }

    // Callers must pass five values in this exact order: registry, audio, preview picture, video,
    // model.
    factory<DanceAssetsDownloadDelegate> { (registry: SavedStateRegistry, audio: String, previewPicture: String, video: String, model: String) ->
        DanceAssetsDownloadDelegate(get(), get(), get(), registry, audio, previewPicture, video, model)
    }

    factory<MultiWayDownloadDelegate> { (registry: SavedStateRegistry) ->
        MultiWayDownloadDelegate(get(), get(), get(), registry)
    }

    factory<IsNetworkConnected> {
        IsNetworkConnectedImpl(androidContext())
    }

    // The confirm service is created directly here on each call, not taken from the container.
    factory<LoginWithSocial> { LoginWithSocial(get(), get(), createConfirmWithAuthService())}

    factory<GetServiceType> { getServiceType() }
}
