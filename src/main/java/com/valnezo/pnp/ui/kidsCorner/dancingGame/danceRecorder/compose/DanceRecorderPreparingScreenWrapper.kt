package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.compose

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.savedstate.SavedStateRegistryOwner
import com.valnezo.pnp.R
import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.download.DanceAssetsDownloadDelegate
import com.valnezo.pnp.file.FileSystemDelegate
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.DanceRecorderPreparingViewModel
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.allAssetsReady
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.preparingVisible
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.progress
import com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg.StartFfmpegWork
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.video.DanceRecorderActivity
import com.valnezo.pnp.video.DanceRecorderActivity.Result
import com.valnezo.pnp.video.DanceRecorderActivity.Result.Cancelled
import com.valnezo.pnp.video.DanceRecorderActivity.Result.CameraFailure
import com.valnezo.pnp.video.DanceRecorderActivity.Result.ClosedBeforeRecord
import com.valnezo.pnp.video.DanceRecorderActivity.Result.Completed
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf

/**
 * Entry point of the preparing screen: it reuses cached assets or downloads the missing ones, then
 * starts the recorder and handles its result. The hosting context must be both a ComponentActivity
 * and a SavedStateRegistryOwner, or the casts below throw ClassCastException.
 */
@Composable
fun DanceRecorderPreparingScreenWrapper(
    args: DanceRecorderPreparingArgs,
    navigationCallbacks: DanceRecorderPreparingNavigationCallbacks,
    viewModel: DanceRecorderPreparingViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    val koin = getKoin()
    val scope = currentKoinScope()
    val work = remember(scope) { scope.get<StartFfmpegWork>() }
    // Scoped to the hosting activity rather than this screen, so the user tag set after a
    // recording goes to the activity-wide view model instance.
    val mainActivityViewModel = koinViewModel<MainActivityViewModel>(viewModelStoreOwner = (context as ComponentActivity))
    val scope2 = rememberCoroutineScope()
    val screenState = viewModel.screenState.collectAsState()
    val downloadingLabel = stringResource(id = R.string.general_downloading_lbl)
    val savedStateRegistry = (context as SavedStateRegistryOwner).savedStateRegistry
    // Remembered without keys, so the delegate keeps the URLs from the first composition even if
    // args later change.
    val downloadDelegate = remember {
        koin.scopeRegistry.rootScope.get<DanceAssetsDownloadDelegate> {
            parametersOf(
                savedStateRegistry,
                args.backgroundUrl,
                args.filterUrl,
                args.videoResized,
                args.videoUrl
            )
        }

    }
    // Looks up cached assets and copies downloaded ones to internal storage
    val fileSystemDelegate = remember { FileSystemDelegate(context) }
    // Kept in MutableState so the result callback reads the files as they are when the recorder
    // returns, including those copied in during the download chain.
    val localBackgroundAsset =
        remember { mutableStateOf(fileSystemDelegate.getAssetFile(args.itemId, FileSystemDelegate.InputType.BACKGROUND_ASSET)) }
    val localFilterAsset =
        remember { mutableStateOf(fileSystemDelegate.getAssetFile(args.itemId, FileSystemDelegate.InputType.FILTER_ASSET)) }
    val localVideoOriginalAsset =
        remember { mutableStateOf(fileSystemDelegate.getAssetFile(args.itemId, FileSystemDelegate.InputType.ORIGINAL_VIDEO)) }
    val localVideoResizedAsset =
        remember { mutableStateOf(fileSystemDelegate.getAssetFile(args.itemId, FileSystemDelegate.InputType.RESIZED_VIDEO)) }
    val isDownloading = remember { mutableStateOf(false) }

    val danceRecorderLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { activityResult ->
                onRecorderResult(
                    callbacks = navigationCallbacks,
                    activityResult = activityResult,
                    context = context,
                    scope2 = scope2,
                    work = work,
                    mainActivityViewModel = mainActivityViewModel,
                    args = args,
                    localVideoResizedAsset = localVideoResizedAsset,
                    localBackgroundAsset = localBackgroundAsset,
                    localFilterAsset = localFilterAsset
                )
            })

    // Runs once when the screen enters composition. The low-volume toast is shown before the
    // recorder is launched, on both the cached and the download path.
    LaunchedEffect(key1 = Unit) {
        showLowVolumeWarning(context)
        // Launch the recorder right away when every asset is cached, otherwise download the missing ones first
        if (localBackgroundAsset.value != null && localFilterAsset.value != null && localVideoOriginalAsset.value != null && localVideoResizedAsset.value != null) {
            // The value cannot be null here because the check above covers it. The original video
            // is what the recorder plays; the resized one is kept for FFmpeg.
            launchRecorder(
                danceRecorderLauncher,
                context,
                videoFilePath = requireNotNull(localVideoOriginalAsset.value).absolutePath,
                danceId = args.itemId
            )
        } else {
            // Set only on the download path and never reset, so the progress label can only appear
            // once a download has started.
            isDownloading.value = true
            val videoFilePath = startDownloadChain(
                downloadDelegate = downloadDelegate,
                fileSystemDelegate = fileSystemDelegate,
                viewModel = viewModel,
                itemId = args.itemId,
                localBackgroundAsset = localBackgroundAsset.value,
                localFilterAsset = localFilterAsset.value,
                localVideoOriginalAsset = localVideoOriginalAsset.value,
                onBackgroundDownloaded = { localBackgroundAsset.value = it },
                onFilterDownloaded = { localFilterAsset.value = it },
                onVideoOriginalDownloaded = { localVideoOriginalAsset.value = it },
                onVideoResizedDownloaded = { localVideoResizedAsset.value = it }
            )

            // Launch recorder if all downloads completed successfully
            if (videoFilePath != null) {
                // A null path means one of the downloads failed, and the recorder is not launched.
                launchRecorder(
                    launcher = danceRecorderLauncher,
                    context = context,
                    videoFilePath = videoFilePath,
                    danceId = args.itemId
                )
            }
        }
    }

    // Show error toast and navigate up
    LaunchedEffect(key1 = Unit) {
        // Suspends for as long as the screen is composed. Every emission shows a toast and
        // navigates up.
        viewModel.showError.collect(DownloadErrorCollector(context, navigationCallbacks))
    }

    // Both flags must hold: the view model's own visibility and a download having been started by
    // this screen.
    val isDownloadVisible = screenState.value.preparingVisible && isDownloading.value
    // The progress is appended as a percentage, so a progress of 45 gives the label, a space, then
    // "45%".
    val statusText =
        if (isDownloadVisible) "$downloadingLabel ${screenState.value.progress}%" else ""

    PnpTheme {
        DanceRecorderPreparingScreen(
            isDownloadVisible = isDownloadVisible,
            areAssetsReady = screenState.value.allAssetsReady,
            statusText = statusText,
            onNavigateUp = navigationCallbacks.onNavigateUp,
        )
    }
}

