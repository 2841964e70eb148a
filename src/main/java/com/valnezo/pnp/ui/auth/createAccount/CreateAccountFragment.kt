/*
 * Runs a screen that either creates a new account or, when the update-user argument is set,
 * completes an existing user's account data. onViewCreated builds the shared auth layout and fills
 * the fields from the fragment arguments. It then creates the view model from those same arguments
 * and wires the observers and listeners. Typed text flows into the view model as Email, UserName
 * and Password values. The view model's state drives the progress bar, the button's enabled state,
 * field errors and whether email and name are editable, while one-shot events drive navigation,
 * errors and login success.
 */
package com.valnezo.pnp.ui.auth.createAccount

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.R
import com.valnezo.pnp.UserName
import com.valnezo.pnp.databinding.FragmentAuthBaseBinding
import com.valnezo.pnp.databinding.ViewCreateAccountBinding
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.auth.sendingEnabled
import com.valnezo.pnp.ui.auth.setupBaseAuthLayout
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.helpers.setLink
import com.valnezo.pnp.ui.helpers.setupHidingKeyboard
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.main.MainActivityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

class CreateAccountFragment : Fragment(R.layout.fragment_auth_base) {
    private val baseBinding: FragmentAuthBaseBinding by binding(FragmentAuthBaseBinding::bind)
    private lateinit var viewModel: CreateAccountViewModel
    private val mainModel: MainActivityViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The inner view binding comes back from setupBaseAuthLayout; the label and the title are
        // both picked by isUserUpdate, so update mode shows the update warning and the
        // account-update title.
        val binding = setupBaseAuthLayout(
            baseBinding,
            ViewCreateAccountBinding::inflate,
            if (isUserUpdate()) R.string.updateaccount_warning_lbl
            else R.string.login_not_associate_lbl,
            if (isUserUpdate()) R.string.account_update_lbl
            else R.string.login_create_account_lbl,
        )

        val activity = requireActivity()
        setupHidingKeyboard(view, activity)

        binding.email.setText(getEmailFromPrevStep()?.value)
        // This only sets the starting visibility; a later showConsentCheckBox event can overwrite
        // it.
        binding.newsLetterCOnsentLayout.isVisible = !isUserUpdate()
        val context = requireContext()
        // The spans only respond to taps because the next line installs LinkMovementMethod on the
        // same TextView.
        binding.information.text = context.consentLabelText(requireContext()::openWebPage)
        binding.information.movementMethod = LinkMovementMethod.getInstance()
        if (isUserUpdate()) {
            setUpdateUserDataView(binding)
        }

