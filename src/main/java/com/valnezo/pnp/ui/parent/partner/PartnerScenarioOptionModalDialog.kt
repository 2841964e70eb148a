/*
 * Shows a dialog offering two scenario options for one partner and one product type, and opens the
 * personalization-creation screen when the user picks one. The companion's navigate puts the
 * partner and product type into the argument bundle. onViewCreated reads them back through the
 * extension properties, sets the title and picks one of four hard-coded two-item lists, which it
 * hands to the adapter. A tap comes back through onItemClicked, which turns the chosen model into
 * NewPerso arguments. The dialog must be opened through navigate (or with the same argument keys),
 * or the argument reads throw.
 */
package com.valnezo.pnp.ui.parent.partner

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.FormId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.databinding.DialogPartnerScenarioOptionModalBinding
import com.valnezo.pnp.databinding.ItemOptionModalBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFragment
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoViewModel

class PartnerScenarioOptionModalDialog : DialogFragment(R.layout.dialog_partner_scenario_option_modal) {

    /**
     * The binding is created from the inflated layout, so it is only usable between view creation
     * and view destruction.
     */
    private val binding by binding(DialogPartnerScenarioOptionModalBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the exact string "call" selects the call title; any other product type gets the
        // video title.
        binding.modalTitle.setText(
            if (productType == "call") R.string.pages_santamall_calllandingpage_greenwindow_title
            else R.string.pages_santamall_videolandingpage_greenwindow_title
        )

        binding.closeModal.setOnClickListener { dismiss() }

        // onItemClicked is passed as a function reference, so taps on rows are routed back to this
        // dialog.
        val adapter: ListAdapter<PartnerScenarioModel, BindingViewHolder<ItemOptionModalBinding>> =
            PartnerScenarioOptionModalAdapter(::onItemClicked)
        binding.scenarioList.adapter = adapter
        // The list is rebuilt from the arguments each time the view is created, so nothing about
        // the options is kept in dialog state.
        adapter.submitList(getScenarioList())
    }

    /**
     * The partner picks the set and the product type picks call or video. For example, partner
     * "stb" with product type "video" resolves to getStbVideoScenarioList. A partner other than
     * "chp" or "stb" throws while the view is being created.
     */
    private fun getScenarioList(): List<PartnerScenarioModel> = when (partner) {
        "chp" -> if (productType == "call") getChpCallScenarioList() else getChpVideoScenarioList()
        "stb" -> if (productType == "call") getStbCallScenarioList() else getStbVideoScenarioList()
        else -> throw IllegalArgumentException("partner should be chp or stb")
    }

