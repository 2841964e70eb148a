/*
 * Hosts the Kinder details screen: it creates a native video player view, a cast route button and
 * a player facade once, then feeds them and activity-scoped view model state into
 * KinderDetailsScreen. Listeners attached on entry switch between the end card and the player
 * controls when playback starts or ends. Once the perso's video is ready, either a locally
 * generated file or a flattened URL, the facade is initialized and casting is enabled. Removal
 * goes from a confirm dialog to the view model, then either navigates back or shows a toast.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.mediarouter.app.MediaRouteButton
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus.FlattenInProgress
import com.valnezo.pnp.data.perso.PersoDto.FlatteningStatus.Ready
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.partnership.kinder.KinderDetailsViewState
import com.valnezo.pnp.ui.partnership.kinder.KinderPagesViewModel
import com.valnezo.pnp.ui.rating.RateExperienceViewModel
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerView
import com.valnezo.pnp.video.cast.CastManager
import com.valnezo.pnp.video.getVideoPlayerFacade
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.getKoin
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun KinderDetailsScreenWrapper(persoId: PersoId, navigationCallbacks: KinderDetailsNavigationCallbacks) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current

    // The cast requires the host to be a ComponentActivity; both view models are scoped to it, so
    // any composable that asks with this activity as owner gets the same instances.
    val activity = LocalActivity.current as ComponentActivity
    val pagesViewModel = koinViewModel<KinderPagesViewModel>(viewModelStoreOwner = activity)
    val mainViewModel = koinViewModel<MainActivityViewModel>(viewModelStoreOwner = activity)
    val koin = getKoin()

    // remember keeps one player view across recompositions; full width with wrapped height lets
    // the view choose its own height.
    val videoPlayer = remember {
        VideoPlayerView(context, null).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    // The themed button stays inert until setupCastButton runs after a video is initialized below.
    val routeButton = remember {
        MediaRouteButton(
            ContextThemeWrapper(
                context,
                R.style.WhiteMediaRouteButton
            )
        )
    }

    val castManager = remember {
        CastManager(context)
    }

    val endCardState = remember {
        ComposeKinderEndVideoCardState()
    }

    // Built once with the lifecycle owner, horizontal full-screen mode and the Koin container
    // captured at first composition.
    val facade = remember {
        getVideoPlayerFacade(
            owner,
            FullScreenMode.HORIZONTAL,
            koin
        )
    }

    // Keyed on Unit, so the listeners are attached only once. Starting playback hides the end card
    // and re-enables the controller, and reaching the end shows the card and disables the
    // controller. onDispose detaches the cast listener.
    DisposableEffect(Unit) {
        facade.onPreviewViewCreated(owner, videoPlayer.playerView)
        videoPlayer.playerView.controlsBinding.fullScreen.setOnClickListener {
            facade.openFullScreen(context, true)
        }
        facade.setOnPlayListener(owner) {
            endCardState.isVisible.value = false
            videoPlayer.playerView.useController = true
        }
        facade.setOnVideoEndListener {
            endCardState.isVisible.value = true
            videoPlayer.playerView.useController = false
        }

        onDispose {
            facade.removeCastListener()
        }
    }

    // Starts from an empty state, so flattening is null at first and the loader shows until the
    // view model emits.
    val state by pagesViewModel.observeState().collectAsState(KinderDetailsViewState())

    // The key includes the perso id, so each perso gets its own rating view model; a null submit
    // state means nothing has been sent yet.
    val responseViewModel = koinViewModel<RateExperienceViewModel>(key = "rateExperience_" + persoId.value, parameters = { parametersOf(persoId) })
    val submitState = responseViewModel.submitState.collectAsState(null)
    // Runs once per entry; fetchPerso fills the state that drives the effects below.
    LaunchedEffect(Unit) {
        pagesViewModel.fetchPerso(persoId)
        pagesViewModel.modalCtaVisibility
    }

    LaunchedEffect(Unit) {
        // A close event from the activity-level view model pops this screen.
        mainViewModel.closeKinderDetails.onEachEvent(owner) {
            navigationCallbacks.onNavigateUp()
        }
    }

    LaunchedEffect(Unit) {
        // Marks in activity-private preferences that the screen has been opened; only the first
        // visit writes, and later visits read true and skip.
        val sharedPrefs = (activity as Activity).getPreferences(Context.MODE_PRIVATE)
        if (sharedPrefs.getBoolean("hasWatchedOnce", false) == false) {
            with(sharedPrefs.edit()) {
                putBoolean("hasWatchedOnce", true)
                apply()
            }
        }
    }

    // Re-runs whenever one of the four keys changes. The ultra-low-cost path waits until
    // ffmpegInProgress is exactly false, so null counts as unfinished, and a file exists.
    // Otherwise the URL comes from a Ready flattening status.
    LaunchedEffect(state.flattening, state.ffmpegGeneratedFile, state.ffmpegInProgress, state.isUltraLowCost) {
        if (state.isUltraLowCost) {
            if (state.ffmpegInProgress == false && state.ffmpegGeneratedFile != null) {
                facade.initialize(SingleVideoSequence(videoUrl = state.ffmpegGeneratedFile))
                castManager.setupCastButton(routeButton)
            }
        } else {
            val videoUrl = (state.flattening as? Ready<*>)?.url as? VideoUrl
            if (videoUrl != null) {
                facade.initialize(videoUrl)
                castManager.setupCastButton(routeButton)
            }
        }
    }

    LaunchedEffect(state.perso?.preview) {
        videoPlayer.setBackgroundImage(state.perso?.preview)
    }

    // && binds tighter than ||. For example, with flattening Ready, isUltraLowCost true and
    // ffmpegInProgress null, the last term is true and the loader stays on.
    val isLoading =
        state.flattening == null ||
                state.flattening is FlattenInProgress ||
                state.ffmpegInProgress != false && state.isUltraLowCost

    // Check is flattening, needs a timer state to show elapse time
    val isFlatteningInProgress =
        state.flattening is FlattenInProgress && state.isUltraLowCost.not()

    // Ticks once a second while non-ultra-low-cost flattening runs, so the progress label
    // recomputes elapsed time. When the key turns false the producer restarts and the loop never
    // runs, so the value stops changing.
    val now = produceState(System.currentTimeMillis(), isFlatteningInProgress) {
        while (isFlatteningInProgress) {
            value = System.currentTimeMillis()
            delay(1000L)
        }
    }

    val scope = rememberCoroutineScope()
    val showRemoveDialog = remember { mutableStateOf(false) }
    val partnershipEnabled = remember {
        mutableStateOf(false)
    }

    // Resolved during composition because stringResource cannot be called inside the coroutine
    // launched below.
    val genericErrorString =
        stringResource(id = R.string.error_general_lbl)

    if (showRemoveDialog.value) {
        AlertDialog(
            onDismissRequest = { showRemoveDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        // Handle delete
                        showRemoveDialog.value = false
                        partnershipEnabled.value = true
                        scope.launch {
                            // Before this call the dialog closes and the flag is raised. Success
                            // navigates back and returns without a toast. Failure lowers the flag
                            // and uses the request error's message, or the generic label if there
                            // is none.
                            val result = pagesViewModel.deletePerso(persoId = persoId)
                            val message = when (result) {
                                is Success -> {
                                    navigationCallbacks.onDeleteItemAndNavigateBack()
                                    return@launch
                                }

                                is Failure -> {
                                    partnershipEnabled.value = false
                                    (result.reason as? UserError.RequestError)?.message
                                        ?: genericErrorString
                                }
                            }
                            // Reached only on failure.
                            val t = Toast.makeText(context, message, Toast.LENGTH_LONG)
                            t.show()
                        }
                    },
                ) {
                    Text("Remove") // TODO translate
                }
            },
            dismissButton = {
                TextButton(onClick = { showRemoveDialog.value = false }) {
                    Text("Cancel") // TODO translate
                }
            },
            title = {
                Text(text = "Remove item?") // TODO translate
            }
        )
    }

    // endCardState, videoPlayer and routeButton are passed by position, so their order must match
    // the screen's parameter list.
    KinderDetailsScreen(
        state = state,
        showLoader = isLoading,
        flatteningProgressLabel = state.flatteningProgressLabel(timestamp = now.value),
        endCardState,
        videoPlayer,
        routeButton,
        onBack = navigationCallbacks.onNavigateUp,
        responseViewState = submitState.value,
        onPlayClicked = remember(facade) {
            {
                // Wrapping callbacks in remember keeps the same lambda instance across
                // recompositions, so the screen does not receive new callbacks each time.
                facade.play()
            }
        },
        onRateExperience = remember(responseViewModel) {
            { rating ->
                responseViewModel.submit(rating = rating, extraFeedback = "")
            }
        },
        onCreateAccountClicked = remember(navigationCallbacks) {
            {
                navigationCallbacks.onShowCreateAccountDialog()
            }
        },
        onTryAnotherPersoClicked = remember(navigationCallbacks) {
            {
                navigationCallbacks.onNavigateToKinderLandingPage()
            }
        },
        isPartnership = !partnershipEnabled.value,
        onRemoveItem = remember {
            {
                // Only opens the confirm dialog; the deletion itself starts from its confirm
                // button.
                showRemoveDialog.value = true
            }
        },
        onReportAbuse = navigationCallbacks.onReportAbuse
    )
}
