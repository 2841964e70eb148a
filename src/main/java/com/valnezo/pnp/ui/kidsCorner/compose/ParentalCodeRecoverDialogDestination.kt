/*
 * Registers two dialog routes. Each dialog ends by storing an enum result in the previous back
 * stack entry's saved state and then navigating up. The recover dialog gets a view model from Koin
 * and three callbacks, one each for submit, recover and cancel. The question dialog gets two
 * callbacks, for save and cancel. Both dialogs use the same invalid-code string as their error
 * label. Each enum type is stored under its own key, so the two kinds of result never overwrite
 * each other.
 */
package com.valnezo.pnp.ui.kidsCorner.compose

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.kidsCorner.ParentalCodeRecoverViewModel
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import org.koin.compose.viewmodel.koinViewModel

fun NavGraphBuilder.parentalCodeRecoverDialogDestination(scope: AppNavGraphScope) {
    dialog(route = "parentalCodeRecoverDialog") {
        val viewModel: ParentalCodeRecoverViewModel = koinViewModel()
        val callbacks = createParentalCodeRecoverNavigationCallbacks(scope)
        ParentalCodeRecoverScreenWrapper(
            viewModel = viewModel,
            callbacks = callbacks,
            errorLabel = stringResource(R.string.parentalcode_invalid_lbl)
        )
    }
}

fun NavGraphBuilder.parentalQuestionDialogDestination(scope: AppNavGraphScope) {
    dialog(route = "parentalQuestionDialog") {
        val callbacks = createParentalQuestionNavigationCallbacks(scope)
        ParentalQuestionScreenWrapper(
            callbacks = callbacks,
            errorLabel = stringResource(R.string.parentalcode_invalid_lbl)
        )
    }
}

private fun createParentalCodeRecoverNavigationCallbacks(scope: AppNavGraphScope): ParentalCodeRecoverNavigationCallbacks {
    return ParentalCodeRecoverNavigationCallbacks(
        onSubmitted = { scope.navController.goBackWithResults(RecoverDialogResult.SUBMIT) },
        onRecover = { scope.navController.goBackWithResults(RecoverDialogResult.RECOVER) },
        onCancelled = { scope.navController.goBackWithResults(RecoverDialogResult.CANCEL) })
}

private fun createParentalQuestionNavigationCallbacks(scope: AppNavGraphScope): ParentalQuestionNavigationCallbacks {
    // The lambdas are passed by position: the first reports SAVE and the second CANCEL, so their
    // order must match the constructor's parameter order.
    return ParentalQuestionNavigationCallbacks(
        { scope.navController.goBackWithResults(QuestionDialogResults.SAVE) },
        { scope.navController.goBackWithResults(QuestionDialogResults.CANCEL) }
    )
}

private fun NavController.goBackWithResults(results: RecoverDialogResult) {
    // The result is written before navigateUp so it is already there when the previous entry comes
    // back into view. If there is no previous entry, the result is dropped without error, but
    // navigateUp still runs.
    previousBackStackEntry?.savedStateHandle?.set("RECOVER_DIALOG_RESULTS", results)
    navigateUp()
}


/**
 * Kotlin picks this overload by the argument's type, so QuestionDialogResults values go under
 * their own key.
 */
private fun NavController.goBackWithResults(results: QuestionDialogResults) {
    previousBackStackEntry?.savedStateHandle?.set("QUESTION_DIALOG_RESULTS", results)
    navigateUp()
}
