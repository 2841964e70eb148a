/*
 * Shows a bottom sheet that collects an email address and subscribes it. When OK is tapped, the
 * text is checked with isValidEmail, and only valid input launches a coroutine that resolves
 * SubscribeEmail from Koin and calls it. On Success a toast appears and the sheet closes. On
 * Failure the reason goes to showError and the sheet stays open.
 */
package com.valnezo.pnp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.R
import com.valnezo.pnp.data.store.SubscribeEmail
import com.valnezo.pnp.databinding.DialogEmailBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import androidx.lifecycle.lifecycleScope

class EmailBottomDialog : BottomSheetDialogFragment() {

    private val binding by binding(DialogEmailBinding::bind)

    private fun sendSubscribeRequest() {
        // The view lifecycle scope cancels the request if the sheet's view is destroyed before it
        // finishes, so later binding and context use runs only while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            val subscribeEmail = getKoin().get<SubscribeEmail>()
            val result = subscribeEmail(Email(binding.emailInput.text.toString()))
            // On success the sheet closes; on failure it stays open so the user can correct the
            // address or try again.
            if (result is Success) {
                Toast.makeText(requireContext(), R.string.subscribe_sucess_txt, Toast.LENGTH_LONG).show()
                dismiss()
            }
            if (result is Failure) {
                val reason = result.reason
                showError(this@EmailBottomDialog, reason)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelAction.setOnClickListener { dismiss() }

        binding.okAction.setOnClickListener {
            // Invalid input only sets the field error; no request is sent.
            if (isValidEmail(binding.emailInput.text.toString())) {
                binding.emailInputLayout.error = ""
                sendSubscribeRequest()
            } else {
                binding.emailInputLayout.error = getString(R.string.error_email_invalid_lbl)
            }
        }
    }
}
