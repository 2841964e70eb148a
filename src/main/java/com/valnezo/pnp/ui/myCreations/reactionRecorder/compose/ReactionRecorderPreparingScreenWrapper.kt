/*
 * Prepares a reaction recording. On entry it warns about low media volume, resolves the video URL
 * for the perso, asks for camera and microphone permissions, and feeds the video's download status
 * into the view model. View model events then either launch the recorder activity with the
 * downloaded file path, or show an error and leave the screen. The recorder's outcome comes back
 * through an activity-result launcher and becomes a toast, possibly an upload start and
 * navigation. A stateless screen renders the view model state as a play button when ready or a
 * progress readout while preparing.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder.compose

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.ReadPersoVideoUrl
import com.valnezo.pnp.download.DownloadDelegate
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.myCreations.reactionRecorder.ReactionRecorderPreparingViewModel
import com.valnezo.pnp.ui.myCreations.reactionRecorder.canPlayVisible
import com.valnezo.pnp.ui.myCreations.reactionRecorder.preparingVisible
import com.valnezo.pnp.ui.myCreations.reactionRecorder.progress
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.video.BaseReactionRecorderActivity
import com.valnezo.pnp.video.ReactionRecorderType
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf

@Composable
fun ReactionRecorderPreparingScreenWrapper(
    persoId: PersoId,
    playerType: ReactionRecorderType,
    navigationCallbacks: ReactionRecorderPreparingNavigationCallbacks,
    viewModel: ReactionRecorderPreparingViewModel = koinViewModel {
        // The player type is handed to the Koin view model factory as a parameter.
        parametersOf(playerType)
    },
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current

    val koin = getKoin()
    val scope = currentKoinScope()
    // Keyed on the Koin scope, so the URL reader is looked up once per scope rather than on every
    // recomposition.
    val url: ReadPersoVideoUrl = remember(scope) {
        scope.get()
    }

    // The default State is shown until the view model's flow emits its first value.
    val state by viewModel.observeState().collectAsState(
        ReactionRecorderPreparingViewModel.State()
    )
    // The cast throws ClassCastException if the hosting context is not a SavedStateRegistryOwner.
    // The registry is passed to the download delegate below.
    val savedStateRegistry = (context as SavedStateRegistryOwner).savedStateRegistry

    val recorderLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 103) {
                result.data?.let { intent ->
                    val extra: BaseReactionRecorderActivity.Result? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getSerializableExtra(
                                "KEY_REACTION_RECORDER_PLAYER_RESULT",
                                BaseReactionRecorderActivity.Result::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getSerializableExtra("KEY_REACTION_RECORDER_PLAYER_RESULT") as? BaseReactionRecorderActivity.Result
                        }

                    //Call the receiver to handle the result
                    extra?.let {
                        handleRecordingResult(
                            extra,
                            context,
                            viewModel,
                            persoId,
                            navigationCallbacks
                        )
                    }
                }
            }
        }

    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val granted = permissions.isNotEmpty() && permissions.entries.all { it.value }
            if (granted) {
                viewModel.onPermissionGranted()
            } else {
                // Denying either permission ends the screen, since recording needs both.
                navigationCallbacks.onNavigateUp()
            }
        }

    // Keyed on Unit, so this runs once when the screen enters composition and is cancelled when it
    // leaves.
    LaunchedEffect(Unit) {
        context.showLowVolumeWarning()

        val videoUrl = url.invoke(persoId)
        if (videoUrl == null || videoUrl.value.isEmptyOrBlank() || URLUtil.isHttpsUrl(videoUrl.value).not()) {
            navigationCallbacks.onNavigateUp()
            return@LaunchedEffect
        }

        // launch returns at once; the grant arrives later in the permission callback while this
        // coroutine goes on to the download.
        permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))

        // collect suspends for as long as the status flow is active, so nothing placed after it in
        // this effect would run.
        koin.scopeRegistry.rootScope.get<DownloadDelegate> {
            parametersOf(savedStateRegistry, videoUrl)
        }.let { delegate ->
            delegate.observeStatus().collect { status ->
                viewModel.onDownloadStatusChange(status)
            }
        }
    }

    // This is a separate effect because the first one stays suspended in collect and could never
    // reach these subscriptions.
    LaunchedEffect(Unit) {
        viewModel.playVideo.onEachEvent(owner) { args ->
            recorderLauncher.launchRecorder(context, args)
        }

        viewModel.showError.onEachEvent(owner) {
            Toast.makeText(context, R.string.download_error_txt, Toast.LENGTH_LONG).show()
            // A download error shows a toast and then leaves the screen.
            navigationCallbacks.onNavigateUp()
        }
    }

    ReactionRecorderPreparingScreen(
        state,
        navigationCallbacks.onNavigateUp,
        navigationCallbacks.onNavigateToHelp,
        onPlayClick = { viewModel.onPlayClick() }
    )
}

/**
 * Maps the recorder outcome to feedback. Only Completed starts an upload and navigates up; camera
 * failure and cancel show a toast and keep the user here, so they can press play again.
 */