        // The view model receives the email, username and update flag in that order. viewModel is
        // lateinit, so goBack must not run before this assignment.
        viewModel = getViewModel { parametersOf(getEmailFromPrevStep(),getUsernameFromPrevStep(), isUserUpdate()) }
        // The answer is not returned here; it arrives through the showConsentCheckBox event
        // handled in startObservingViewModel.
        viewModel.getConsentCheckBoxVisibility()
        baseBinding.toolbar.setNavigationOnClickListener { goBack() }
        overrideActivityBackPress()
        startObservingViewModel(binding, viewModel)
        setupListeners(binding, viewModel)
    }

    private fun setupListeners(
        binding: ViewCreateAccountBinding,
        model: CreateAccountViewModel
    ) {
        binding.createAccount.setOnClickListener {
            // The consent layout's current visibility is passed along with the roles, so the model
            // can tell whether a newsletter choice was offered.
            model.onCreateAccountClick(mainModel.getUserRolesList(), binding.newsLetterCOnsentLayout.isVisible )
        }

        // Email is lower-cased with the root locale before it reaches the model, so the stored
        // value never keeps the typed case.
        binding.email.doOnTextChanged { text, _, _, _ ->
            model.onEmailChange(Email(text!!.toString().lowercase(Locale.ROOT)))
        }
        // Unlike email, the name is passed on exactly as typed.
        binding.name.doOnTextChanged { text, _, _, _ ->
            model.onNameChange(UserName(text!!.toString()))
        }

        binding.password.doOnTextChanged { text, _, _, _ ->
            model.onPasswordChange(Password(text!!.toString()))
        }

        binding.newsletterConsentCheckBox.setOnCheckedChangeListener { _, isChecked ->
            model.onNewsLetterCheckChanged(isChecked)
        }
        // The keyboard action on the password field submits the same way as the button. Returning
        // true marks the action as handled.
        binding.password.setOnEditorActionListener { _, _, _ ->
            model.onCreateAccountClick(mainModel.getUserRolesList(), binding.newsLetterCOnsentLayout.isVisible)
            true
        }
    }


    /**
     * The agreement sentence, which contains three titles, is joined by one space to the notice
     * sentence. Each title is then located in the text by setLink and given its own URL.
     */
    private fun Context.consentLabelText(openUrl: (String) -> Unit): SpannableStringBuilder {
        val termsOfUse = getString(R.string.generic_terms_of_use_tle)
        val termsOfSale = getString(R.string.generic_terms_of_sale_tle)
        val humanRights = getString(R.string.generic_privacy_tle)
        val noticeAtCollection = getString(R.string.page_noticeatcollection_tle)
        val fullText =
            "${getString(R.string.signup_agree_txt, termsOfUse, termsOfSale, humanRights)} ${
                getString(R.string.login_noticeatcollection_lbl, noticeAtCollection)
            }"
        val span = SpannableStringBuilder(fullText)

        span.setLink(termsOfUse, getString(R.string.term_of_service_url), openUrl)
        span.setLink(termsOfSale, getString(R.string.term_of_sale_url), openUrl)
        span.setLink(humanRights, getString(R.string.privacy_url), openUrl)
        span.setLink(noticeAtCollection, getString(R.string.notice_at_collection_url), openUrl)
        return span
    }

    /**
     * In update mode, the view model's logout runs before the screen is popped; in create mode
     * this only navigates up.
     */
    private fun goBack() {
        if (isUserUpdate()) {
            viewModel.logout()
        }

        findNavController().navigateUp()
    }

    private fun overrideActivityBackPress() {
        // Because the callback is bound to viewLifecycleOwner, it is dropped with the view. It is
        // enabled from the start, so every system back press goes through goBack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    goBack()
                }
            }
        )
    }

    /**
     * All four flags change together, so a locked field can be neither tapped, focused nor shown
     * with a cursor.
     */
    private fun TextInputEditText.configureField(editable: Boolean){
        isClickable = editable
        isCursorVisible = editable
        isFocusable = editable
        isFocusableInTouchMode = editable
    }

    /**
     * In update mode, the button text is overridden, the name is prefilled from the arguments and
     * the password field is hidden.
     */
    private fun setUpdateUserDataView(binding: ViewCreateAccountBinding){
        binding.createAccount.text = getString(R.string.account_update_lbl)
        binding.name.setText(getUsernameFromPrevStep()?.value)
        binding.passwordLayout.isVisible = false
    }

    private fun startObservingViewModel(
        binding: ViewCreateAccountBinding,
        model: CreateAccountViewModel
    ) {
        model.navigationEvent.onEachEvent(this) {
            findNavController().navigateSafe(R.id.action_createAccount_to_parentCorner)
            // Navigation to the parent corner happens on every event. The two Kinder events are
            // posted only when the event value is true and the main model reports the Kinder flow.
            if (it && mainModel.isInKinderFlow) {
                mainModel.redirectToKinder.postEvent()
                mainModel.closeKinderDetails.postEvent()
            }
        }
        model.errorEvent.onEachEvent(this) { showError(it) }
        model.loginSuccessForEvent.onEachEvent(this){
            mainModel.justLoggedIn()
        }

        model.showConsentCheckBox.onEachEvent(this) {
            binding.newsLetterCOnsentLayout.isVisible = it
        }
        model.onEachState(this) { state ->
            baseBinding.progressBar.isVisible = state.hasPendingRequest
            binding.createAccount.isEnabled = state.sendingEnabled
            // When both flags are set, the empty-name message wins because it is assigned
            // afterwards.
            if (state.showNameTooLong){
                binding.name.error = requireContext().getString(R.string.profile_firstname_too_long_lbl)
            }
            if (state.emptyName) {
                binding.name.error = requireContext().getString(R.string.signup_firstname_required_lbl)
            }
            // passwordError holds a string resource id that is resolved here, and null means no
            // new error is set.
            state.passwordError?.let { binding.password.setError(getString(it), null) }
            binding.email.configureField(state.isEmailFieldEditable)
            binding.name.configureField(state.isUserNameFieldEditable)
        }
    }

    /**
     * The argument key is itself a string resource. A missing value gives null, and
     * requireArguments throws if the fragment has no arguments at all.
     */
    private fun getEmailFromPrevStep(): Email? {
        return requireArguments().getString(getString(R.string.argument_email))?.let(::Email)
    }

    private fun getUsernameFromPrevStep(): UserName? {
        return requireArguments().getString(getString(R.string.argument_username))?.let(::UserName)
    }

    private fun isUserUpdate(): Boolean {
        // getBoolean returns false for an absent key, so a missing flag means create mode.
        return requireArguments().getBoolean(getString(R.string.argument_update_user))
    }
}
