/*
 * Registers the parental code route as a dialog destination, gets its view model through Koin, and
 * closes the dialog with navigateUp whether the code is saved, removed or cancelled.
 */
package com.valnezo.pnp.ui.menu.profile.compose

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.menu.profile.ParentalCodeViewModel
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import org.koin.compose.viewmodel.koinViewModel

fun NavGraphBuilder.parentalCodeDialogDestination(scope: AppNavGraphScope) {
    dialog(route = "parentalCodeDialog") {
        val viewModel = koinViewModel<ParentalCodeViewModel>()
        // The ParentalCode passed to onSaved is not used here; noticeText takes the invalid-code
        // label resource.
        ParentalCodeScreenWrapper(
            viewModel = viewModel,
            navigation = ParentalCodeNavigationCallbacks(
                onSaved = { _ -> scope.navController.navigateUp() },
                onRemoved = { scope.navController.navigateUp() },
                onCancelled = { scope.navController.navigateUp() },
            ),
            noticeText = stringResource(id = R.string.parentalcode_invalid_lbl),
        )
    }
}
