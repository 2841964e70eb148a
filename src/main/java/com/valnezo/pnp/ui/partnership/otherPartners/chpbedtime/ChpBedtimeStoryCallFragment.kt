/*
 * Shows a partner bedtime-call screen with two options, and each option opens a video
 * personalization form for its scenario. The view model's state stream drives render, which loads
 * logo and header images from an asset-URL map and stores the single and multi scenario ids in
 * fields. The option click handlers read those fields, so a tap before an id arrives does nothing.
 * redirectToForm logs the click through the activity-shared model before navigating.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.databinding.FragmentBedTimeCallChpBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.setImageUrl
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class ChpBedtimeStoryCallFragment : BaseTrackableFragment(R.layout.fragment_bed_time_call_chp) {

    private val viewModel: ChpBedtimeCallViewModel by viewModel()
    private val mainModel: MainActivityViewModel by sharedViewModel()
    private val binding: FragmentBedTimeCallChpBinding by binding(FragmentBedTimeCallChpBinding::bind)
    /**
     * This stays null until a rendered state carries an id, and option 1 taps are ignored while it
     * is null.
     */
    private var singleScenarioId: ScenarioId? = null
    private var multiScenarioId: ScenarioId? = null

    override val analyticScreenName: String get() = "chpBedTimeCall"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(this)
        // Each emitted state re-runs render. Render only overwrites a stored id with a non-null
        // value, so a later state without ids keeps the earlier ones.
        onEachState(viewModel) { render(binding, it) }
        binding.howItWorks.setOnClickListener { findNavController().navigateSafe(R.id.howItWorksBottomSheet)}

        binding.option1Layout.setOnClickListener {
            singleScenarioId?.let {
                redirectToForm(it)
            }
        }

        binding.option2Layout.setOnClickListener {
            multiScenarioId?.let {
                redirectToForm(it)
            }
        }
    }

    private fun redirectToForm(scenarioId: ScenarioId) {
        val args = CreatePersoViewModel.Args.NewPersoFromScenario(
            scenario = scenarioId,
            productType = StoreProductType.VIDEO,
            creatingPersoWillConsumeToken = false,
        )
        // The click is logged before the fragment navigates away, using the scenario read back
        // from the built args.
        mainModel.logScenarioClicked(StoreProductType.VIDEO, args.scenario)
        CreatePersoFragment.navigate(this, args)
    }
    private fun render(binding: FragmentBedTimeCallChpBinding, state: ChpBedtimeCallViewState) {
        // Images are set only when the asset map is present, and each image looks up its own key.
        state.assetsUrls?.let { assets ->
            binding.pnpLogo.setImageUrl(assets[getPnpLogoAssetName()])
            binding.chpLogo.setImageUrl(assets["chp_logo_2024"])
            binding.topLeftImg.setImageUrl(assets["chp_bedtime_1"])
            binding.topRightImg.setImageUrl(assets["chp_bedtime_2"])
        }

        state.singleScenarioId?.let {
            singleScenarioId = it
        }
        state.multiScenarioId?.let {
            multiScenarioId = it
        }
    }

    private fun getPnpLogoAssetName(): String {
        // Picks the logo asset from the device language. For example, a "de" locale falls back to
        // pnp_logo_en, the same as "en".
        return when (Locale.getDefault().language) {
            "fr" -> "pnp_logo_fr"
            "en" -> "pnp_logo_en"
            "es" -> "pnp_logo_es"
            "it" -> "pnp_logo_it"
            else -> "pnp_logo_en"
        }
    }
}
