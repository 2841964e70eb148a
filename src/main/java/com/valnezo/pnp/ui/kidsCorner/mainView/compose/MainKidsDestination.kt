/*
 * Registers the kids corner route in the compose navigation graph and wires its screen. Each
 * composition reads the optional launch arguments and gets the view model. It remembers one
 * ParentalCodeState, the switch-to-parent handler and a dialogs delegate that stores itself into
 * that state. The handler asks the view model whether a parental code exists. When the answer
 * comes, it either shows the code dialog through the stored delegate or opens the parent corner.
 * KidsCornerContent turns each screen target into a remembered navigation lambda for
 * MainKidsScreenWrapper.
 */
package com.valnezo.pnp.ui.kidsCorner.mainView.compose

import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.playAudio
import com.valnezo.pnp.ui.kidsCorner.ParentalCodeDialogsDelegate
import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsFragmentNavigation.KEY_PERSO_ID_TO_PLAY
import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsFragmentNavigation.KEY_PERSO_TO_PLAY
import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsViewModel
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme
import org.koin.compose.viewmodel.koinViewModel

/**
 * Kids corner destination. The parental code dialog delegate is created here, once per
 * [NavBackStackEntry], and registered in [ParentalCodeState].
 *
 * @see ParentalCodeDialogsDelegate
 */
fun NavGraphBuilder.kidsCornerDestination(scope: AppNavGraphScope) {
    composable("kidsCorner") { backStackEntry ->
        val context = LocalContext.current
        // Launch arguments; read but not forwarded to the screen.
        val persoToPlay = backStackEntry.getNavBundle()?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(
                    KEY_PERSO_TO_PLAY,
                    VideoUrl::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(KEY_PERSO_TO_PLAY) as? VideoUrl
            }
        }
        val persoIdToPlay = backStackEntry.getNavBundle()?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(
                    KEY_PERSO_ID_TO_PLAY,
                    PersoId::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(KEY_PERSO_ID_TO_PLAY) as? PersoId
            }
        }
        val viewModel = koinViewModel<MainKidsViewModel>()
        // Remembered without keys, so recompositions keep the same flag and delegate slot shared
        // by the host and the handler.
        val parentalCodeState = remember { ParentalCodeState() }
        // Keyed on entry and view model so the lambda always captures the current ones.
        val handleSwitchToParentMode = remember(backStackEntry, viewModel) {
            { checkParentalCode(viewModel, backStackEntry, parentalCodeState, scope) }
        }
        // Built once per back stack entry. also() publishes it to parentalCodeState.delegate,
        // which checkParentalCode reads. While that field is null, the ?. call there shows
        // nothing.
        val parentalCodeDelegate = remember(backStackEntry) {
            ParentalCodeDialogsDelegate(
                KidsParentalCodeHost(
                    backStackEntry,
                    scope,
                    parentalCodeState,
                    handleSwitchToParentMode,
                )
            ).also { parentalCodeState.delegate = it }
        }
        PnpTheme {
            KidsCornerContent(
                viewModel,
                scope,
                handleSwitchToParentMode,
                context,
            )
        }
    }
}

private fun checkParentalCode(
    viewModel: MainKidsViewModel,
    entry: NavBackStackEntry,
    parentalCodeState: ParentalCodeState,
    scope: AppNavGraphScope,
) {
    viewModel.checkIsParentalCodeNotNull()
    // The answer is handled in this callback, tied to the entry, after the check above is started.
    onEachEvent(viewModel.isParentalCodeNotNull, entry) { hasParentalCode ->
        // With a code set and no confirmed switch pending, ask for the code; otherwise open the parent corner.
        if (!parentalCodeState.pendingNavToParentMode && hasParentalCode) {
            parentalCodeState.delegate?.showRecoverDialog()
        } else {
            // inclusive removes kidsCorner itself, so back from the parent corner does not return
            // here.
            scope.navController.navigateSafe("parentCorner", null) {
                popUpTo("kidsCorner") {
                    inclusive = true
                }
            }
            // Example: no code set means navigate and post showStreamBackLock. A code set with the
            // pending flag true means navigate only.
            if (!hasParentalCode) {
                scope.mainActivityViewModel.showStreamBackLock.postEvent()
            }
        }
    }
}

@Composable
private fun KidsCornerContent(
    viewModel: MainKidsViewModel,
    scope: AppNavGraphScope,
    handleSwitchToParentMode: () -> Unit,
    context: Context,
) {
    val mainActivityViewModel = scope.mainActivityViewModel
    // Each target lambda is remembered on scope, so the same instance is passed while scope is
    // unchanged.
    val openSantaMessage: () -> Unit = remember(scope) {
        { scope.navController.navigateSafe("santaMessageMain") }
    }
    val openAdventCalendar: () -> Unit = remember(scope) {
        { scope.navController.navigateSafe("adventCalendarFragment") }
    }
    val openBedTimeStories: () -> Unit = remember(scope) {
        { scope.navController.navigateSafe("bedTimeStoriesFragment") }
    }
    val openMemoryGame: () -> Unit = remember(scope) {
        { scope.navController.navigateSafe("memoryGame") }
    }
    val openElfGame: () -> Unit = remember(scope) {
        { scope.navController.navigateSafe("elfGame") }
    }
    val openDanceGame: () -> Unit = remember(scope) {
        { scope.navController.navigateSafe("danceGame") }
    }
    val openSingingLessons: () -> Unit = remember(scope) {
        { scope.navController.navigateSafe("singingLessonsFragment") }
    }
    val openMrsClausStories: () -> Unit = remember(scope) {
        { scope.navController.navigateSafe("mrsClausStoriesFragment") }
    }
    // Keyed on the handler, so a new handler from the destination gives a new callback.
    val onSwitchToParentMode: () -> Unit = remember(handleSwitchToParentMode) {
        { handleSwitchToParentMode() }
    }
    // Takes an audio resource id and plays it with the screen's context.
    val onPlayAudio: (Int) -> Unit = remember(context) {
        { audioRes -> context.playAudio(audioRes) }
    }
    MainKidsScreenWrapper(
        viewModel,
        mainActivityViewModel,
        MainKidsNavigationCallbacks(
            openSantaMessage,
            openAdventCalendar,
            openBedTimeStories,
            openMemoryGame,
            openElfGame,
            openDanceGame,
            openSingingLessons,
            openMrsClausStories,
            onSwitchToParentMode,
            onPlayAudio,
        ),
    )
}
