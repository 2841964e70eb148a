/*
 * Shows a dialog listing two choices for a partner product and opens the personalization form for
 * the chosen one. The arguments that navigate packs into the bundle are read back through private
 * extension properties in the companion. For partner "chp", the list only appears once the shared
 * PartnerLandingPageViewModel emits a chpConfig event, which getChpConfig is asked to produce. Any
 * other partner gets a fixed list built at once from the companion's ids. A click opens the form
 * by formId on walk-up pages and by scenario otherwise; on CHP_CALL it first stores reservation
 * state in the shared MainActivityViewModel.
 */
package com.valnezo.pnp.ui.partnership.otherPartners

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.FormId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.databinding.DialogPartnerScenarioOptionModalBinding
import com.valnezo.pnp.ui.binding as viewBinding
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerLandingPageFragment.ChpPageType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The layout is passed to the DialogFragment constructor, so the view is inflated for us and
 * binding only binds to it in onViewCreated.
 */
class PartnerScenarioOptionModalDialog : DialogFragment(R.layout.dialog_partner_scenario_option_modal) {
    private val binding by viewBinding(DialogPartnerScenarioOptionModalBinding::bind)
    /**
     * sharedViewModel scopes both view models to the host activity, so the landing page and this
     * dialog see the same chpConfig stream and main state.
     */
    private val viewModel by sharedViewModel<PartnerLandingPageViewModel>()
    private val mainViewModel by sharedViewModel<MainActivityViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // CALL product type takes priority over page type. For example, productType VIDEO with
        // CHP_WALKUP gives the walk-up title, while CALL with CHP_WALKUP still gives the call
        // title. A null productType or chpPageType falls to the video title.
        binding.modalTitle.setText(
            when {
                productType == StoreProductType.CALL -> R.string.pages_santamall_calllandingpage_greenwindow_title
                else -> when (chpPageType) {
                    ChpPageType.CHP_WALKUP -> R.string.chp_walkup_optionmodal_tle
                    else -> R.string.pages_santamall_videolandingpage_greenwindow_title
                }
            }
        )
        // The partner getter asserts the "partner" argument is non-null, so opening this dialog
        // without it throws here.
        if (partner == "chp") {
            viewModel.getChpConfig()
        } else {
            setupSTBUi(binding)
        }
        // The collector is registered whatever the partner is. Each event rebuilds the list from
        // that config, so a later emission replaces the shown choices.
        viewModel.chpConfig.onEachEvent(this) {
            setupChpUi(binding, it)
        }
        // Dismissing only closes the dialog; no result is sent back to the caller.
        binding.closeModal.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Builds a fresh adapter whose click callback is onItemClicked, then submits the fixed STB
     * list.
     */
    private fun setupSTBUi(binding: DialogPartnerScenarioOptionModalBinding) {
        val adapter = PartnerScenarioOptionModalAdapter(::onItemClicked)
        binding.scenarioList.adapter = adapter
        adapter.submitList(getStbScenarioList())
    }

    /**
     * Same wiring as setupSTBUi, but the items come from the ids in the fetched config, so it runs
     * once per config event.
     */
    private fun setupChpUi(binding: DialogPartnerScenarioOptionModalBinding, config: PartnerLandingPageViewModel.ChpConfig) {
        val adapter = PartnerScenarioOptionModalAdapter(::onItemClicked)
        binding.scenarioList.adapter = adapter
        adapter.submitList(getChpScenarioList(config))
    }

    /**
     * Picks which pair of config ids feeds the list. CHP_CALL uses the santa visit scenario ids
     * and CHP_WALKUP uses the form ids. Every other page type, including null, uses the santa
     * visit 2 scenario ids as video items.
     */
    private fun getChpScenarioList(config: PartnerLandingPageViewModel.ChpConfig): List<PartnerScenarioModel> {
        return when (chpPageType) {
            ChpPageType.CHP_CALL ->
                getChpCallScenarioList(
                    config.chpSantaVisitSingleScenarioID,
                    config.chpSantaVisitPluralScenarioID
                )

            ChpPageType.CHP_WALKUP -> getChpVideoRecipientsFormList(
                config.chpSingleRecipientFormId,
                config.chpGroupRecipientFormId
            )

            else ->
                getChpVideoScenarioList(
                    config.chpSantaVisit2SingleScenarioID,
                    config.chpSantaVisit2PluralScenarioID
                )
        }
    }

    /**
     * Only CALL gives the call list; VIDEO, any other type or a missing argument gives the video
     * list.
     */
    private fun getStbScenarioList(): List<PartnerScenarioModel> {
        return if (productType == StoreProductType.CALL) getStbCallScenarioList()
        else getStbVideoScenarioList()
    }

