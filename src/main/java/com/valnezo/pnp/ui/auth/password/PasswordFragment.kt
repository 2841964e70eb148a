/*
 * Runs the password step of sign-in for an email received through the navigation arguments. It
 * shows that email and forwards user input (submit clicks, the keyboard action, password edits and
 * the forgotten-password button) to a PasswordViewModel built with the email. The view model's
 * one-off events drive navigation, error messages and a confirmation dialog, and its state toggles
 * the progress bar and the submit button. A view model shared with the activity is told about the
 * login and, in the kinder flow, receives redirect and close events after navigation.
 */
package com.valnezo.pnp.ui.auth.password

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.Email
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentAuthBaseBinding
import com.valnezo.pnp.databinding.ViewPasswordBinding
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.auth.sendingEnabled
import com.valnezo.pnp.ui.auth.setupBaseAuthLayout
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.setupHidingKeyboard
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.helpers.showModal
import com.valnezo.pnp.ui.main.MainActivityViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class PasswordFragment : BaseTrackableFragment(R.layout.fragment_auth_base) {

    override val analyticScreenName: String
        get() = getString(R.string.log_in_password_screen)

    private val baseBinding by binding(FragmentAuthBaseBinding::bind)
    /**
     * Resolved lazily on first use and without synchronization, so the shared model is looked up
     * only when an event first needs it.
     */
    private val mainModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<MainActivityViewModel>()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = setupBaseAuthLayout(
            baseBinding,
            ViewPasswordBinding::inflate,
            R.string.login_welcome_back_lbl
        )
        setupHidingKeyboard(view, requireActivity())

        // The !! throws if the email argument is absent, so this screen must always be opened with
        // it set.
        val email = requireArguments().getString(getString(R.string.argument_email))!!
        binding.email.setText(email)

        // The email is passed as a factory parameter, so the view model is bound to this address
        // for its lifetime.
        val model = getViewModel<PasswordViewModel> { parametersOf(Email(email)) }

        // Shows the confirmation dialog once a reset request succeeds.
        model.showSuccessResetPassword.onEachEvent(this) {
            showDialogMessage()
        }

        setupListeners(binding, model)

        startObservingModel(binding, model)
    }

    private fun setupListeners(
        binding: ViewPasswordBinding,
        model: PasswordViewModel
    ) {
        binding.submit.setOnClickListener {
            model.onSubmitClick()
        }
        // Returning true marks the editor action as handled, so the keyboard action only triggers
        // the same submit as the button.
        binding.password.setOnEditorActionListener { _, _, _ ->
            model.onSubmitClick()
            true
        }
        binding.password.doOnTextChanged { text, _, _, _ ->
            model.onPasswordTextChange(text!!.toString())
        }
        // The button's own label text is what gets passed to the reset request.
        binding.passwordForgotten.setOnClickListener { button ->
            val text = (button as Button).text
            model.resetPassword(text.toString())
        }
    }

    private fun startObservingModel(
        binding: ViewPasswordBinding,
        model: PasswordViewModel
    ) {
        // Navigation happens first, and the two kinder events are posted only when the shared
        // model reports that flow.
        model.navigateToMainScreen.onEachEvent(this) {
            findNavController().navigateSafe(R.id.action_password_to_parentCorner)

            if (mainModel.isInKinderFlow) {
                mainModel.redirectToKinder.postEvent()
                mainModel.closeKinderDetails.postEvent()
            }
        }

        model.loginSuccessForEvent.onEachEvent(this) {
            mainModel.justLoggedIn()
        }

        // Email and first name may be null; the update flag sends the account screen into updating
        // this user instead of creating one.
        model.navigateToUpdateUser.onEachEvent(this) { user ->
            val args = bundleOf(
                getString(R.string.argument_email) to user.email?.value,
                getString(R.string.argument_username) to user.firstName?.value,
                getString(R.string.argument_update_user) to true
            )
            findNavController().navigateSafe(R.id.action_password_to_createAccount, args)
        }

        model.showResetPasswordError.onEachEvent(this) { error ->
            showError(error)
        }

        model.showLoginError.onEachEvent(this) {
            showError(R.string.error_password_invalid_lbl)
        }

        // The progress bar follows the pending request, and the submit button follows the derived
        // sendingEnabled flag.
        model.onEachState(this) { state ->
            baseBinding.progressBar.isVisible = state.hasPendingRequest
            binding.submit.isEnabled = state.sendingEnabled
        }
    }

    private fun showDialogMessage() {
        showModal {
            title(text = "***")
            message(R.string.password_confirm_txt)
        }
    }
}
