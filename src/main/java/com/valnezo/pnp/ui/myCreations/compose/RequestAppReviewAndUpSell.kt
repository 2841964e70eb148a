package com.valnezo.pnp.ui.myCreations.compose

import com.valnezo.pnp.ui.main.compose.MainScreenWrapperCallbacks
import com.valnezo.pnp.ui.myCreations.MyCreationMainViewModel

private suspend fun requestAppReviewAndUpSell(
    wrapperCallbacks: MainScreenWrapperCallbacks,
    viewModel: MyCreationMainViewModel,
) {
    // The up-sell record is updated only when requestAppReview returns true; false leaves it
    // untouched.
    if (wrapperCallbacks.requestAppReview.invoke()) {
        // Only the second up-sell flag is set; the others keep their defaults.
        viewModel.updateMyCreationsUpSell(hasReviewedApp = true)
    }
}