/**
 * Handles the result from the DanceRecorderActivity and initiates video processing if recording was completed.
 *
 * @param callbacks Navigation callbacks for handling navigation events
 * @param activityResult The result from the DanceRecorderActivity containing the recording outcome
 * @param context Android context for system operations
 * @param scope2 Coroutine scope for launching background work
 * @param work Use case for executing FFmpeg video processing
 * @param mainActivityViewModel ViewModel used to set the user tag
 * @param args Navigation arguments containing recording configuration
 * @param localVideoResizedAsset State holding the resized video file
 * @param localBackgroundAsset State holding the background image file
 * @param localFilterAsset State holding the filter image file
 */
private fun onRecorderResult(
    callbacks: DanceRecorderPreparingNavigationCallbacks,
    activityResult: ActivityResult,
    context: Context,
    scope2: CoroutineScope,
    work: StartFfmpegWork,
    mainActivityViewModel: MainActivityViewModel,
    args: DanceRecorderPreparingArgs,
    localVideoResizedAsset: MutableState<File?>,
    localBackgroundAsset: MutableState<File?>,
    localFilterAsset: MutableState<File?>
) {
    // With no result data nothing is processed, but the screen still navigates up below.
    val result = activityResult.data
    if (result != null) {
        // On API 33+ the typed overload is used. Older APIs fall back to the untyped call with a
        // safe cast, so an extra of another type becomes null and is ignored.
        val finalResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getSerializableExtra(
                "KEY_REACTION_RECORDER_PLAYER_RESULT",
                Result::class.java
            )
        } else {
            result.getSerializableExtra("KEY_REACTION_RECORDER_PLAYER_RESULT") as? Result
        }
        finalResult?.let {
            handleRecordingResult(
                result = it,
                context = context,
                scope = scope2,
                startFfmpegWork = work,
                mainActivityViewModel = mainActivityViewModel,
                ffmpegCmd = args.ffmpegCmd,
                itemId = args.itemId,
                localVideoResizedAsset = localVideoResizedAsset.value,
                localBackgroundAsset = localBackgroundAsset.value,
                localFilterAsset = localFilterAsset.value
            )
        }
    }
    // Runs for every outcome, including missing or unreadable result data. The FFmpeg work has
    // already been launched on scope2 by this point.
    callbacks.onNavigateUp()
}