    override fun onStart() {
        super.onStart()
        // getDimension returns pixels as a float, and toInt truncates them. This runs on every
        // start, so the fixed width is applied again whenever the dialog becomes visible, while
        // the height wraps its content.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()

        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The chosen model's form id, scenario id and product type are forwarded. The remaining
     * NewPerso arguments are the same false and nulls for every option.
     */
    private fun onItemClicked(model: PartnerScenarioModel) {
        CreatePersoFragment.navigate(
            this,
            CreatePersoViewModel.Args.NewPerso(
                model.formId,
                model.scenarioId,
                model.productType,
                false,
                null,
                null,
                null
            )
        )
    }

    /**
     * Each list puts the single-scenario entry first and the group entry second. Partners share
     * the same title and subtitle strings; only the form and scenario ids differ between them.
     */
    private fun getChpCallScenarioList() = listOf(
        PartnerScenarioModel(
            R.string.pages_santamall_calllandingpage_scenario1_title,
            R.string.pages_santamall_calllandingpage_scenario1_subtitle,
            chpCallFormId,
            chpCallScenarioId,
            StoreProductType.CALL
        ),
        PartnerScenarioModel(
            R.string.pages_santamall_calllandingpage_scenario2_title,
            R.string.pages_santamall_calllandingpage_scenario2_subtitle,
            chpCallGroupFormId,
            chpCallGroupScenarioId,
            StoreProductType.CALL
        )
    )

    /**
     * The video lists follow the same two-entry order as the call lists, tagged with
     * StoreProductType.VIDEO so the creation screen receives the matching product type.
     */
    private fun getChpVideoScenarioList() = listOf(
        PartnerScenarioModel(
            R.string.pages_santamall_videolandingpage_scenario1_title,
            R.string.pages_santamall_videolandingpage_scenario1_subtitle,
            chpVideoFormId,
            chpVideoScenarioId,
            StoreProductType.VIDEO
        ),
        PartnerScenarioModel(
            R.string.pages_santamall_videolandingpage_scenario2_title,
            R.string.pages_santamall_videolandingpage_scenario2_subtitle,
            chpVideoGroupFormId,
            chpVideoGroupScenarioId,
            StoreProductType.VIDEO
        )
    )

    private fun getStbCallScenarioList() = listOf(
        PartnerScenarioModel(
            R.string.pages_santamall_calllandingpage_scenario1_title,
            R.string.pages_santamall_calllandingpage_scenario1_subtitle,
            stbCallFormId,
            stbCallScenarioId,
            StoreProductType.CALL
        ),
        PartnerScenarioModel(
            R.string.pages_santamall_calllandingpage_scenario2_title,
            R.string.pages_santamall_calllandingpage_scenario2_subtitle,
            stbCallGroupFormId,
            stbCallGroupScenarioId,
            StoreProductType.CALL
        )
    )

    private fun getStbVideoScenarioList() = listOf(
        PartnerScenarioModel(
            R.string.pages_santamall_videolandingpage_scenario1_title,
            R.string.pages_santamall_videolandingpage_scenario1_subtitle,
            stbVideoFormId,
            stbVideoScenarioId,
            StoreProductType.VIDEO
        ),
        PartnerScenarioModel(
            R.string.pages_santamall_videolandingpage_scenario2_title,
            R.string.pages_santamall_videolandingpage_scenario2_subtitle,
            stbVideoGroupFormId,
            stbVideoGroupScenarioId,
            StoreProductType.VIDEO
        )
    )

    /**
     * The companion holds the argument keys, the argument readers and the form and scenario ids
     * that the lists are built from.
     */
    companion object {
        private const val PARTNER = "partner"
        private const val PRODUCT_TYPE = "productType"

        // This extension property reads the bundle on every access. requireArguments throws if the
        // dialog has no arguments, and the !! throws if the partner key is absent.
        private val PartnerScenarioOptionModalDialog.partner: String
            get() = requireArguments().getString(PARTNER)!!

        // This reads the product type the same way, with the same failure if the key is absent.
        // Every comparison is against the string "call".
        private val PartnerScenarioOptionModalDialog.productType: String
            get() = requireArguments().getString(PRODUCT_TYPE)!!

        // The value passed as folderId is stored under the product-type key, so a caller must pass
        // "call" to get the call options; any other string shows the video options.
        fun navigate(fragment: Fragment, partner: String, folderId: String) {
            // The destination id must name this dialog in the navigation graph that
            // findNavController resolves from the calling fragment.
            fragment.findNavController().navigate(
                R.id.partnerScenarioOptionModalDialog,
                bundleOf(
                    PARTNER to partner,
                    PRODUCT_TYPE to folderId
                )
            )
        }

        // chp forms
        // call
        private const val CHP_CALL_FORM_ID_PROD = 284
        private const val CHP_CALL_SCENARIO_ID_PROD = 385
        private const val CHP_CALL_GROUP_FORM_ID_PROD = 285
        private const val CHP_CALL_GROUP_SCENARIO_ID_PROD = 395

        // These public chp call ids wrap the _PROD constants and are the values
        // getChpCallScenarioList places into its models.
        val chpCallFormId = FormId(CHP_CALL_FORM_ID_PROD)
        val chpCallScenarioId = ScenarioId(CHP_CALL_SCENARIO_ID_PROD)
        val chpCallGroupFormId = FormId(CHP_CALL_GROUP_FORM_ID_PROD)
        val chpCallGroupScenarioId = ScenarioId(CHP_CALL_GROUP_SCENARIO_ID_PROD)

        private const val CHP_CALL_FORM_ID_RC = 294
        private const val CHP_CALL_SCENARIO_ID_RC = 403
        private const val CHP_CALL_GROUP_FORM_ID_RC = 295
        private const val CHP_CALL_GROUP_SCENARIO_ID_RC = 413

        // video
        private const val CHP_VIDEO_FORM_ID_PROD = 290
        private const val CHP_VIDEO_SCENARIO_ID_PROD = 384
        private const val CHP_VIDEO_GROUP_FORM_ID_PROD = 291
        private const val CHP_VIDEO_GROUP_SCENARIO_ID_PROD = 394

        // These chp video ids wrap the _PROD video constants used by getChpVideoScenarioList.
        val chpVideoFormId = FormId(CHP_VIDEO_FORM_ID_PROD)
        val chpVideoScenarioId = ScenarioId(CHP_VIDEO_SCENARIO_ID_PROD)
        val chpVideoGroupFormId = FormId(CHP_VIDEO_GROUP_FORM_ID_PROD)
        val chpVideoGroupScenarioId = ScenarioId(CHP_VIDEO_GROUP_SCENARIO_ID_PROD)

        private const val CHP_VIDEO_FORM_ID_RC = 301
        private const val CHP_VIDEO_SCENARIO_ID_RC = 402
        private const val CHP_VIDEO_GROUP_FORM_ID_RC = 302
        private const val CHP_VIDEO_GROUP_SCENARIO_ID_RC = 412


        // stb forms
        // call
        private const val STB_CALL_FORM_ID_PROD = 177
        private const val STB_CALL_SCENARIO_ID_PROD = 241
        private const val STB_CALL_GROUP_FORM_ID_PROD = 183
        private const val STB_CALL_GROUP_SCENARIO_ID_PROD = 245

        // These stb call ids are built from the _PROD constants in the same way and feed
        // getStbCallScenarioList.
        val stbCallFormId = FormId(STB_CALL_FORM_ID_PROD)
        val stbCallScenarioId = ScenarioId(STB_CALL_SCENARIO_ID_PROD)
        val stbCallGroupFormId = FormId(STB_CALL_GROUP_FORM_ID_PROD)
        val stbCallGroupScenarioId = ScenarioId(STB_CALL_GROUP_SCENARIO_ID_PROD)

        private const val STB_CALL_FORM_ID_RC = 176
        private const val STB_CALL_SCENARIO_ID_RC = 251
        private const val STB_CALL_GROUP_FORM_ID_RC = 182
        private const val STB_CALL_GROUP_SCENARIO_ID_RC = 255

        // video
        private const val STB_VIDEO_FORM_ID_PROD = 178
        private const val STB_VIDEO_SCENARIO_ID_PROD = 244
        private const val STB_VIDEO_GROUP_FORM_ID_PROD = 181
        private const val STB_VIDEO_GROUP_SCENARIO_ID_PROD = 249

        // These stb video ids wrap the _PROD video constants and feed getStbVideoScenarioList.
        val stbVideoFormId = FormId(STB_VIDEO_FORM_ID_PROD)
        val stbVideoScenarioId = ScenarioId(STB_VIDEO_SCENARIO_ID_PROD)
        val stbVideoGroupFormId = FormId(STB_VIDEO_GROUP_FORM_ID_PROD)
        val stbVideoGroupScenarioId = ScenarioId(STB_VIDEO_GROUP_SCENARIO_ID_PROD)

        private const val STB_VIDEO_FORM_ID_RC = 177
        private const val STB_VIDEO_SCENARIO_ID_RC = 254
        private const val STB_VIDEO_GROUP_FORM_ID_RC = 180
        private const val STB_VIDEO_GROUP_SCENARIO_ID_RC = 259
    }
}
