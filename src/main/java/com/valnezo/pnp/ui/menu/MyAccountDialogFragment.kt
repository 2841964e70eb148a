/*
 * Shows the account menu as a dialog that is as wide as a dimension resource and fills the screen
 * height. onViewCreated subscribes render to every state the view model emits before it wires the
 * click listeners, so row visibility always follows the latest state. Most rows navigate to
 * another destination through navigateSafe and then close the dialog. Rating goes through an
 * in-app review request whose success is reported back to the view model. Legal web pages are
 * opened in a browser, and most of them also log a screen view.
 */
package com.valnezo.pnp.ui.menu

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.natpryce.Success
import com.valnezo.pnp.R
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.databinding.FragmentMyAccountDialogBinding
import com.valnezo.pnp.services.RequestAppReview
import com.valnezo.pnp.services.createRequestAppReview
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.currentState
import com.valnezo.pnp.ui.helpers.isPremiumLanguage
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.helpers.shareApplication
import com.valnezo.pnp.ui.helpers.showModal
import com.valnezo.pnp.ui.showHelpCenterLoggedIn
import com.valnezo.pnp.ui.showHelpCenterLoggedOut
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyAccountDialogFragment : DialogFragment() {

    private val binding by binding(FragmentMyAccountDialogBinding::bind)

    private val viewModel by viewModel<MyAccountViewModel>()

    /**
     * Built on first use without synchronization. It is only invoked from a lifecycleScope
     * coroutine, which runs on the main thread.
     */
    private val requestAppReview by lazy(LazyThreadSafetyMode.NONE) {
        createRequestAppReview(this@MyAccountDialogFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.menuFooter.text = "11.3.2 (159737)"
        // Every emitted state re-renders the whole menu, so render must set each row's visibility
        // on every call rather than only changing some of them.
        viewModel.onEachState(this) { state ->
            render(binding, state)
        }
        setListeners(binding)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_my_account_dialog, container, false)

    /**
     * The window is sized here because the dialog window exists by onStart. getDimension returns a
     * float, and toInt truncates it, so 320.7 becomes 320. The transparent decor background lets
     * the layout's own background show through.
     */
    override fun onStart() {
        super.onStart()
        val width = (requireContext().resources.getDimension(R.dimen.width_dialog)).toInt()
        dialog?.window?.run {
            setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
            decorView.setBackgroundColor(Color.TRANSPARENT)
        }

    }

    /**
     * Only a REQUESTED result records the rating and shows the thank-you toast. If the fragment
     * has been detached while the request was running, context is null and the toast is skipped,
     * but the rating is still recorded.
     */
    private fun openInAppReview() {
        lifecycleScope.launch {
            if (requestAppReview() == RequestAppReview.Result.REQUESTED) {
                setRateAdded()
                context?.run {
                    Toast.makeText(this, R.string.general_thank_you_lbl, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun setRateAdded() {
        viewModel.updateMyCreationsUpSell(isRateAppAdded = true)
    }

    private fun render(binding: FragmentMyAccountDialogBinding, state: MyAccountViewState) {
        // Animates all the visibility changes made below as one transition.
        TransitionManager.beginDelayedTransition(binding.root)
        // isLoggedIn is nullable. The sign-in button appears only when both flags are explicitly
        // false, so an unknown login state hides it, just as it hides the logged-in rows.
        binding.menuCtaSignIn.isVisible = state.isLoggedIn == false && state.isAnonymous == false
        binding.menuActivities.isVisible = state.language?.isPremiumLanguage() == true
        binding.menuMyProfile.isVisible = state.isLoggedIn == true
        binding.menuMyRecipients.isVisible = state.isLoggedIn == true
        binding.menuBillingItem.isVisible = state.isLoggedIn == true
        // This row needs all three conditions: the user is logged in, recording is enabled, and
        // the language is premium. A null language counts as not premium.
        binding.menuRequestFirstName.isVisible = state.isLoggedIn == true &&
                state.isRecordingEnabled &&
                state.language?.isPremiumLanguage() == true

        binding.menuNameUser.text = state.name
        binding.menuEmailUser.text = state.email

        binding.menuNameUser.isVisible = state.isLoggedIn == true
        binding.menuEmailUser.isVisible = state.isLoggedIn == true
    }
    /**
     * Rows that open a full screen dismiss the dialog after navigating. App language, legal
     * notice, sign-in, rate and share leave the menu open underneath.
     */
    private fun setListeners(binding: FragmentMyAccountDialogBinding) {
        binding.close.setOnClickListener {
            dismiss()
        }

        binding.menuMyProfile.setOnClickListener {
            findNavController().navigateSafe(
                resId = R.id.editProfileFragment
            )
            dismiss()
        }

        binding.menuBillingItem.setOnClickListener {
            findNavController().navigateSafe(
                resId = R.id.billingHistoryFragment
            )
            dismiss()
        }

        binding.menuAppLanguage.setOnClickListener {
            findNavController().navigateSafe(
                resId = R.id.changeAppLanguageDialog
            )
        }

        binding.menuMyRecipients.setOnClickListener {
            findNavController().navigateSafe(
                resId = R.id.recipientsFragment
            )
            dismiss()
        }

        binding.menuRequestFirstName.setOnClickListener {
            findNavController().navigateSafe(
                resId = R.id.request_first_name
            )
            dismiss()
        }

        binding.menuActivities.setOnClickListener {
            findNavController().navigateSafe(
                resId = R.id.activities
            )
            dismiss()
        }

        binding.menuRateMyApp.setOnClickListener {
            openInAppReview()
        }

        binding.menuShare.setOnClickListener {
            shareApplication()
        }

        binding.menuRedeem.setOnClickListener {
            findNavController().navigateSafe(
                resId = R.id.redeemFragment
            )
            dismiss()
        }

        binding.menuHelpCenter.setOnClickListener {
            // Reads the state at the moment of the click rather than the last rendered one. A null
            // login state is treated the same as logged out.
            lifecycleScope.launch {
                val state = viewModel.currentState()
                if (state.isLoggedIn != true) {
                    // Both buttons in this modal call dismiss after they act, whether the user
                    // chooses to log in or to continue to the help center without logging in.
                    showModal {
                        title(text = "***")
                        message(R.string.help_center_dialog_not_logged_in)
                        positiveButton(R.string.login_log_in_lbl) {
                            findNavController().navigateSafe(
                                resId = R.id.login
                            )
                            dismiss()
                        }
                        negativeButton(R.string.help_center_dialog_continue_to_help_center_lbl) {
                            showHelpCenterLoggedOut()
                            dismiss()
                        }
                    }
                } else {
                    // GetProfile is resolved from the Koin scope at click time. If the result is
                    // not a Success, nothing is shown and the menu stays open.
                    val getProfile = this@MyAccountDialogFragment.getKoinScope().get<GetProfile>()
                    val result = getProfile()
                    if (result is Success) {
                        showHelpCenterLoggedIn(result.value)
                    }

                }
            }
        }

        binding.menuTermsOfUse.setOnClickListener {
            openWebPage(context = requireContext(), url = getString(R.string.term_of_service_url))
            // The screen view is logged after the page has been opened. Of the legal pages, only
            // terms of sale also dismisses the dialog.
            viewModel.logScreenView(getString(R.string.terms_service_screen), binding)

        }

        binding.menuPrivacyProlicy.setOnClickListener {
            openWebPage(context = requireContext(), url = getString(R.string.privacy_url))
            viewModel.logScreenView(getString(R.string.private_policy_screen), binding)
        }

        binding.menuTermsOfSale.setOnClickListener {
            openWebPage(context = requireContext(), url = getString(R.string.term_of_sale_url))
            viewModel.logScreenView(getString(R.string.terms_purchase_screen), binding)
            dismiss()
        }

        // Unlike the other web rows, this one opens its page without logging a screen view.
        binding.menuNoticeAtCollection.setOnClickListener {
            openWebPage(
                context = requireContext(),
                url = getString(R.string.notice_at_collection_url)
            )
        }

        binding.menuLegalNotice.setOnClickListener {
            findNavController().navigateSafe(
                resId = R.id.safetyNoticeDialog
            )
        }

        // Sign-in starts at the age request screen rather than at login.
        binding.menuCtaSignIn.setOnClickListener {
            findNavController().navigateSafe(
                resId = R.id.ageRequest
            )
        }
    }
}