/**
 * Downloads required assets (background, filter, video) if they are not already available locally,
 * copies them to internal storage, and returns the file path of the original video for recording.
 *
 * @param downloadDelegate Delegate for downloading files from remote URLs
 * @param fileSystemDelegate Delegate for copying files to internal storage
 * @param viewModel ViewModel for updating download status in the UI
 * @param itemId Identifier of the dance item the assets belong to
 * @param localBackgroundAsset Currently cached background asset, null if download needed
 * @param localFilterAsset Currently cached filter asset, null if download needed
 * @param localVideoOriginalAsset Currently cached original video asset, null if download needed
 * @param onBackgroundDownloaded Callback invoked with the downloaded background file
 * @param onFilterDownloaded Callback invoked with the downloaded filter file
 * @param onVideoOriginalDownloaded Callback invoked with the downloaded original video file
 * @param onVideoResizedDownloaded Callback invoked with the downloaded resized video file
 * @return The file path of the original video asset, or null if any download failed
 */
private suspend fun startDownloadChain(
    downloadDelegate: DanceAssetsDownloadDelegate,
    fileSystemDelegate: FileSystemDelegate,
    viewModel: DanceRecorderPreparingViewModel,
    itemId: Int,
    localBackgroundAsset: File?,
    localFilterAsset: File?,
    localVideoOriginalAsset: File?,
    onBackgroundDownloaded: (File) -> Unit,
    onFilterDownloaded: (File) -> Unit,
    onVideoOriginalDownloaded: (File) -> Unit,
    onVideoResizedDownloaded: (File) -> Unit,
): String? {
    // Assets are fetched one after another: background, filter, original video, then resized
    // video. The first failure returns null without trying the rest. Assets copied before it stay
    // stored through their callbacks.
    if (localBackgroundAsset == null) {
        downloadDelegate.downloadBackgroundAsset()
        // onEach forwards every status, including intermediate ones, to the view model. first then
        // suspends until a Completed or Failed status arrives.
        val completed = downloadDelegate.observeBackgroundDownloadStatus()
            .onEach { viewModel.onDownloadStatusChange(it) }
            .first { it is ObserveDownload.Status.Completed || it is ObserveDownload.Status.Failed }
        // Besides handling Failed, this check smart-casts the status so fileName can be read.
        if (completed !is ObserveDownload.Status.Completed) return null
        val file = fileSystemDelegate.copyToInternalStorage(
            inputUri = Uri.parse(completed.fileName),
            requiredAssetFormat = FileSystemDelegate.InputType.BACKGROUND_ASSET,
            danceId = itemId
        )
        onBackgroundDownloaded(File(file))
    }

    if (localFilterAsset == null) {
        downloadDelegate.downloadFilterAsset()
        val completed = downloadDelegate.observeFilterDownloadStatus()
            .onEach { viewModel.onDownloadStatusChange(it) }
            .first { it is ObserveDownload.Status.Completed || it is ObserveDownload.Status.Failed }
        if (completed !is ObserveDownload.Status.Completed) return null
        val file = fileSystemDelegate.copyToInternalStorage(
            inputUri = Uri.parse(completed.fileName),
            requiredAssetFormat = FileSystemDelegate.InputType.FILTER_ASSET,
            danceId = itemId
        )
        onFilterDownloaded(File(file))
    }

    // Holds either the cached file or the freshly copied one, because the return value needs the
    // original video in both cases.
    var videoOriginalFile = localVideoOriginalAsset
    if (videoOriginalFile == null) {
        downloadDelegate.downloadVideoOriginalAsset()
        val completed = downloadDelegate.observeVideoOriginalDownloadStatus()
            .onEach { viewModel.onDownloadStatusChange(it) }
            .first { it is ObserveDownload.Status.Completed || it is ObserveDownload.Status.Failed }
        if (completed !is ObserveDownload.Status.Completed) return null
        val file = File(
            fileSystemDelegate.copyToInternalStorage(
                inputUri = Uri.parse(completed.fileName),
                requiredAssetFormat = FileSystemDelegate.InputType.ORIGINAL_VIDEO,
                danceId = itemId
            )
        )
        onVideoOriginalDownloaded(file)
        videoOriginalFile = file
    }

    // The resized video is always downloaded, after the other assets
    downloadDelegate.downloadVideoResizedAsset()
    // This is the only download that passes true to the view model.
    val resizedCompleted = downloadDelegate.observeVideoResizedDownloadStatus()
        .onEach { viewModel.onDownloadStatusChange(it, true) }
        .first { it is ObserveDownload.Status.Completed || it is ObserveDownload.Status.Failed }
    if (resizedCompleted !is ObserveDownload.Status.Completed) return null
    val resizedFile = File(
        fileSystemDelegate.copyToInternalStorage(
            inputUri = Uri.parse(resizedCompleted.fileName),
            requiredAssetFormat = FileSystemDelegate.InputType.RESIZED_VIDEO,
            danceId = itemId
        )
    )
    onVideoResizedDownloaded(resizedFile)

    // This cannot throw: the file was either passed in non-null or assigned above.
    return requireNotNull(videoOriginalFile).absolutePath
}