private fun handleRecordingResult(
    result: BaseReactionRecorderActivity.Result,
    context: Context,
    viewModel: ReactionRecorderPreparingViewModel,
    persoId: PersoId,
    navigationCallbacks: ReactionRecorderPreparingNavigationCallbacks,
) {
    when (result) {
        is BaseReactionRecorderActivity.Result.Completed -> {
            Toast.makeText(context, R.string.reaction_recorder_alertend_message, Toast.LENGTH_LONG)
                .show()
            // The recorded file from the result is uploaded for this perso before the screen is
            // left.
            viewModel.startUploadingVideo(persoId, result.file)
            navigationCallbacks.onNavigateUp()
        }

        BaseReactionRecorderActivity.Result.CameraFailure -> {
            Toast.makeText(context, R.string.generic_error_lbl, Toast.LENGTH_LONG)
                .show()
        }

        BaseReactionRecorderActivity.Result.Cancelled -> {
            Toast.makeText(context, R.string.reaction_recorder_cancel_message, Toast.LENGTH_LONG)
                .show()
        }
    }
}

/**
 * Builds an explicit intent for the activity class chosen by the view model and passes the
 * downloaded video path under the key the recorder reads.
 */
private fun ActivityResultLauncher<Intent>.launchRecorder(
    context: Context,
    playArgs: ReactionRecorderPreparingViewModel.PlayArgs,
) {
    val intent = Intent(context, playArgs.activity.java).apply {
        putExtra(
            "KEY_REACTION_RECORDER_VIDEO_FILE_PATH",
            playArgs.videoFilePath
        )
    }
    this@launchRecorder.launch(intent)
}

/**
 * Shows a toast when the music stream is at or below 30 percent. For example, volume 4 of a
 * maximum of 15 gives 4 * 100 / 15 = 26 with integer division, so the warning appears.
 */
private fun Context.showLowVolumeWarning() {
    val audioManager = this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // Multiplying before dividing keeps integer precision; 4 / 15 * 100 would give 0.
    val percentValue =
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audioManager.getStreamMaxVolume(
            AudioManager.STREAM_MUSIC
        )

    if (percentValue <= 30) {
        Toast.makeText(this, R.string.general_warning_low_volume, Toast.LENGTH_LONG).show()
    }
}


/**
 * Stateless layout: a top row with back and help buttons, then a ready block and a preparing
 * block, each shown according to its own state flag.
 */
@Composable
private fun ReactionRecorderPreparingScreen(
    state: ReactionRecorderPreparingViewModel.State,
    onNavigateUp: () -> Unit,
    onNavigateToHelp: () -> Unit,
    onPlayClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Button(onClick = onNavigateUp) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left),
                    contentDescription = stringResource(R.string.navigation_bar_button_back_content_description)
                )
            }

            // The weighted spacer takes the free width and pushes the help button to the right
            // edge.
            Spacer(modifier = Modifier.weight(1F))

            Button(onClick = onNavigateToHelp) {
                Icon(
                    painter = painterResource(R.drawable.ic_help),
                    contentDescription = stringResource(R.string.reaction_recorder_help_content_description),
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        if (state.canPlayVisible) {
            Text(
                modifier = Modifier.padding(bottom = 16.dp),
                text = stringResource(R.string.reaction_recorder_ready_txt),
                textAlign = TextAlign.Center
            )

            Button(onClick = onPlayClick) {
                Text(stringResource(R.string.countdown_play_button))
            }
        }

        if (state.preparingVisible) {

            CircularProgressIndicator(Modifier.size(50.dp))

            Spacer(modifier = Modifier.height(8.dp))

            val downloading = stringResource(R.string.general_downloading_lbl)
            Text(
                text = "$downloading ${state.progress}%",
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(R.string.reaction_recorder_prepare_txt),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.reaction_recorder_time_txt),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Renders the layout with a default State and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun ReactionRecorderPreparingScreenPreview() {
    PnpTheme {
        ReactionRecorderPreparingScreen(
            state = ReactionRecorderPreparingViewModel.State(),
            onNavigateUp = {},
            onNavigateToHelp = {},
            onPlayClick = {}
        )
    }
}
