/*
 * Shows a dialog after a code redemption with a product name, a message and up to three actions:
 * start creation through the form flow, open the deep link, or go back to redeem another code.
 * Callers use the companion navigate, which packs the link, texts, scenario id and form id into
 * the arguments bundle under private keys, and the companion extension properties read them back
 * from that bundle. onViewCreated fills the texts and button visibility. The click handlers then
 * navigate onward, open the link and dismiss, or hand a true result to the previous back stack
 * entry and navigate up.
 */
package com.valnezo.pnp.ui.menu.redeem

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.FormId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.databinding.DialogRedirectionBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.openDeepLink
import com.valnezo.pnp.ui.main.callsCatalogDeeplinks
import com.valnezo.pnp.ui.main.videosCatalogDeeplinks
import timber.log.Timber

/**
 * Key under which addAnotherCode stores true in the previous back stack entry's saved state, so
 * the screen beneath the dialog can see that the user wants to redeem another code.
 */
const val REDIRECTION_DIALOG_RESULTS = "REDIRECTION_DIALOG_RESULTS"

class RedirectionDialog : DialogFragment() {

    companion object {
        fun navigate(
            source: Fragment,
            @IdRes actionId: Int,
            deepLink: String,
            message: String,
            productName: String,
            scenarioId: ScenarioId,
            formId: FormId
        ) {
            // The scenario and form ids are stored as serializable values here, which is how the
            // scenarioId and formId getters read them back.
            val args = bundleOf(
                REDIRECTION_LINK to deepLink,
                MESSAGE to message,
                PRODUCT_NAME to productName,
                SCENARIO_ID to scenarioId,
                FORM_ID to formId,
            )
            source.findNavController().navigateSafe(actionId, args)
        }

        /**
         * These getters call requireArguments, so they throw if the dialog has no arguments
         * bundle; a missing key only yields null.
         */
        val RedirectionDialog.deepLink get() = requireArguments().getString(REDIRECTION_LINK)
        val RedirectionDialog.message get() = requireArguments().getString(MESSAGE)
        val RedirectionDialog.productName get() = requireArguments().getString(PRODUCT_NAME)

        // Reads the scenario id argument.
        val RedirectionDialog.scenarioId: ScenarioId
            get() {
                val bundle = requireArguments()
                val serializable: ScenarioId? = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(SCENARIO_ID, ScenarioId::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(SCENARIO_ID) as? ScenarioId
                }
                // Throws a NullPointerException when the arguments hold no scenario id.
                return serializable!!
            }

        // Reads the form id argument.
        val RedirectionDialog.formId: FormId
            get() {
                val bundle = requireArguments()
                val serializable: FormId? = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(FORM_ID, FormId::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(FORM_ID) as? FormId
                }
                // Throws a NullPointerException when the arguments hold no form id.
                return serializable!!
            }

        /**
         * Bundle keys shared by navigate and the getters, so each value must be written and read
         * under the same key.
         */
        private const val REDIRECTION_LINK = "redirectionLink"
        private const val MESSAGE = "message"
        private const val PRODUCT_NAME = "productName"
        private const val SCENARIO_ID = "scenarioId"
        private const val FORM_ID = "formId"

    }

    // Sizes the dialog window to the configured dialog width.
    override fun onStart() {
        super.onStart()
        val width = resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_redirection, container, false)

    private val binding by binding(DialogRedirectionBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.name.text = "\"${productName}\""
        binding.title.text = message

        // A null or blank link hides both buttons, so their click handlers only run with a
        // non-blank link. Scenario id 0 cannot start creation, so it hides the create button too.
        binding.create.isVisible = !deepLink.isNullOrBlank() && scenarioId.canCreateFromRedeem()
        binding.browse.isVisible = !deepLink.isNullOrBlank()

        binding.create.setOnClickListener {
            // Form id value 0 starts creation from the scenario alone through
            // NewPersoFromScenario; any other value, for example 12, is passed with the scenario
            // in NewPerso.
            val productType = getStoreType()
            // A link that yields no store type only logs an error, so no navigation happens and
            // the dialog stays open.
            if (productType == null) {
                Timber.e(IllegalArgumentException("Incorrect deeplink ${deepLink}")) { "Error navigating to dynamic form." }
            } else if (formId.value == 0) CreatePersoFragment.navigate(
                this,
                CreatePersoViewModel.Args.NewPersoFromScenario(scenarioId, productType, false)
            ) else CreatePersoFragment.navigate(
                this,
                CreatePersoViewModel.Args.NewPerso(formId, scenarioId, productType, false)
            )
        }
        binding.browse.setOnClickListener {
            goToDeepLinkDirection()
        }
        binding.redeemAnotherCode.setOnClickListener {
            addAnotherCode()
        }
    }

    private fun getStoreType(): StoreProductType? {
        // The greedy leading .* makes group 1 everything after the last "gift-store.example/",
        // where the unescaped dot matches any character; a link without that text makes this
        // method return null.
        val regex = Regex(".*gift-store.example/(.*)")
        val matchGroupValue = deepLink?.let { regex.find(it)?.groups?.get(1)?.value } ?: return null
        // Video entries are checked before call entries, so a path containing both kinds is typed
        // VIDEO; matching is case-sensitive, and a path matching neither becomes VIDEO_CALL.
        return when {
            videosCatalogDeeplinks.any { matchGroupValue.contains(it, ignoreCase = false) } -> StoreProductType.VIDEO
            callsCatalogDeeplinks.any { matchGroupValue.contains(it, ignoreCase = false) } -> StoreProductType.CALL
            else -> StoreProductType.VIDEO_CALL
        }
    }

    private fun goToDeepLinkDirection() {
        // With a null link nothing opens and the dialog is not dismissed.
        deepLink?.let {
            openDeepLink(it)
            dismiss()
        }
    }

    private fun addAnotherCode() {
        // The result is set before navigateUp because, once the dialog is popped,
        // previousBackStackEntry would no longer point at the screen beneath it; with no previous
        // entry only the navigation up happens.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(REDIRECTION_DIALOG_RESULTS, true)
        findNavController().navigateUp()
    }
}
