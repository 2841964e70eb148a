/*
 * Runs the login screen: an email field and Continue button feed LoginMethodViewModel, and the
 * fragment reacts to its events by navigating, showing errors or enabling and disabling controls.
 * Social sign-in is handed to a set of SocialLoginDelegate objects, which receive view creation
 * and every activity result. The arguments bundle, filled by the companion's navigate functions,
 * says whether back is allowed and may carry a deep-link login method and email. socialButtonsView
 * is created at the start of onViewCreated, before any observer or helper that dereferences it
 * with !!, and is cleared in onDestroyView.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.Email
import com.valnezo.pnp.R
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.configuration.GetFacebookLoginEnabled
import com.valnezo.pnp.databinding.FragmentLoginMethodBinding
import com.valnezo.pnp.databinding.ViewLoginSocialButtonsBinding
import com.valnezo.pnp.services.createSocialLoginDelegates
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.helpers.showSoftKeyboard
import com.valnezo.pnp.ui.main.MainActivityViewModel
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginMethodFragment :
    BaseTrackableFragment(R.layout.fragment_login_method) {
    companion object {
        const val DEEP_LINK_LOGIN_TYPE = "login"
        const val DEEP_LINK_LOGIN_METHOD = "loginMethod"
        const val DEEP_LINK_LOGIN_EMAIL = "email"

        private const val CAN_GO_BACK = "CanGoBack"
        /**
         * Defaults to true when there are no arguments or the key is absent, so going back is
         * blocked only when a caller explicitly stored false.
         */
        val LoginMethodFragment.canGoBack: Boolean
            get() = arguments?.getBoolean(CAN_GO_BACK, true) ?: true

        val LoginMethodFragment.deepLinkLoginMethod: String?
            get() = arguments?.getString(DEEP_LINK_LOGIN_METHOD)
        val LoginMethodFragment.deepLinkEmail: String?
            get() = arguments?.getString(DEEP_LINK_LOGIN_EMAIL)

        fun navigateAndBlockGoingBack(navController: NavController) {
            val bundle = bundleOf(CAN_GO_BACK to false)
            navController.navigateSafe(R.id.login, bundle)
        }

        fun navigateByDeepLink(
            navController: NavController,
            loginTypeArg: String,
            loginMethod: String?,
            email: String?
        ) {
            // Only the login type "f" blocks going back; for example "f" stores CAN_GO_BACK false,
            // which enables the back callback in onCreate, while any other string stores true.
            val bundle = bundleOf(
                CAN_GO_BACK to (loginTypeArg != "f"),
                DEEP_LINK_LOGIN_METHOD to loginMethod,
                DEEP_LINK_LOGIN_EMAIL to email
            )
            navController.navigateSafe(R.id.login, bundle)
        }

    }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access must not race between
     * threads.
     */
    val model: LoginMethodViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<LoginMethodViewModel>()
    }
    val mainModel: MainActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<MainActivityViewModel>()
    }
    /**
     * Built on first use from both view models; onViewCreated and onActivityResult both iterate
     * this same set.
     */
    private val socialLoginDelegates: Set<SocialLoginDelegate> by lazy(LazyThreadSafetyMode.NONE) {
        createSocialLoginDelegates(this, model, mainModel)
    }
    private val binding by binding(FragmentLoginMethodBinding::bind)
    private val socialBinding by binding(ViewLoginSocialButtonsBinding::bind)

    /**
     * Tied to the view lifecycle: set in onViewCreated and nulled in onDestroyView, so each !!
     * below assumes the view still exists.
     */
    private var socialButtonsView: SocialButtonsView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled only when going back is blocked; it then finishes the whole
        // activity instead of popping this screen, and it is removed with this fragment's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, !canGoBack) {
            // Handle the back button event
            requireActivity().finish()
        }
    }

    override val analyticScreenName get() = getString(R.string.log_in_screen)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragment = this
        socialButtonsView = SocialButtonsView(socialBinding)
        socialLoginDelegates.forEach { it.onViewCreated(socialBinding) }

        binding.toolbar.setup(fragment, if (canGoBack) null else R.id.loginMethod)

        // The returned watcher is ignored here because setupEmailTextView already attaches it to
        // the field.
        setupEmailTextView()

        binding.btnContinue.setOnClickListener {
            model.onContinueClick()
        }
        startObservingViewModel()
        socialButtonsView!!.handleFacebookBtnVisibility()
        // A "facebook" deep link hides the email form and the Google button, and "google" hides
        // the email form and the Facebook button. Any other method only pre-fills the email.
        deepLinkLoginMethod?.let {
            when (it) {
                "facebook" -> {
                    setViewVisibility(visible = false, isGoogleButtonVisible = false)
                }

                "google" -> {
                    setViewVisibility(visible = false, isFacebookButtonVisible = false)
                }

                else -> {
                    if (deepLinkEmail != null) {
                        // setText fires the watcher attached above, so the model also receives the
                        // lowercased address.
                        binding.email.setText(deepLinkEmail!!)
                    }
                }

            }
        }

        // Covers a link with an email but no method; combined with the else branch, the email is
        // pre-filled unless the method is "facebook" or "google".
        if (deepLinkLoginMethod == null && deepLinkEmail != null) {
            binding.email.setText(deepLinkEmail)
        }

        socialBinding.facebookLoginInfo.setOnClickListener {
            findNavController().navigateSafe(R.id.facebookInfoDialog)
        }
        binding.seeOtherLoginOptions.setOnClickListener {
            setViewVisibility(true)
        }
        binding.email.setOnClickListener {
            val editText = it as EditText
            showSoftKeyboard(editText, requireActivity())
        }

        // Sets an inline error on the field itself, unlike invalidEmailError below, which goes
        // through the shared showError path.
        model.showEmailErrorMessage.onEachEvent(this@LoginMethodFragment) {
            binding.email.error = getString(R.string.error_email_invalid_lbl)
        }

        // ------------------ Parents Bundle -------------------
        model.redirectToKinderBundle.onEachEvent(this) {
            // After navigating, two events are posted on the activity-scoped model so it can act
            // on the redirect and close the details view.
            findNavController()
                .navigateSafe(R.id.action_loginMethod_to_parentCorner)
            mainModel.redirectToKinder.postEvent()
            mainModel.closeKinderDetails.postEvent()
        }
    }


    /**
     * The keyboard's editor action submits the same way as the Continue button, and returning true
     * consumes the action.
     */
    private fun setupEmailTextView(): TextWatcher {
        binding.email.setOnEditorActionListener { _, _, _ ->
            model.onContinueClick()
            return@setOnEditorActionListener true
        }
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Lowercased with the root locale; the navigation below lowercases the same
                // way, so the model and the next screen see the same address.
                model.onEmailTextChange(Email(s.toString().lowercase(Locale.ROOT)))
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }.also {
            binding.email.addTextChangedListener(it)
        }
    }

    /**
     * Passing true shows the email form and hides "see other options"; passing false does the
     * reverse. The two flags hide just one social button.
     */
    private fun setViewVisibility(
        visible: Boolean,
        isGoogleButtonVisible: Boolean = true,
        isFacebookButtonVisible: Boolean = true
    ) {
        with(binding) {
            enterEmailInfo.isVisible = visible
            newOrExistingInfo.isVisible = visible
            emailLayout.isVisible = visible
            email.isVisible = visible
            btnContinue.isVisible = visible
            btnContinue.isVisible = visible
            seeOtherLoginOptions.isVisible = !visible
        }
        // The Facebook flag is read inside a coroutine on the view's lifecycle scope, so social
        // buttons update after the email form does; a null flag counts as disabled.
        viewLifecycleOwner.lifecycleScope.launch {
            val isFacebookEnabled =
                getKoin().get<GetFacebookLoginEnabled>().invoke() ?: false
            socialButtonsView!!.setVisibility(
                visible,
                isGoogleButtonVisible,
                isFacebookButtonVisible,
                isFacebookEnabled
            )
            // The Facebook info view shows whenever Facebook login is disabled or its button is
            // hidden, for example on a "google" deep link.
            socialBinding.facebookLoginInfo.isVisible =
                !isFacebookEnabled || !isFacebookButtonVisible
        }
    }

    private fun startObservingViewModel() {
        // ------------------- Navigate with the entered email --------------------
        model.navigationEvent.onEachEvent(this@LoginMethodFragment) { id ->
            val key = getString(R.string.argument_email)
            // The email is re-read from the field and lowercased with the root locale, matching
            // what the text watcher sent to the model.
            val email = binding.email.text.toString().lowercase(Locale.ROOT)
            val bundle = bundleOf(key to email)
            findNavController().navigateSafe(id, bundle)
            model.navigationEvent.clear()
        }
        model.navigateToParentCorner.onEachEvent(this@LoginMethodFragment) {
            findNavController().navigateSafe(R.id.action_loginMethod_to_parentCorner)
        }
        // ------------------ Login Success ----------------
        model.loginSuccessForEvent.onEachEvent(this@LoginMethodFragment) {
            mainModel.justLoggedIn()
        }

        model.errorEvent.onEachEvent(this@LoginMethodFragment) {
            showError(it)
        }

        model.invalidEmailError.onEachEvent(this) { id ->
            showError(UserError.RequestError(getString(id)))
        }

        // While a request is pending, the progress bar shows and Continue and all social buttons
        // are disabled. The Facebook flag is fetched again on every state emission.
        onEachState(model) { state ->
            binding.progressBar.isVisible = state.hasPendingRequest
            socialButtonsView!!.setEnabled(
                !state.hasPendingRequest,
                getKoin().get<GetFacebookLoginEnabled>()() ?: false
            )
            binding.btnContinue.isEnabled = !state.hasPendingRequest
        }
        // Opens account creation in update mode, pre-filling email and first name; each is null
        // when the user data lacks it.
        model.navigateToUpdateUser.onEachEvent(this) { data ->
            findNavController().navigateSafe(
                R.id.action_login_to_createAccount,
                bundleOf(
                    getString(R.string.argument_email) to data.email?.value,
                    getString(R.string.argument_username) to data.firstName?.value,
                    getString(R.string.argument_update_user) to true
                )
            )
        }
    }

    override fun onDestroyView() {
        // Dropped before super so no reference to the destroyed view outlives it.
        socialButtonsView = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every delegate receives every result, whatever the request code, before the base class
        // handles it.
        socialLoginDelegates.forEach { it.onActivityResult(requestCode, resultCode, data) }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
