/*
 * Shows a dialog for setting, replacing or removing the parental code. On view creation it asks
 * the view model to load the stored code, which comes back through the currentParentalCode event
 * to fill the field and switch between the remove and skip buttons. Saving first checks the input
 * and then passes the new code to the view model. Removing deletes the code and navigates up with
 * a REMOVE result. The BasicParentalDialogType argument set by navigate decides whether a result
 * is handed back to the previous screen and whether a screen view is logged.
 */
package com.valnezo.pnp.ui.menu.profile

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.ParentalCode
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogParentalCodeBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParentalCodeDialog : DialogFragment() {

    private val binding: DialogParentalCodeBinding by binding(DialogParentalCodeBinding::bind)

    private val viewModel: ParentalCodeViewModel by viewModel()

    /**
     * A result reaches the caller only when the dialog type is KIDS_TO_PARENT, through the
     * previous entry's saved state.
     */
    enum class ParentalCodeDialogResult {
        SAVE, CANCEL, REMOVE
    }

    override fun onStart() {
        super.onStart()
        // The width comes from a dimension resource and the height wraps the content. This runs on
        // every start, so the width is set again each time the dialog becomes visible.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_parental_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is asynchronous. The code arrives later through the event that
        // setTextAndSetButtonVisibility subscribes to.
        viewModel.getParentalCode()
        dialog?.setCanceledOnTouchOutside(false)
        setTextAndSetButtonVisibility()

        binding.toolbar.title = getString(R.string.parent_code_tle)
        binding.cancel.setOnClickListener {
            goBackWithResults(ParentalCodeDialogResult.CANCEL)
        }
        binding.skip.setOnClickListener {
            MainKidsFragment.navigate(this)
        }

        binding.removeCode.setOnClickListener {
            deleteParentalCode()
        }

        binding.change.setOnClickListener {
            if (isFormFilled()) {
                updateParentalCode()
            }
        }
        // Only the PROFILE type logs a screen view.
        if (getDialogType(this) == BasicParentalDialogType.PROFILE) {
            viewModel.logScreenView(getString(R.string.modify_parental_code_screen), this)
        }

    }

    private fun goBackWithResults(result: ParentalCodeDialogResult) {
        // If there is no previous back stack entry, the safe calls skip the write and the dialog
        // still navigates up.
        if (getDialogType(this) == BasicParentalDialogType.KIDS_TO_PARENT) {
            findNavController().previousBackStackEntry?.savedStateHandle
                ?.set("KIDS_TO_PARENT_CODE_RESULTS", result)
        }
        findNavController().navigateUp()
    }

    private fun setTextAndSetButtonVisibility() {
        viewModel.currentParentalCode.onEachEvent(this) { parentalCode ->
            if (parentalCode.value.isNotEmpty()) binding.newParentalCode.setText(parentalCode.value)
            binding.removeCode.isVisible = parentalCode.value.isNotEmpty()
            binding.skip.isVisible = parentalCode.value.isEmpty()
        }
    }

    private fun isFormFilled(): Boolean {
        val newParentalCode = binding.newParentalCode.text.toString()
        // "123" fails the length check. "1234" passes. Whitespace such as four spaces passes the
        // length check but fails isBlank.
        val isParentalCodeInvalid = newParentalCode.isBlank() || newParentalCode.length < 4
        if (isParentalCodeInvalid) binding.newParentalCodeLayout.error =
            getString(R.string.parentalcode_invalid_lbl)
        return !isParentalCodeInvalid
    }

    private fun updateParentalCode() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateParentalCode(ParentalCode(binding.newParentalCode.text.toString()))
            // For any other type, including PROFILE or a missing type, only dismiss runs.
            if (getDialogType(this@ParentalCodeDialog) == BasicParentalDialogType.PARENT_TO_KIDS ||
                getDialogType(this@ParentalCodeDialog) == BasicParentalDialogType.KIDS_TO_PARENT
            ) {
                goBackWithResults(ParentalCodeDialogResult.SAVE)

            }
            dismiss()
        }

    }

    private fun deleteParentalCode() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The view model launches the delete and returns right away, so REMOVE is sent before
            // the delete has finished.
            viewModel.deleteParentalCode()
            goBackWithResults(ParentalCodeDialogResult.REMOVE)
        }
    }


    companion object {
        private const val DIALOG_TYPE = "KEY_BASIC_PARENTAL_DIALOG_TYPE"
        /**
         * On API 33 and above this uses the typed overload. Older versions cast the value instead,
         * which gives null if the value is missing or of another type. requireArguments throws if
         * the dialog has no arguments, and navigate always supplies them.
         */
        private fun getDialogType(fragment: DialogFragment): BasicParentalDialogType? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragment.requireArguments()
                    .getSerializable(DIALOG_TYPE, BasicParentalDialogType::class.java)
            } else {
                @Suppress("DEPRECATION")
                fragment.requireArguments()
                    .getSerializable(DIALOG_TYPE) as? BasicParentalDialogType
            }
        }

        /**
         * Stores the type under DIALOG_TYPE, which is the key getDialogType reads back.
         */
        fun navigate(source: Fragment, dialogType: BasicParentalDialogType) {
            source.findNavController().navigateSafe(
                R.id.parentalCodeDialog,
                bundleOf(DIALOG_TYPE to dialogType)
            )
        }
    }
}
