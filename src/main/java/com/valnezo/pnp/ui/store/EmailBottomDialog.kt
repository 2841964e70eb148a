/*
 * Bottom sheet that asks for an email and subscribes it. Pressing OK first checks the input. Valid
 * input clears the field error and sends the request through the view model. Invalid input shows
 * the invalid-email message and sends nothing. Cancel just closes the sheet.
 */
package com.valnezo.pnp.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnezo.pnp.Email
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogEmailBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.isValidEmail
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.showError
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailBottomDialog : BottomSheetDialogFragment() {
    /**
     * Binds to the inflated dialog_email view, so it can be used only once onCreateView has
     * returned it.
     */
    private val binding: DialogEmailBinding by binding(DialogEmailBinding::bind)
    private val viewModel: EmailBottomViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_email, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelAction.setOnClickListener {
            dismiss()
        }
        binding.okAction.setOnClickListener {
            if (binding.emailInput.text.toString().isValidEmail()) {
                // Clears any earlier invalid-email message before the request is sent.
                binding.emailInputLayout.error = ""
                sendSubscribeRequest()
            } else {
                binding.emailInputLayout.error = getString(R.string.error_email_invalid_lbl)
            }
        }
    }

    private fun sendSubscribeRequest() {
        viewModel.subscribeEmail(Email(binding.emailInput.text.toString()))
        // Success shows a long toast and then closes the sheet. View-model errors are shown by
        // showError and leave the sheet open.
        viewModel.subscribeSuccessful.onEachEvent(this) {
            Toast.makeText(requireContext(), R.string.subscribe_sucess_txt, Toast.LENGTH_LONG)
                .show()
            dismiss()
        }
        viewModel.errorEvent.onEachEvent(this) {
            showError(it)
        }
    }
}
