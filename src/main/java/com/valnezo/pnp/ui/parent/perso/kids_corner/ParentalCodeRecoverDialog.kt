/*
 * Shows a dialog that asks the parent to type the stored parental code. The dialog closes with one
 * of three results, written into the previous back stack entry's saved state under
 * "RECOVER_DIALOG_RESULTS". Submit first checks the length of the input, then launches a coroutine
 * that loads the real code through GetParentalCode from Koin and compares the two. Cancel and
 * recover close the dialog straight away.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.data.profile.GetParentalCode
import com.valnezo.pnp.databinding.DialogRecoverParentalCodeBinding
import com.valnezo.pnp.ui.binding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

class ParentalCodeRecoverDialog : DialogFragment() {

    private val binding: DialogRecoverParentalCodeBinding by binding(DialogRecoverParentalCodeBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_recover_parental_code, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window always takes the fixed dimension width and wraps its
        // height to the content.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap outside does not dismiss the dialog, so no result is skipped that way.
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

    private fun isFormFilled(): Boolean {
        // Input under 4 characters is rejected here, before any code lookup. A passing input does
        // not clear an error set earlier.
        if (binding.parentalCode.text.toString().length < 4) {
            binding.parentalCodeLayout.error = getString(R.string.parentalcode_invalid_lbl)
            return false
        }
        return true
    }

    private fun goBackWithResults(result: RecoverDialogResult) {
        // If there is no previous entry, the safe calls drop the result silently, but navigateUp
        // still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("RECOVER_DIALOG_RESULTS", result)
        findNavController().navigateUp()
    }

    private fun checkIsValid() {
        // The view lifecycle scope cancels the lookup once the view is destroyed, so binding is
        // not read afterwards.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            // When no code is stored this is null, which never equals the typed string, so every
            // input fails.
            val parentalCode = getKoin().get<GetParentalCode>().invoke()?.value
            if (parentalCode == binding.parentalCode.text.toString()) {
                goBackWithResults(RecoverDialogResult.SUBMIT)
            } else {
                binding.parentalCodeLayout.error = getString(R.string.parentalcode_invalid_lbl)
            }
        }

    }

    companion object {
        enum class RecoverDialogResult {
            SUBMIT,
            CANCEL,
            RECOVER
        }
    }
}
