/*
 * Shows the terms-of-use consent dialog. The continue button is enabled only while the switch is
 * on; pressing it sends the accepted wording to the view model's profile update and closes the
 * dialog. The close icon closes the dialog and logs the user out. The view model runs both calls
 * in a NonCancellable context, so they finish after the dialog is gone.
 */
package com.valnezo.pnp.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogTermsOfUseBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.consentLabelText
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.openWebPage
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TermsOfUseDialog : DialogFragment() {

    private val viewModel by viewModel<TermsOfUseViewModel>()
    private val binding by binding(DialogTermsOfUseBinding::bind)

    companion object {
        fun navigate(source: Fragment) {
            source.findNavController().navigateSafe(R.id.termsOfUseDialog)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_terms_of_use, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // logout still completes after dismiss because the view model wraps it in NonCancellable.
        binding.icCloseTerms.setOnClickListener {
            dismiss()
            viewModel.logout()
        }
        binding.termsSwitch.setOnCheckedChangeListener { button, isChecked ->
            binding.continueTerms.isEnabled = isChecked
        }

        binding.termsPhrase.text =
            binding.root.context.consentLabelText(requireContext()::openWebPage)

        binding.continueTerms.setOnClickListener {
            // lifecycleScope dispatches on Main.immediate, so from this click the block runs at
            // once, reading the strings before the dismiss below.
            viewLifecycleOwner.lifecycleScope.launch {
                val terms = getString(R.string.generic_terms_of_use_tle)
                val terms_of_sale = getString(R.string.generic_terms_of_sale_tle)
                val privacy_policy = getString(R.string.generic_privacy_tle)

                // The sent text is the validation label with the three document titles filled in,
                // in this order.
                viewModel.updateProfile(
                    getString(
                        R.string.form_validation_lbl,
                        terms,
                        terms_of_sale,
                        privacy_policy
                    )
                )
            }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart. The width comes from a dimension resource, and
        // the height wraps the content.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
