/*
 * Shows a dialog for redeeming a code. The submit button passes the typed text to the view model,
 * which answers through three event streams: one demands login, one opens a redirection dialog and
 * one reports a form error on the input layout. The redirection dialog reports back through this
 * back stack entry's saved state whether the user wants to enter another code.
 */
package com.valnezo.pnp.ui.menu.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogRedeemBinding
import com.valnezo.pnp.ui.auth.loginMethod.LoginMethodFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.views.PnpToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class RedeemCodeFragment : DialogFragment() {
    private val binding: DialogRedeemBinding by binding(DialogRedeemBinding::bind)
    private val model by viewModel<RedeemViewModel>()

    override fun onStart() {
        super.onStart()
        // The width comes from a dimension resource and is set in onStart, once the dialog window
        // exists; the height follows the content.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_redeem, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(this)
        binding.submit.setOnClickListener {
            model.sendCode(binding.code.text.toString())
        }

        addObservers()

        // Result sent back by the redirection dialog: whether the user wants to redeem another code
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("REDIRECTION_DIALOG_RESULTS")
            ?.observe(viewLifecycleOwner) { shouldAddAnotherRedeem ->
                findNavController().currentBackStackEntry!!.savedStateHandle.remove<Boolean>("REDIRECTION_DIALOG_RESULTS")
                // The result key is removed before acting on it, so a value that stays stored and
                // is delivered again does not clear the field a second time.
                if (shouldAddAnotherRedeem) {
                    clearCodeField()
                }
            }

        model.logScreenView(getString(R.string.redeem_code_screen), this)
    }

    private fun addObservers() {
        // Login navigation blocks going back, so the user cannot return here unauthenticated.
        model.requireLogin.onEachEvent(this) {
            LoginMethodFragment.navigateAndBlockGoingBack(findNavController())
        }
        // Any earlier error is cleared before leaving, so it does not remain under the field on
        // return.
        model.showRedirectionDialog.onEachEvent(this) { dto ->
            removeErrorMessage()
            RedirectionDialog.navigate(
                this,
                R.id.redirectionDialog,
                dto.deepLink,
                dto.message,
                dto.productName,
                dto.scenario,
                dto.formId
            )
        }
        // The event carries a string resource id, resolved here.
        model.formError.onEachEvent(this) { errorMessageRes ->
            binding.codeLayout.error = getString(errorMessageRes)
        }
    }

    private fun removeErrorMessage() {
        binding.codeLayout.error = ""
    }

    private fun clearCodeField() {
        binding.code.setText("")
    }
}
