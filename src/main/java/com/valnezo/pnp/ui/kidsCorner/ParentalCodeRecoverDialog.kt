/*
 * Shows a dialog that asks for the parental code and reports the user's choice back to the screen
 * beneath it. Cancel and recover return a result at once. Submit first checks that at least four
 * characters were typed, then asks ParentalCodeRecoverViewModel to load the stored code and
 * compares the event it emits with the input. A match returns SUBMIT; a mismatch shows an error
 * and keeps the dialog open. Every result goes through the previous back stack entry's saved state
 * handle.
 */
package com.valnezo.pnp.ui.kidsCorner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogRecoverParentalCodeBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.onEachEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParentalCodeRecoverDialog : DialogFragment() {
    companion object {
        /**
         * These values are written under the RECOVER_DIALOG_RESULTS key on the previous back stack
         * entry.
         */
        enum class RecoverDialogResult {
            SUBMIT, CANCEL, RECOVER
        }
    }

    private val binding: DialogRecoverParentalCodeBinding by binding(DialogRecoverParentalCodeBinding::bind)
    private val viewModel: ParentalCodeRecoverViewModel by viewModel()

    override fun onStart() {
        super.onStart()
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_recover_parental_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touches outside the dialog do not dismiss it, so closing normally goes through a button
        // that sets a result.
        dialog?.setCanceledOnTouchOutside(false)

        binding.toolbar.title = getString(R.string.parent_code_tle)

        binding.cancel.setOnClickListener {
            goBackWithResults(RecoverDialogResult.CANCEL)
        }

        binding.recover.setOnClickListener {
            goBackWithResults(RecoverDialogResult.RECOVER)
        }

        binding.submit.setOnClickListener {
            if (isFormFilled()) {
                checkIsValid()
            }
        }
    }

    private fun goBackWithResults(result: RecoverDialogResult) {
        // The result is stored before navigateUp, so it is already in place when the previous
        // entry becomes current again. If there is no previous entry, nothing is stored, but
        // navigateUp still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "RECOVER_DIALOG_RESULTS",
            result
        )
        findNavController().navigateUp()
    }

    private fun isFormFilled(): Boolean {
        // Only the length is checked here: "123" shows the error, while "1234" passes on to
        // checkIsValid for the real comparison.
        val hasTypedNewCode = binding.parentalCode.text.toString().length >= 4
        if (!hasTypedNewCode) {
            binding.parentalCodeLayout.error = getString(R.string.parentalcode_invalid_lbl)
            return false
        }
        return true
    }

    private fun checkIsValid() {
        // The load starts before the callback is registered, and the comparison runs only when the
        // view model posts the stored code, so the outcome arrives asynchronously.
        viewModel.loadParentalCode()
        viewModel.parentalCode.onEachEvent(this) {
            // When no code is stored, the posted value is an empty string, which can never equal
            // input that passed the four-character check.
            if (it == binding.parentalCode.text.toString()) {
                goBackWithResults(RecoverDialogResult.SUBMIT)
            } else {
                binding.parentalCodeLayout.error = getString(R.string.parentalcode_invalid_lbl)
            }
        }
    }
}
