/*
 * Turns results from the parental code, recovery and question dialogs into MainKidsFragment
 * actions. The results come back through the current back-stack entry's SavedStateHandle.
 * Construction clears stale results first, then observes all three keys on the fragment's view
 * lifecycle. The recovery chain starts with showRecoverDialog. RECOVER opens the question dialog,
 * and SAVE there opens the code dialog with isAfterRecover set, so that dialog's SAVE switches to
 * parent mode. Each CANCEL resets pendingNavToParentMode.
 */
package com.valnezo.pnp.ui.kidsCorner

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.kidsCorner.ParentalQuestionDialog.Companion.QuestionDialogResults
import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsFragment
import com.valnezo.pnp.ui.menu.profile.BasicParentalDialogType
import com.valnezo.pnp.ui.menu.profile.ParentalCodeDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ParentalCodeDialogsDelegate(private val kidMainFragment: MainKidsFragment) {

    /**
     * Set only in showParentCodeDialog and never reset here, so once recovery has run, every later
     * code-dialog SAVE also switches mode.
     */
    private var isAfterRecover = false

    /**
     * Taken once at construction; if there is no current entry it is null and all clearing and
     * observing is skipped.
     */
    private val savedStateHandle =
        kidMainFragment
            .findNavController()
            .currentBackStackEntry
            ?.savedStateHandle

    init {
        // Runs before the observers attach, since getLiveData hands any value left from an earlier
        // dialog to a new observer, which would repeat its action.
        clearDialogsResults()
        observeRecoverDialogResults()
        observeQuestionDialogResults()
        observeParentCodeDialogResults()
    }

    private fun clearDialogsResults() {
        savedStateHandle?.remove<ParentalCodeRecoverDialog.Companion.RecoverDialogResult>(
            "RECOVER_DIALOG_RESULTS"
        )

        savedStateHandle?.remove<ParentalCodeDialog.ParentalCodeDialogResult>(
            "KIDS_TO_PARENT_CODE_RESULTS"
        )

        savedStateHandle?.remove<QuestionDialogResults>(
            "QUESTION_DIALOG_RESULTS"
        )
    }

    private fun observeParentCodeDialogResults() {
        savedStateHandle?.getLiveData<ParentalCodeDialog.ParentalCodeDialogResult>(
            "KIDS_TO_PARENT_CODE_RESULTS"
        )?.observe(kidMainFragment.viewLifecycleOwner) { result ->
            when (result) {
                // A plain SAVE without the recovery chain does nothing here.
                ParentalCodeDialog.ParentalCodeDialogResult.SAVE -> {
                    if (isAfterRecover) kidMainFragment.clickOnSwitchToParentMode()
                }

                ParentalCodeDialog.ParentalCodeDialogResult.REMOVE -> kidMainFragment.clickOnSwitchToParentMode()
                ParentalCodeDialog.ParentalCodeDialogResult.CANCEL -> kidMainFragment.pendingNavToParentMode = false
                else -> {}
            }
        }
    }

    private fun observeRecoverDialogResults() {
        savedStateHandle?.getLiveData<ParentalCodeRecoverDialog.Companion.RecoverDialogResult>(
            "RECOVER_DIALOG_RESULTS"
        )?.observe(kidMainFragment.viewLifecycleOwner) { result ->
            when (result) {
                ParentalCodeRecoverDialog.Companion.RecoverDialogResult.SUBMIT -> kidMainFragment.clickOnSwitchToParentMode()
                ParentalCodeRecoverDialog.Companion.RecoverDialogResult.CANCEL -> kidMainFragment.pendingNavToParentMode =
                    false


                // Chains into the question dialog instead of acting on the fragment.
                ParentalCodeRecoverDialog.Companion.RecoverDialogResult.RECOVER -> showRecoverQuestionDialog()
                else -> {}
            }
        }
    }

    private fun observeQuestionDialogResults() {
        savedStateHandle?.getLiveData<QuestionDialogResults>(
            "QUESTION_DIALOG_RESULTS"
        )?.observe(kidMainFragment.viewLifecycleOwner) { result ->
            when (result) {
                QuestionDialogResults.SAVE -> {
                    showParentCodeDialog()
                }

                QuestionDialogResults.CANCEL -> kidMainFragment.pendingNavToParentMode = false
                else -> {
                }
            }
        }
    }

    private fun showParentCodeDialog() {
        kidMainFragment.viewLifecycleOwner.lifecycleScope.launch {
            // Waits 500 ms in the view lifecycle scope; if the view is destroyed meanwhile, the
            // coroutine is cancelled and no dialog opens.
            delay(500)
            isAfterRecover = true
            ParentalCodeDialog.navigate(kidMainFragment, BasicParentalDialogType.KIDS_TO_PARENT)
        }
    }

    /**
     * Always returns false; navigation runs later in the launched coroutine, after this returns.
     */
    fun showRecoverDialog(): Boolean {
        kidMainFragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            kidMainFragment.findNavController().navigateSafe(R.id.parentalCodeRecoverDialog)
        }
        return false
    }

    private fun showRecoverQuestionDialog() {
        kidMainFragment.viewLifecycleOwner.lifecycleScope.launch {
            // Same 500 ms delay and cancellation behaviour as showParentCodeDialog.
            delay(500)
            kidMainFragment.findNavController().navigateSafe(R.id.parentalQuestionDialog)
        }
    }
}
