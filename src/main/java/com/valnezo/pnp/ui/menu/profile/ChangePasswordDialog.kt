/*
 * Runs a password-change dialog in one of two modes, chosen by whether the arguments carry a
 * deep-link token. With a token, the current-password field is hidden, the token is sent to the
 * view model for validation, and submitting sends the token with the new password for
 * confirmation. Without one, submitting sends the current and new passwords as a change request.
 * Both paths check the form locally first, writing messages onto the input layouts, and call the
 * view model only when those checks pass. Results come back as view-model events: success shows a
 * toast and navigates up, and an invalid token locks the form.
 */
package com.valnezo.pnp.ui.menu.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.Password
import com.valnezo.pnp.Token
import com.valnezo.pnp.data.profile.ChangePasswordDto
import com.valnezo.pnp.data.profile.ChangePasswordResponse
import com.valnezo.pnp.data.profile.ValidateResetTokenResponse
import com.valnezo.pnp.databinding.DialogChangePasswordBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.showError
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChangePasswordDialog : DialogFragment() {

    override fun onStart() {
        super.onStart()
        // getDimension returns pixels as a float, and toInt truncates them; only the width is
        // fixed, while the height wraps the content.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_change_password, container, false)

    private val binding: DialogChangePasswordBinding by binding(DialogChangePasswordBinding::bind)
    /**
     * Koin resolves the view model on first access; LazyThreadSafetyMode.NONE means the property
     * must only be read from the main thread.
     */
    private val viewModel: ChangePasswordViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    companion object {

        /**
         * Argument key read by getDeepLinkToken; when it is absent, the dialog runs in profile
         * mode.
         */
        private const val KEY_DEEP_LINK_TOKEN = "token"

        // Reset token passed in through a deep link; null when the user changes the password from the profile
        private fun ChangePasswordDialog.getDeepLinkToken(): String? {
            return arguments?.getString(KEY_DEEP_LINK_TOKEN)
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(R.string.general_password_hnt)
        binding.cancel.setOnClickListener {
            findNavController().navigateUp()
        }


        // Reset mode is entered only when the token argument is present; the observers below are
        // registered only in this branch.
        getDeepLinkToken()?.let {
            prepareResetPasswordView()
            viewModel.validateResetToken(Token(it))

            // In reset mode no change request is sent, so the token check and the confirmation
            // report their failures here.
            viewModel.errorEvent.onEachEvent(this) { error ->
                showError(error)
            }

            viewModel.validateResetTokenResponse.onEachEvent(this) {response ->
                when (response) {
                    // An invalid token disables the submit button and both new-password fields and
                    // shows the invalid-reset message; a valid token leaves the form unchanged.
                    ValidateResetTokenResponse.CurrentTokenInvalid -> {
                        lockView()
                    }
                    ValidateResetTokenResponse.CurrentTokenSuccess -> {
                    }
                }
            }
        }

        binding.change.setOnClickListener {
            // The mode is read again from the arguments on each click. In profile mode, &&
            // short-circuits: if the current password is blank, the new-password fields are not
            // checked and keep any earlier errors.
            if (getDeepLinkToken() != null) {
                if (isNewPasswordCorrect()) {
                    sendConfirmNewPassword()
                }
            } else {
                if (isCurrentPasswordCorrect() && isNewPasswordCorrect()) {
                    sendChangePasswordRequest()
                }
            }
        }

        // Logged each time the view is created, so a recreated view logs again.
        viewModel.logScreenView(getString(R.string.modify_password_screen), this)
    }

    private fun lockView() {
        binding.change.isEnabled = false
        binding.newPasswordLayout.isEnabled = false
        binding.confirmNewPasswordLayout.isEnabled = false
        binding.confirmNewPasswordLayout.error = getString(R.string.resetpassword_invalid)
    }

    private fun prepareResetPasswordView() {
        binding.currentPasswordLayout.visibility = View.GONE
        binding.change.setText(R.string.general_submitform_lbl)
    }

    private fun sendConfirmNewPassword() {
        viewModel.confirmNewPassword(
            Token(getDeepLinkToken()!!),
            Password(binding.newPassword.text.toString())
        )
        viewModel.confirmPasswordChanged.onEachEvent(this) {
            Toast.makeText(requireContext(), R.string.password_changed_lbl, Toast.LENGTH_SHORT).show()
            findNavController().navigateUp()
        }
    }

    private fun isCurrentPasswordCorrect(): Boolean {
        return if (binding.currentPassword.text.toString().isBlank()) {
            binding.currentPasswordLayout.error = getString(R.string.alert_pass_invalid_lbl)
            false
        } else {
            // An empty string clears the message shown under the field.
            binding.currentPasswordLayout.error = ""
            true
        }
    }

    private fun isNewPasswordCorrect(): Boolean {
        // The first string goes to the new-password layout and the second to the confirm layout;
        // an empty string means no error, so the form passes only when both are empty.
        val (newPasswordErrorString, confirmPasswordErrorString) = getPasswordErrorMessage()

        binding.newPasswordLayout.error = newPasswordErrorString
        binding.confirmNewPasswordLayout.error = confirmPasswordErrorString

        return newPasswordErrorString.isEmpty() && confirmPasswordErrorString.isEmpty()
    }

    private fun getPasswordErrorMessage(): Pair<String, String> {
        // currentPwd holds the text of the new-password field.
        val currentPwd = Password(binding.newPassword.text.toString())
        val confirmPwd = Password(binding.confirmNewPassword.text.toString())

        // The checks run in order, so at most one message shows. For example, if the new password
        // fails isValid, the requirements text appears and the confirm error is cleared, even when
        // the two entries differ.
        return when {
            !currentPwd.isValid() -> Pair(getString(R.string.password_requirement_details_text), "")
            currentPwd != confirmPwd -> Pair("", getString(R.string.error_password_mismatch_lbl))
            else -> Pair("", "")
        }
    }

    private fun sendChangePasswordRequest() {
        viewModel.changePassword(
            ChangePasswordDto(
                binding.currentPassword.text.toString(),
                binding.newPassword.text.toString()
            )
        )

        viewModel.changePasswordResponse.onEachEvent(this) { response ->
            when (response) {
                // The rejection is shown under the current-password field, and the dialog stays
                // open for another try.
                ChangePasswordResponse.CurrentPasswordInvalid -> {
                    binding.currentPasswordLayout.error =
                        getString(R.string.error_password_invalid_lbl)
                }
                ChangePasswordResponse.ChangePasswordSuccess -> {
                    Toast.makeText(requireContext(), R.string.password_changed_lbl, Toast.LENGTH_SHORT).show()
                    findNavController().navigateUp()
                }
            }
        }

        // Other failures reported by the view model are shown through showError.
        viewModel.errorEvent.onEachEvent(this) { error ->
            showError(error)
        }
    }
}
