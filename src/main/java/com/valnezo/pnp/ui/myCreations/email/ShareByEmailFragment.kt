/*
 * Shows a tabbed form for sharing by email and hands every user action to a Koin state view model
 * built from the perso and scenario ids in the fragment arguments. Tab changes, adding, editing
 * and deleting addresses, toggling the preview and sending all go through the model. Each state it
 * emits is drawn back into the address list, the selected tab, the HTML preview and the success
 * views. One-shot events show address errors or add a OneSignal tag. The companion's navigate
 * writes the argument bundle under the same keys the getters read back.
 */
package com.valnezo.pnp.ui.myCreations.email

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.onesignal.OneSignal
import com.valnezo.pnp.R
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.perso.email.ShareEmailType
import com.valnezo.pnp.databinding.FragmentShareByEmailBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.addOnTabSelectedListener
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.showError
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

class ShareByEmailFragment : BaseTrackableFragment(R.layout.fragment_share_by_email) {
    /**
     * This name is the same whatever tab is selected; per-tab screen views are logged from the tab
     * listener instead.
     */
    override val analyticScreenName
        get(): String {
            return getString(R.string.creations_detail_email_grown_tab)

        }

    /**
     * Either id may be null when its argument is missing or of another type, and it is passed to
     * the model as null.
     */
    private val model: ShareByEmailViewModel by stateViewModel(parameters = {
        parametersOf(
            getPersoId(),
            getScenarioId()
        )
    })
    private val binding by binding(FragmentShareByEmailBinding::bind)
    /**
     * The lambdas read model only when they run, so building the adapter with the fragment does
     * not create the view model early.
     */
    private val adapter = ShareByEmailAdapter(
        { position, email -> model.onEmailChanged(position, email) },
        { position -> model.onDeleteEmailClick(position) })


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {

            toolbar.setup(this@ShareByEmailFragment)

            emailInputs.adapter = adapter
            // With no animator, list updates from each state are drawn at once without item
            // animations.
            emailInputs.itemAnimator = null
            setupListeners()
            observeViewModel(adapter)

            // With no type argument, the screen opens on GROWN_UP. This runs after the listeners
            // and observers are attached, and not when the screen is restored, which keeps the
            // tab its saved state holds.
            if (savedInstanceState == null) {
                getShareEmailType()?.let { model.onTabSelected(it) } ?: model.onTabSelected(ShareEmailType.GROWN_UP)
            }
        }
    }

    private fun FragmentShareByEmailBinding.setupListeners() {

        tabs.addOnTabSelectedListener {
            // The tab position is used as an index into the enum, so tab order in the layout must
            // match declaration order; position 1 picks the second value, and a position past the
            // last value throws.
            model.onTabSelected(ShareEmailType.values()[it])
            model.logScreenView(ShareEmailType.values()[it], fragment = this@setupListeners)
        }
        addEmail.setOnClickListener { model.onAddEmailClick() }
        previewAction.setOnClickListener { model.onPreviewActionClick() }
        send.setOnClickListener { model.onSendClick() }
    }

    private fun FragmentShareByEmailBinding.observeViewModel(
        adapter: ShareByEmailAdapter
    ) {
        model.onEachState(this@ShareByEmailFragment) { state ->

            adapter.updateList(state.emailItems)
            // The reverse mapping uses the ordinal, so the same tab-to-enum order must hold here.
            tabs.selectTab(tabs.getTabAt(state.tab.ordinal))
            kidsMessage.isVisible = state.kidMessageVisible
            sendProgress.isVisible = state.isSending
            // A null preview leaves whatever HTML the web view last loaded.
            state.previewHtml?.let { emailPreview.loadHtml(it) }
            emailPreviewContainer.isVisible = state.emailPreviewVisibility
            previewAction.setText(
                if (state.emailPreviewVisibility) R.string.item_hide_preview_lbl else R.string.item_show_preview_lbl
            )
            // Once sending succeeds, the tabs and form are hidden and both thank-you texts are
            // shown in their place.
            tabs.isVisible = !state.showSuccess
            thankYouText.isVisible = state.showSuccess
            sentSuccessText.isVisible = state.showSuccess
            formLayout.isVisible = !state.showSuccess
        }

        model.sendOneSignalEvent.onEachEvent(this@ShareByEmailFragment) {
            // When there is no scenario id, the safe call yields null and toString turns it into
            // the text "null", which is then stored as the tag value.
            OneSignal.User.addTag("perso_shared", getScenarioId()?.value.toString())
        }

        model.showIncorrectAddressError.onEachEvent(this@ShareByEmailFragment) {
            showError(R.string.error_email_invalid_lbl)
            model.showIncorrectAddressError.clear()
        }

        model.showErrorToEmailFields.onEachEvent(this@ShareByEmailFragment) { allRequired ->
            showError(if (allRequired) R.string.error_email_all_required_lbl else R.string.error_email_required_lbl)
            model.showErrorToEmailFields.clear()
        }
    }

    private fun WebView.loadHtml(html: String) {
        // Both the base URL and the history URL are empty, and the HTML is read as UTF-8 text.
        loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
    }

    companion object {
        /**
         * These keys are shared by navigate and the getters below; a renamed key must be renamed
         * in both places.
         */
        private const val perso = "Perso"
        private const val scenario = "Scenario"
        private const val type = "shareEmailType"

        fun ShareByEmailFragment.getPersoId(): PersoId? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments().getSerializable(perso, PersoId::class.java)
            else requireArguments().getSerializable(perso) as? PersoId
        fun ShareByEmailFragment.getScenarioId(): ScenarioId? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments().getSerializable(scenario, ScenarioId::class.java)
            else requireArguments().getSerializable(scenario) as? ScenarioId
        fun ShareByEmailFragment.getShareEmailType(): ShareEmailType? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments().getSerializable(type, ShareEmailType::class.java)
            else requireArguments().getSerializable(type) as? ShareEmailType

        fun navigate(
            source: Fragment,
            persoId: PersoId,
            scenarioId: ScenarioId,
            shareEmailType: ShareEmailType
        ) {
            source.findNavController().navigateSafe(
                R.id.shareByEmail, bundleOf(
                    perso to persoId,
                    scenario to scenarioId,
                    type to shareEmailType
                )
            )
        }
    }
}
