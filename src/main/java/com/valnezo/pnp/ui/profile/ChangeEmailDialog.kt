/*
 * Dialog for changing the account email. It shows the current address, and on change checks the
 * new one is valid and different. It then sends the request through its own view model. On success
 * it pushes the new address to the shared edit-profile model and closes; on failure it shows the
 * error.
 */
package com.valnezo.pnp.ui.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valnezo.pnp.Email
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.isValidEmail
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.menu.profile.EditProfileViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeEmailDialog : AbstractChangeProfilePropertyDialog(R.string.general_email_lbl) {

    private val viewModel: ChangeEmailViewModel by viewModel()
    /**
     * Koin sharedViewModel scopes this to the host activity, so the profile screen sees the same
     * instance and the update below.
     */
    private val mainViewModel by sharedViewModel<EditProfileViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logScreenView("modify_email", this)
    }

    override fun onChangeClicked() {
        if (isFormFilled()) {
            sendChangeEmailRequest()
        }
    }

    private fun isFormFilled(): Boolean {
        /** Check if the email is valid */
        if (!binding.newValue.text.toString().isValidEmail()) {
            binding.newValueLayout.error = getString(R.string.error_email_invalid_lbl)
            return false
        }
        /** Check if the email isn't the same as the original one */
        if (defaultValue.equals(binding.newValue.text.toString(), ignoreCase = true)) {
            binding.newValueLayout.error = getString(R.string.error_email_duplicate_lbl)
            return false
        }
        return true
    }

    private fun sendChangeEmailRequest() {
        viewModel.changeEmailRequest(Email(binding.newValue.text.toString()))

        viewModel.emailChanged.onEachEvent(this) {
            /** Update the User object when email is changed */
            mainViewModel.updateEmailState(binding.newValue.text.toString())
            dismiss()
        }

        viewModel.errorEvent.onEachEvent(this) { error ->
            this.showError(error)
        }
    }

    companion object {

        fun navigate(source : Fragment,email : String){
            // The current email becomes the dialog's default value, prefilled in the field and
            // used for the duplicate check.
            AbstractChangeProfilePropertyDialog.navigate(source, R.id.changeEmailDialog, email)
        }

    }
}
