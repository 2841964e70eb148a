/*
 * Hosts the kids' main screen by collecting view-model state, the asset URL map and the saved
 * language, then passing them to MainKidsScreen with navigation callbacks. While this composable
 * is on screen, OneSignal in-app messages are paused and resumed again on dispose, and Clarity
 * recording is paused. Shake events from the activity view model start a timed snowfall sequence
 * that plays two sounds. Four destinations are gated on state.hasMagicPass and show a toast
 * otherwise. The other callbacks pass straight through.
 */
package com.valnezo.pnp.ui.kidsCorner.mainView.compose

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.microsoft.clarity.Clarity
import com.onesignal.OneSignal
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsViewModel
import com.valnezo.pnp.ui.main.MainActivityViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

@Composable
fun MainKidsScreenWrapper(
    viewModel: MainKidsViewModel,
    mainModel: MainActivityViewModel,
    callbacks: MainKidsNavigationCallbacks
) {
    // The context is captured here so the gated click handlers below can show their toasts.
    val context = LocalContext.current
    // Coroutines launched in this scope are cancelled when the composable leaves composition, so a
    // pending snowfall reset is dropped with it.
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Observe state from ViewModel
    val state by viewModel.observeState().collectAsState(initial = MainKidsViewModel.State())

    // Local state for assets and snowfall effect
    var assetUrls by remember { mutableStateOf(AssetUrls(emptyMap())) }
    // Feeds the snowfall overlay in MainKidsScreen. It is true from a shake until the latest
    // sequence ends.
    var isSnowfallActive by remember { mutableStateOf(false) }
    // Increases once per shake, so a running sequence can tell whether a newer one has started
    // since.
    var snowfallSequence by remember { mutableStateOf(0) }

    // Get language from LocaleManager
    val language = remember {
        // Because this is inside remember, the language is read once per time the screen enters
        // composition. A later change is not picked up while the screen stays composed.
        val localeManager = KoinJavaComponent.get<LocaleManager>(
            LocaleManager::class.java
        )
        localeManager.getLanguage()
    }

    // Pause in-app messages while the kids screen is shown
    DisposableEffect(Unit) {
        // Both the pause and the reset check isInitialized, so the SDK is never touched before it
        // is ready.
        if (OneSignal.isInitialized) {
            OneSignal.InAppMessages.paused = true
        }
        onDispose {
            if (OneSignal.isInitialized) {
                OneSignal.InAppMessages.paused = false
            }
        }
    }

    // Pause session recording
    LaunchedEffect(Unit) {
        Clarity.pause()
    }

    // Cache assets on first composition
    LaunchedEffect(Unit) {
        viewModel.cachingAssetsUrls
    }

    // Observe assets loading
    LaunchedEffect(Unit) {
        // Each event handler is launched in the remembered scope, and assetUrls is replaced whole
        // with each new value.
        viewModel.assets.onEachEvent({ block -> scope.launch { block() } }) {
            assetUrls = it
        }
    }

    // Handle shake detection
    LaunchedEffect(Unit) {
        mainModel.onShakeDetected.onEachEvent({ block -> scope.launch { block() } }) {
            // Each shake event starts its own sequence. A second shake inside the 11 seconds
            // overlaps the first; only the latest sequence turns snowfall off.
            scope.launch {
                snowfallSequence += 1
                // For example, a shake at 0 s sets sequence 1 and a shake at 5 s sets sequence 2.
                // At 11 s the first sees 1 ≠ 2 and leaves snowfall on, and at 16 s the second sees
                // 2 = 2 and turns it off.
                val sequence = snowfallSequence
                // Activate snowfall effect
                isSnowfallActive = true

                // Play sleigh bells sound
                callbacks.onPlayAudio(com.valnezo.pnp.R.raw.pnp_sleigh_bells)
                // Bells play at 0 s and the laugh at 2 s, and the sequence ends at 11 s.
                delay(2000)

                // Play Santa laugh sound
                callbacks.onPlayAudio(com.valnezo.pnp.R.raw.pnp_santa_laugh)
                delay(9000)

                // Reset snowfall effect after animation
                if (sequence == snowfallSequence) {
                    isSnowfallActive = false
                }
                // This runs at the end of every sequence, including one that a newer shake has
                // superseded.
                mainModel.onShakeDetected.clear()
            }
        }
    }

    // Render the MainKidsScreen with all required parameters
    MainKidsScreen(
        state = state,
        assetUrls = assetUrls,
        language = language,
        isMagicPassDialogLaunched = state.hasMagicPass,
        isMagicPassValid = state.hasMagicPass,
        permissionsChecked = viewModel.permissionsChecked,
        isSnowfallActive = isSnowfallActive,
        onNavigateToSantaMessages = { callbacks.onNavigateToSantaMessages() },
        onNavigateToAdventCalendar = {
            if (state.hasMagicPass) {
                // When hasMagicPass is false, this destination does not navigate and only shows
                // the toast. The same gate covers bedtime stories, singing lessons and Mrs Claus
                // stories.
                callbacks.onNavigateToAdventCalendar()
            } else {
                Toast.makeText(context, com.valnezo.pnp.R.string.kid_premium_game_lbl, Toast.LENGTH_LONG).show()
            }
        },
        onNavigateToBedtimeStories = {
            if (state.hasMagicPass) {
                callbacks.onNavigateToBedtimeStories()
            } else {
                Toast.makeText(context, com.valnezo.pnp.R.string.kid_premium_game_lbl, Toast.LENGTH_LONG).show()
            }
        },
        onNavigateToMemoryGame = callbacks.onNavigateToMemoryGame,
        onNavigateToElfGame = callbacks.onNavigateToElfGame,
        onNavigateToDanceGame = callbacks.onNavigateToDanceGame,
        onNavigateToSingingLesson = {
            if (state.hasMagicPass) {
                callbacks.onNavigateToSingingLessons()
            } else {
                Toast.makeText(context, com.valnezo.pnp.R.string.kid_premium_game_lbl, Toast.LENGTH_LONG).show()
            }
        },
        onNavigateToMrsClausAudioStories = {
            if (state.hasMagicPass) {
                callbacks.onNavigateToMrsClausStories()
            } else {
                Toast.makeText(context, com.valnezo.pnp.R.string.kid_premium_game_lbl, Toast.LENGTH_LONG).show()
            }
        },
        onSwitchToParentMode = callbacks.onSwitchToParentMode
    )
}
