package com.valnezo.pnp.ui.store.videoDetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetViewArgs
import com.valnezo.pnp.ui.store.itemList.StoreItem
import org.koin.compose.viewmodel.koinActivityViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Modal sheet for one store video. The Koin parameters only apply when the view model is first
 * created, so later changes to args do not reload it.
 */
@Composable
fun VideoDetailsBottomSheetView(
    args: VideoDetailsBottomSheetViewArgs,
    openUpsell: (UpsellBottomSheetViewArgs) -> Unit,
    openForm: (CreatePersoViewModel.Args) -> Unit,
    openKinderLandingPage: (isDiscouncted: Boolean) -> Unit,
    onDismissRequest: () -> Unit = {},
    onPurchase: () -> Unit = {},
    onRetry: () -> Unit = {},
    model: VideoDetailsViewModel = koinViewModel {
        // A group card that opens details takes its scenario over the one in the args
        val scenarioId = (args.groupCardOnClick as? StoreItem.OnClick.OpenDetails)?.scenarioId
            ?: args.scenarioId
        // Values are handed over by position, so this order must match the view model's
        // definition.
        parametersOf(scenarioId, StoreFolderId(args.folderId), args.storeType, args.themeId)
    },
    mainModel: MainActivityViewModel = koinActivityViewModel()
) {
    // Skipping the partial state makes the sheet open fully expanded. The status bar padding keeps
    // its top edge below the status bar.
    ModalBottomSheet(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding(),
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxHeight()
        ) {
            val uiState by model.uiState.collectAsState()
            // Binding uiState to a local value lets the Loaded branch smart-cast, which the
            // delegated property does not allow. Every other state falls through to the spinner.
            when (val state = uiState) {
                is VideoDetailsViewState.Loaded -> VideoDetailsLoadedContent(
                    state = state,
                    model = model,
                    openUpsell = openUpsell,
                    openForm = openForm,
                    openKinderLandingPage = openKinderLandingPage,
                    mainModel = mainModel,
                    journeyStep = args.journeyStep,
                    onPurchase = onPurchase,
                    onRetry = onRetry
                )

                else -> Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxSize()
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