    /**
     * The width is applied in onStart because the dialog's window exists by then. The height stays
     * WRAP_CONTENT so it fits the two rows.
     */
    override fun onStart() {
        super.onStart()
        // getDimension returns pixels as a Float; toInt truncates it for setLayout.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The branch depends on chpPageType, not on partner. Walk-up items are opened by formId, and
     * their scenarioId of 0 is never read. Every other page type opens by scenarioId and
     * productType and ignores formId.
     */
    private fun onItemClicked(model: PartnerScenarioModel) {
        if (chpPageType == ChpPageType.CHP_WALKUP) {
            CreatePersoFragment.navigate(
                this,
                model.formId,
                null,
                true
            )
        } else {
            // Only CHP_CALL sets these. shouldAssignOrderId is set before navigating so the next
            // screen finds it already true, and reservationId is "" when the argument was absent.
            if (chpPageType == ChpPageType.CHP_CALL) {
                mainViewModel.shouldAssignOrderId = true
                mainViewModel.chpReservationId = reservationId
            }
            CreatePersoFragment.navigate(
                this,
                CreatePersoViewModel.Args.NewPersoFromScenario(
                    model.scenarioId,
                    model.productType,
                    false,
                )
            )
        }
    }

    companion object {
        /**
         * The STB items use these wrappers, which are built only from the _PROD constants.
         */
        val stbCallFormId = FormId(STB_CALL_FORM_ID_PROD)
        val stbCallScenarioId = ScenarioId(STB_CALL_SCENARIO_ID_PROD)
        val stbCallGroupFormId = FormId(STB_CALL_GROUP_FORM_ID_PROD)
        val stbCallGroupScenarioId = ScenarioId(STB_CALL_GROUP_SCENARIO_ID_PROD)
        val stbVideoFormId = FormId(STB_VIDEO_FORM_ID_PROD)
        val stbVideoScenarioId = ScenarioId(STB_VIDEO_SCENARIO_ID_PROD)
        val stbVideoGroupFormId = FormId(STB_VIDEO_GROUP_FORM_ID_PROD)
        val stbVideoGroupScenarioId = ScenarioId(STB_VIDEO_GROUP_SCENARIO_ID_PROD)

        /**
         * Both entries carry FormId(0). Their scenario ids come from the config, so they only take
         * effect through the scenario branch of onItemClicked.
         */
        private fun getChpCallScenarioList(
            singleScenarioId: ScenarioId,
            pluralScenarioId: ScenarioId
        ): List<PartnerScenarioModel> {
            return listOf(
                PartnerScenarioModel(
                    title = R.string.pages_santamall_calllandingpage_scenario1_title,
                    subTitle = R.string.pages_santamall_calllandingpage_scenario1_subtitle,
                    formId = FormId(0),
                    scenarioId = singleScenarioId,
                    productType = StoreProductType.CALL,
                ),
                PartnerScenarioModel(
                    title = R.string.pages_santamall_calllandingpage_scenario2_title,
                    subTitle = R.string.pages_santamall_calllandingpage_scenario2_subtitle,
                    formId = FormId(0),
                    scenarioId = pluralScenarioId,
                    productType = StoreProductType.CALL,
                )
            )
        }

        /**
         * Built the same way as the call list, but marked VIDEO and titled with the video
         * landing-page strings.
         */
        private fun getChpVideoScenarioList(
            singleScenarioId: ScenarioId,
            pluralScenarioId: ScenarioId
        ):
                List<PartnerScenarioModel> {
            return listOf(
                PartnerScenarioModel(
                    title = R.string.pages_santamall_videolandingpage_scenario1_title,
                    subTitle = R.string.pages_santamall_videolandingpage_scenario1_subtitle,
                    formId = FormId(0),
                    scenarioId = singleScenarioId,
                    productType = StoreProductType.VIDEO,
                ),
                PartnerScenarioModel(
                    title = R.string.pages_santamall_videolandingpage_scenario2_title,
                    subTitle = R.string.pages_santamall_videolandingpage_scenario2_subtitle,
                    formId = FormId(0),
                    scenarioId = pluralScenarioId,
                    productType = StoreProductType.VIDEO,
                )
            )
        }

        /**
         * Walk-up choices carry real form ids and ScenarioId(0). The single entry has no subtitle,
         * and the group entry uses two label strings as title and subtitle.
         */
        private fun getChpVideoRecipientsFormList(singleFormId: FormId, groupFormId: FormId): List<PartnerScenarioModel> {
            return listOf(
                PartnerScenarioModel(
                    title = R.string.chp_walkup_optionmodal_single_lbl,
                    subTitle = null,
                    formId = singleFormId,
                    scenarioId = ScenarioId(0),
                    productType = StoreProductType.VIDEO,
                ),
                PartnerScenarioModel(
                    title = R.string.chp_walkup_optionmodal_group1_lbl,
                    subTitle = R.string.chp_walkup_optionmodal_group2_lbl,
                    formId = groupFormId,
                    scenarioId = ScenarioId(0),
                    productType = StoreProductType.VIDEO,
                )
            )
        }

        /**
         * Unlike the CHP lists, each STB entry carries both a form id and a scenario id from the
         * companion. Either branch of onItemClicked therefore gets a non-zero value.
         */
        private fun getStbCallScenarioList(): List<PartnerScenarioModel> {
            return listOf(
                PartnerScenarioModel(
                    title = R.string.pages_santamall_calllandingpage_scenario1_title,
                    subTitle = R.string.pages_santamall_calllandingpage_scenario1_subtitle,
                    formId = stbCallFormId,
                    scenarioId = stbCallScenarioId,
                    productType = StoreProductType.CALL,
                ),
                PartnerScenarioModel(
                    title = R.string.pages_santamall_calllandingpage_scenario2_title,
                    subTitle = R.string.pages_santamall_calllandingpage_scenario2_subtitle,
                    formId = stbCallGroupFormId,
                    scenarioId = stbCallGroupScenarioId,
                    productType = StoreProductType.CALL,
                )
            )
        }

        /**
         * Built the same way as the STB call list, using the video form and scenario ids and the
         * VIDEO type.
         */
        private fun getStbVideoScenarioList(): List<PartnerScenarioModel> {
            return listOf(
                PartnerScenarioModel(
                    title = R.string.pages_santamall_videolandingpage_scenario1_title,
                    subTitle = R.string.pages_santamall_videolandingpage_scenario1_subtitle,
                    formId = stbVideoFormId,
                    scenarioId = stbVideoScenarioId,
                    productType = StoreProductType.VIDEO,
                ),
                PartnerScenarioModel(
                    title = R.string.pages_santamall_videolandingpage_scenario2_title,
                    subTitle = R.string.pages_santamall_videolandingpage_scenario2_subtitle,
                    formId = stbVideoGroupFormId,
                    scenarioId = stbVideoGroupScenarioId,
                    productType = StoreProductType.VIDEO,
                )
            )
        }

        /**
         * Raw integers that the companion wraps into FormId and ScenarioId; form ids and scenario
         * ids are separate numbering spaces.
         */
        private const val STB_CALL_FORM_ID_PROD = 177
        private const val STB_CALL_GROUP_FORM_ID_PROD = 183
        private const val STB_VIDEO_FORM_ID_PROD = 178
        private const val STB_VIDEO_GROUP_FORM_ID_PROD = 181
        private const val STB_CALL_FORM_ID_RC = 176
        private const val STB_CALL_GROUP_FORM_ID_RC = 182
        private const val STB_VIDEO_FORM_ID_RC = 177
        private const val STB_VIDEO_GROUP_FORM_ID_RC = 180

        private const val STB_CALL_SCENARIO_ID_PROD = 241
        private const val STB_CALL_GROUP_SCENARIO_ID_PROD = 245
        private const val STB_VIDEO_SCENARIO_ID_PROD = 244
        private const val STB_VIDEO_GROUP_SCENARIO_ID_PROD = 249
        private const val STB_CALL_SCENARIO_ID_RC = 251
        private const val STB_CALL_GROUP_SCENARIO_ID_RC = 255
        private const val STB_VIDEO_SCENARIO_ID_RC = 254
        private const val STB_VIDEO_GROUP_SCENARIO_ID_RC = 259

        private const val PARTNER = "partner"
        /**
         * requireArguments throws if no bundle was set, and !! throws if the key is missing, so
         * partner is required.
         */
        private val DialogFragment.partner get() = requireArguments().getString(PARTNER)!!
        private const val PRODUCT_TYPE = "storeProductType"
        /**
         * On API 33 and later, the typed getSerializable returns null unless the value is a
         * StoreProductType. Older versions use the deprecated untyped call with a safe cast, so a
         * missing or mismatched value also yields null.
         */
        private val DialogFragment.productType: StoreProductType?
            get() {
                val bundle = requireArguments()
                return if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(PRODUCT_TYPE, StoreProductType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(PRODUCT_TYPE) as? StoreProductType
                }
            }
        private const val CHP_PAGE_TYPE = "ChpPageType"
        /**
         * Same version split as productType. Callers treat a null page type like any type that
         * matches no branch.
         */
        private val DialogFragment.chpPageType: ChpPageType?
            get() {
                val bundle = requireArguments()
                return if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(CHP_PAGE_TYPE, ChpPageType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(CHP_PAGE_TYPE) as? ChpPageType
                }
            }
        private const val RESERVATION_ID = "reservationId"
        /**
         * Unlike the other getters, this one reads arguments without requiring them, so a missing
         * bundle or key gives an empty string.
         */
        private val DialogFragment.reservationId get() = arguments?.getString(RESERVATION_ID) ?: ""

        /**
         * This is the only entry point that fills all four keys read above. Both enums go into the
         * bundle as Serializable values, which the getters read back the same way.
         */
        fun navigate(
            fragment: Fragment,
            partner: String,
            storeProductType: StoreProductType,
            chpPageType: ChpPageType,
            reservationId: String = "",
        ) {
            fragment.findNavController().navigate(
                R.id.partnerScenarioOptionModalDialog, bundleOf(
                    PARTNER to partner,
                    PRODUCT_TYPE to storeProductType,
                    CHP_PAGE_TYPE to chpPageType,
                    RESERVATION_ID to reservationId,
                )
            )
        }
    }
}
