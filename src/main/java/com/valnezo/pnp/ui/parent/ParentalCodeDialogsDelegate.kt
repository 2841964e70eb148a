/*
 * Chains the parental dialogs opened from a MainKidsFragment by watching result keys in the
 * current back-stack entry's SavedStateHandle. On creation it clears old results, then observes
 * each key with the fragment's view lifecycle. Recover RECOVER opens the question dialog, question
 * SAVE opens the parent-code dialog, and SUBMIT, REMOVE or a SAVE after the question step switch
 * to parent mode. Any CANCEL clears the pending switch to parent mode. Every navigation runs in
 * the view lifecycle scope after a 500 ms delay, so the fragment must already have a view when
 * this is built.
 */
package com.valnezo.pnp.ui.parent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.menu.profile.BasicParentalDialogType
import com.valnezo.pnp.ui.menu.profile.ParentalCodeDialog
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.parent.perso.kids_corner.ParentalCodeRecoverDialog
import com.valnezo.pnp.ui.parent.perso.kids_corner.ParentalQuestionDialog
import com.valnezo.pnp.ui.parent.perso.kids_corner.main_view.MainKidsFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ParentalCodeDialogsDelegate(
    private val kidMainFragment: MainKidsFragment,
    ) {

    /**
     * Null when there is no current back-stack entry; then nothing is cleared or observed.
     */
    private val savedStateHandle = kidMainFragment.findNavController().currentBackStackEntry?.savedStateHandle
    /**
     * Set only just before the parent-code dialog opens from the question flow, so that its SAVE
     * switches mode; a SAVE reached any other way does nothing.
     */
    private var isAfterRecover = false

    init {
        // Clearing must come before observing: getLiveData on a key that still holds a value emits
        // it at once and would replay an old result.
        clearDialogsResults()
        observeRecoverDialogResults()
        observeQuestionDialogResults()
        observeParentCodeDialogResults()
    }

    private fun clearDialogsResults() {
        savedStateHandle?.remove<ParentalCodeRecoverDialog.Companion.RecoverDialogResult>(RecoverDialogResult)
        savedStateHandle?.remove<ParentalCodeDialog.ParentalCodeDialogResult>(KidsToParentCodeResult)
        savedStateHandle?.remove<ParentalQuestionDialog.Companion.QuestionDialogResults>(QuestionDialogResult)
    }

    private fun observeParentCodeDialogResults() {
        savedStateHandle?.getLiveData<ParentalCodeDialog.ParentalCodeDialogResult>(KidsToParentCodeResult)
            ?.observe(kidMainFragment.viewLifecycleOwner) {
                when (it) {
                    ParentalCodeDialog.ParentalCodeDialogResult.SAVE -> {
                        // SAVE acts only once the question step has set the flag.
                        if (isAfterRecover) {
                            kidMainFragment.clickOnSwitchToParentMode()
                        }
                    }

                    ParentalCodeDialog.ParentalCodeDialogResult.CANCEL -> {
                        kidMainFragment.setPendingNavToParentMode(false)
                    }

                    ParentalCodeDialog.ParentalCodeDialogResult.REMOVE -> {
                        kidMainFragment.clickOnSwitchToParentMode()
                    }
                }
            }
    }

    private fun observeQuestionDialogResults() {
        savedStateHandle?.getLiveData<ParentalQuestionDialog.Companion.QuestionDialogResults>(QuestionDialogResult)
            ?.observe(kidMainFragment.viewLifecycleOwner) {
                when (it) {
                    ParentalQuestionDialog.Companion.QuestionDialogResults.SAVE -> {
                        showParentCodeDialog()
                    }

                    ParentalQuestionDialog.Companion.QuestionDialogResults.CANCEL -> {
                        kidMainFragment.setPendingNavToParentMode(false)
                    }
                }
            }
    }


    private fun observeRecoverDialogResults() {
        savedStateHandle?.getLiveData<ParentalCodeRecoverDialog.Companion.RecoverDialogResult>(RecoverDialogResult)
            ?.observe(kidMainFragment.viewLifecycleOwner) {
                when (it) {
                    ParentalCodeRecoverDialog.Companion.RecoverDialogResult.SUBMIT -> {
                        kidMainFragment.clickOnSwitchToParentMode()
                    }

                    ParentalCodeRecoverDialog.Companion.RecoverDialogResult.CANCEL -> {
                        kidMainFragment.setPendingNavToParentMode(false)
                    }

                    ParentalCodeRecoverDialog.Companion.RecoverDialogResult.RECOVER -> {
                        showRecoverQuestionDialog()
                    }
                }
            }
    }

    private fun showParentCodeDialog() {
        kidMainFragment.viewLifecycleOwner.lifecycleScope.launch {
            // Waits 500 ms before navigating; the coroutine is cancelled if the view is destroyed
            // first.
            delay(DIALOG_DELAY)
            isAfterRecover = true
            ParentalCodeDialog.navigate(
                kidMainFragment,
                BasicParentalDialogType.KIDS_TO_PARENT,
            )
        }
    }

    private fun showRecoverQuestionDialog() {
        kidMainFragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(DIALOG_DELAY)
            kidMainFragment.findNavController()
                .navigateSafe(R.id.parentalQuestionDialog)
        }
    }

    /**
     * Shows the parental code recover dialog after a short delay.
     * @return always false
     */
    fun showRecoverDialog(): Boolean {
        kidMainFragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(DIALOG_DELAY)
            kidMainFragment.findNavController()
                .navigateSafe(R.id.parentalCodeRecoverDialog)
        }
        return false
    }

    companion object {
        /**
         * Milliseconds every show method waits before navigating.
         */
        private const val DIALOG_DELAY = 500L
        /**
         * Keys under which each dialog result is read from the saved state handle.
         */
        private const val RecoverDialogResult = "RECOVER_DIALOG_RESULTS"
        private const val KidsToParentCodeResult = "KIDS_TO_PARENT_CODE_RESULTS"
        private const val QuestionDialogResult = "QUESTION_DIALOG_RESULTS"

    }
}