/**
 * Launches the DanceRecorderActivity with the necessary video file path and dance identifier.
 */
private fun launchRecorder(
    launcher: ActivityResultLauncher<Intent>,
    context: Context,
    videoFilePath: String,
    danceId: Int,
) {
    // The recorder gets its inputs only through these two extras.
    val intent = Intent(context, DanceRecorderActivity::class.java).apply {
        putExtra("KEY_REACTION_RECORDER_VIDEO_FILE_PATH", videoFilePath)
        putExtra("dance_recorder_id", danceId)
    }
    launcher.launch(intent)
}

/**
 * Processes the recording result from the DanceRecorderActivity and launches FFmpeg video processing.
 *
 * @param result The result from the DanceRecorderActivity (Completed, Cancelled, CameraFailure, or ClosedBeforeRecord)
 * @param context Android context for displaying user messages
 * @param scope CoroutineScope for executing background FFmpeg operations
 * @param startFfmpegWork Use case for executing video processing with FFmpeg
 * @param mainActivityViewModel ViewModel used to set the user tag
 * @param ffmpegCmd FFmpeg command string for video processing configuration
 * @param itemId Unique identifier for the dance item
 * @param localVideoResizedAsset Cached resized video asset file
 * @param localBackgroundAsset Cached background image asset file
 * @param localFilterAsset Cached filter image asset file
 */
private fun handleRecordingResult(
    result: Result,
    context: Context,
    scope: CoroutineScope,
    startFfmpegWork: StartFfmpegWork,
    mainActivityViewModel: MainActivityViewModel,
    ffmpegCmd: String,
    itemId: Int,
    localVideoResizedAsset: File?,
    localBackgroundAsset: File?,
    localFilterAsset: File?,
) {
    // Exhaustive over the recorder results. Navigation happens in the caller, not here.
    when (result) {
        is Completed -> {
            // The requireNotNull calls hold because the recorder is only launched once all asset
            // files are set. The argument order is command, resized video, recorded file,
            // background, filter, item id.
            scope.launch(Dispatchers.IO) {
                startFfmpegWork(
                    ffmpegCmd,
                    requireNotNull(localVideoResizedAsset).absolutePath,
                    result.file.value,
                    requireNotNull(localBackgroundAsset).absolutePath,
                    requireNotNull(localFilterAsset).absolutePath,
                    itemId
                )
            }
            // Tag the user after a completed recording
            mainActivityViewModel.setUserTag("recordedDanceVideo")
        }

        CameraFailure -> {
            Toast.makeText(
                context,
                R.string.generic_error_lbl,
                Toast.LENGTH_LONG
            ).show()
        }

        // Nothing is shown. The caller still navigates up.
        ClosedBeforeRecord -> {

        }

        Cancelled -> {
            Toast.makeText(
                context,
                R.string.reaction_recorder_cancel_message,
                Toast.LENGTH_LONG
            ).show()
        }
    }

}

/**
 * Check the volume and display a toast to the user before launching the recording action
 */
private fun showLowVolumeWarning(context: Context) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    // Integer division truncates. For example, 4 of 15 gives 400 / 15 = 26, which warns, while 5
    // of 15 gives 33, which does not.
    val volumeRatio = currentVolume * 100 / maxVolume

    // Show the warning toast if the volume is at or below 30 percent of the max volume
    if (volumeRatio <= 30) {
        Toast.makeText(
            context,
            R.string.general_warning_low_volume,
            Toast.LENGTH_LONG
        ).show()
    }
}
