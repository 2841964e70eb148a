/*
 * Wires the dance game view model, injected asset URLs and navigation callbacks into a themed
 * DanceGameScreen, keeping the tab, banner URLs and any pending deletion as local Compose state.
 * Three effects start when the wrapper enters composition: one loads store JSON and banners, one
 * reacts to purchases, and one switches to the videos tab. Store taps pass through
 * onStoreItemClicked, which checks access and Do Not Disturb before opening the recorder.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.compose

import android.app.NotificationManager
import android.content.Context
import android.widget.Toast
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.ui.kidsCorner.dancingGame.DanceGameViewModel
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore.DanceStoreItem
import com.valnezo.pnp.ui.kidsCorner.dancingGame.myVideos.MyDanceVideoItem
import com.valnezo.pnp.ui.themes.PnpTheme
import kotlinx.coroutines.flow.first
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun DanceGameScreenWrapper(
    navigationCallbacks: DanceGameNavigationCallbacks,
    viewModel: DanceGameViewModel = koinViewModel()
) {
    val context = LocalContext.current
    val assetUrls = koinInject<CachingGetAssetUrls>()

    val storeState by viewModel.storeScreenState.collectAsState()
    val myDancesState by viewModel.myVideosState.collectAsState()
    // Saveable so the tab survives configuration changes; index 1 is the videos tab, which the
    // goToMyVideo effect selects.
    var selectedTabIndex by rememberSaveable { mutableIntStateOf(0) }

    // Plain remember, so these are refetched by the effect below whenever the wrapper re-enters
    // composition.
    var bannerImageUrl by remember { mutableStateOf<ImageUrl?>(null) }
    var myDancesBannerUrl by remember { mutableStateOf<String?>(null) }
    var videoToDelete by remember { mutableStateOf<MyDanceVideoItem?>(null) }

    LaunchedEffect(Unit) {
        // Suspends until the store state reports loading, so fetchJsonFromUrl never runs if no
        // loading state is emitted.
        viewModel.storeScreenState.first { it.isLoading }
        viewModel.fetchJsonFromUrl()
        
        val urls = assetUrls()
        // Both banners read the same key; if it is absent, both stay null.
        bannerImageUrl = urls["dance_background_unlock"]
        myDancesBannerUrl = urls["dance_background_unlock"]?.value
    }

    LaunchedEffect(Unit) {
        // On each purchase emission, state is reinitialised before leaving the screen, so a return
        // sees fresh entitlements.
        viewModel.purchaseSuccess().collect {
            viewModel.initViewModel()
            navigationCallbacks.onPopBackStack()
        }
    }

    LaunchedEffect(Unit) {
        viewModel.goToMyVideo.observeNotConsuming().collect {
            // Only true switches tabs; false or null leaves the current tab unchanged.
            if (it == true) {
                selectedTabIndex = 1
            }
        }
    }

    val onNavigateUp = navigationCallbacks.onNavigateUp
    // Shares the screen's up-navigation callback.
    DanceGamePermissionsHandler(onNavigateUp)

    PnpTheme {
        DanceGameScreen(
            storeState = storeState,
            myVideosList = myDancesState,
            selectedTab = selectedTabIndex,
            imageUrl = bannerImageUrl,
            query = myDancesBannerUrl,
            onTabSelected = { selectedTabIndex = it },
            onStoreItemClick = { item, isEntitled, country ->
                onStoreItemClicked(item, isEntitled, country, context, navigationCallbacks)
            },
            onVideoClick = { item ->
                if (!item.isInCreation) {
                    // Taps on videos still in creation are ignored.
                    navigationCallbacks.onNavigateToMyDanceDetails(item.videoUrl)
                }
            },
            onSwipeToDelete = { videoToDelete = it },
            onNavigateUp = onNavigateUp
        )

        // The dialog stays shown while a video is pending; confirm, cancel and outside-dismiss all
        // clear it, and confirm deletes by videoUrl first.
        videoToDelete?.let { video ->
            AlertDialog(
                onDismissRequest = { videoToDelete = null },
                title = { Text("Delete Video?") },
                confirmButton = {
                    TextButton(onClick = {
                        viewModel.onDeleteConfirmed(video.videoUrl)
                        videoToDelete = null
                    }) {
                        Text("Delete")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { videoToDelete = null }) {
                        Text("Cancel")
                    }
                }
            )
        }
    }
}

private fun onStoreItemClicked(
    item: DanceStoreItem,
    hasAccess: Boolean,
    countryCode: String,
    context: Context,
    navigationCallbacks: DanceGameNavigationCallbacks
) {
    // Free items, or paid ones with access, continue; locked items stop here, with a toast only
    // when the country code is "CA".
    if (!item.isFree && !hasAccess) {
        if (countryCode == "CA") {
            Toast.makeText(context, R.string.dancing_upsell_lbl, Toast.LENGTH_LONG).show()
        }
        return
    }
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Recording is only allowed when Do Not Disturb is off (or its state is unknown)
    if (notificationManager.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL &&
        notificationManager.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_UNKNOWN
    ) {
        // Any other filter, such as priority-only or none, sends the user to disable Do Not
        // Disturb instead of recording.
        navigationCallbacks.onNavigateToDisableDnd()
        return
    }
    navigationCallbacks.onNavigateToRecorder(item)
}
