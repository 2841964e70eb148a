package com.valnezo.pnp.ui.kidsCorner.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.repositories.Access
import com.valnezo.pnp.ui.kidsCorner.KidsAccessViewModel
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.java.KoinJavaComponent

/**
 * Composable wrapper that manages the state and lifecycle of KidsAccessScreen.
 *
 * This component is responsible for:
 * 1. Observing kids' corner access status from the ViewModel
 * 2. Loading required asset URLs for UI elements
 * 3. Triggering navigation callbacks based on access state
 * 4. Passing appropriate data to the actual access screen UI
 *
 * @param callbacks Navigation callbacks for handling various screen transitions
 * @param model ViewModel instance (injected via Koin) that provides access logic
 */
@Composable
fun KidsAccessScreenWrapper(
    callbacks: KidsAccessNavigationCallbacks,
    model: KidsAccessViewModel = koinInject(),
) {

    val scope = rememberCoroutineScope()

    // State holders for managing UI state and data
    val screenState = remember { mutableStateOf<Access?>(null) }
    // Starts with an empty map so the screen can render before any asset URLs arrive.
    val assets = remember { mutableStateOf(AssetUrls(emptyMap())) }
    // Read once while this wrapper stays composed; a later language change shows up only when the
    // wrapper re-enters composition.
    val language = remember { KoinJavaComponent.get<LocaleManager>(LocaleManager::class.java).getLanguage() }


    // Effect for starting data loading processes
    LaunchedEffect(Unit) {
        // Keyed on Unit, so loading starts once per entry into composition, not on recomposition.
        model.getCachingAssetsUrls()
        model.observeKidsCornerAccess()
    }

    // Collect asset URLs for UI elements
    LaunchedEffect(Unit) {
        // Each event block runs on the remembered scope, which is cancelled when this composable
        // leaves composition.
        model.assets.onEachEvent({ block -> scope.launch { block() } }) { assetList ->
            assets.value = assetList
        }
    }

    // Collect access status and handle navigation based on result
    LaunchedEffect(Unit) {
        // CAN_SHOW_CONTENT never reaches screenState, so granting access leaves the screen as it
        // was (or blank on a first event) while onAccessGranted navigates away.
        model.kidsCornerAccess.onEachEvent({ block -> scope.launch { block() } }) { access ->
            // Handle different access scenarios
            when (access) {
                // Navigate to content if access is granted
                Access.CAN_SHOW_CONTENT -> callbacks.onAccessGranted()
                // For other access states, pass to the screen component
                else -> screenState.value = access
            }
        }
    }

    // Only render the actual screen when we have access status information
    screenState.value?.let { access ->
        KidsAccessScreen(
            accessState = access,
            assets = assets.value,
            language = language,
            onLoginClick = callbacks.onNavigateToLogin,
            onCreateParentalCodeClick = callbacks.onNavigateToCreateParentalCode,
        )
    }
}
