/*
 * Runs a screen where the user enters email addresses, picks an email type by tab, toggles an HTML
 * preview and sends. The two ids travel in the arguments bundle built by navigate, and the view
 * model is created with them. Edits from the list adapter and the buttons go to the model as
 * calls. Each state it emits redraws the whole view, and a separate event stream shows an address
 * error.
 */
package com.valnezo.pnp.ui.parent.perso.email

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R.id
import com.valnezo.pnp.R.layout
import com.valnezo.pnp.R.string
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.perso.email.ShareEmailType
import com.valnezo.pnp.databinding.FragmentShareByEmailBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.addOnTabSelectedListener
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.onEachState
import com.valnezo.pnp.ui.showError
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

class ShareByEmailFragment : BaseTrackableFragment(layout.fragment_share_by_email) {

    private val binding by binding(FragmentShareByEmailBinding::bind)
    /**
     * The parameters lambda reads the arguments when the model is first used, so the fragment must
     * be opened through navigate, or requireArguments throws.
     */
    internal val model by stateViewModel<ShareByEmailViewModel>(
        parameters = {
            parametersOf(
                getPersoId(this),
                getScenarioId(this)
            )
        }
    )

    /**
     * Callbacks only report positions and text; the list itself comes back from the model through
     * updateList on each state.
     */
    private val adapter = ShareByEmailAdapter(
        onEmailChange = { position, email -> model.onEmailChanged(position, email) },
        onEmailRemove = { position -> model.onDeleteEmailClick(position) }
    )

    companion object {
        private const val perso = "Perso"
        private const val scenario = "Scenario"
        // The keys are shared with navigate, and the non-null cast throws if a value is missing.
        fun getPersoId(fragment: ShareByEmailFragment): PersoId =
            fragment.requireArguments().getSerializable(perso) as PersoId

        fun getScenarioId(fragment: ShareByEmailFragment): ScenarioId =
            fragment.requireArguments().getSerializable(scenario) as ScenarioId

        fun navigate(source: Fragment, persoId: PersoId, scenarioId: ScenarioId) {
            source.findNavController().navigateSafe(id.shareByEmail, bundleOf(perso to persoId, scenario to scenarioId))
        }
    }


    private fun loadHtml(view: WebView, previewHtml: String) {
        // The base URL and history URL are empty, and the HTML is read as UTF-8.
        view.loadDataWithBaseURL("", previewHtml, "text/html", "UTF-8", "")
    }

    private fun observeViewModel(
        binding: FragmentShareByEmailBinding,
        adapter: ShareByEmailAdapter
    ) {
        model.onEachState(this) { state ->
            adapter.updateList(state.emailItems)
            // Tab positions must follow ShareEmailType ordinals, since the listener at setup maps
            // the index back with values()[index].
            binding.tabs.selectTab(binding.tabs.getTabAt(state.tab.ordinal), true)
            binding.kidsMessage.isVisible = state.kidMessageVisible
            binding.sendProgress.isVisible = state.isSending
            // When previewHtml is null nothing is loaded, so the WebView keeps the last page it
            // showed.
            state.previewHtml?.let { loadHtml(binding.emailPreview, it) }
            binding.emailPreviewContainer.isVisible = state.emailPreviewVisibility
            binding.previewAction.setText(if (state.emailPreviewVisibility) string.item_hide_preview_lbl else string.item_show_preview_lbl)
            // The success flag hides the tabs and the form and shows the two thank-you texts.
            binding.tabs.isVisible = !state.showSuccess
            binding.thankYouText.isVisible = state.showSuccess
            binding.sentSuccessText.isVisible = state.showSuccess
            binding.formLayout.isVisible = !state.showSuccess


        }

        model.showIncorrectAddressError.onEachEvent(this) {
            showError(string.error_email_invalid_lbl)
        }
    }

    private fun setupListeners(binding: FragmentShareByEmailBinding) {
        binding.tabs.addOnTabSelectedListener { index ->
            model.onTabSelected(ShareEmailType.values()[index])
        }
        binding.addEmail.setOnClickListener { model.onAddEmailClick() }
        binding.previewAction.setOnClickListener { model.onPreviewActionClick() }
        binding.send.setOnClickListener { model.onSendClick() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)
        binding.emailInputs.adapter = adapter
        // With no item animator, the list updates from each state emission are drawn without
        // change animations.
        binding.emailInputs.itemAnimator = null

        setupListeners(binding)
        observeViewModel(binding, adapter)

    }
}
