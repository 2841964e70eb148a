/*
 * Dialog shown when a trial ends, offering a video purchase. On view creation it titles the
 * toolbar and wires its close button, and loads the banner image from asset URLs in a coroutine
 * tied to the view lifecycle. It also sets the buy button to start a billing purchase and closes
 * the dialog when the purchase succeeds.
 */
package com.valnezo.pnp.ui.parent.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.natpryce.Success
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.assets.GetAssetsUrls
import com.valnezo.pnp.databinding.DialogTrialOverBinding
import com.valnezo.pnp.databinding.ViewToolbarBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.setImageUrl
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class TrialOverDialog : DialogFragment() {

    private val binding: DialogTrialOverBinding by binding(DialogTrialOverBinding::bind)
    private val toolbarBinding by binding(ViewToolbarBinding::bind)

    private val getAssetUrls by inject<GetAssetsUrls>()
    private val billingRepository by inject<BillingRepository>()

    companion object {
        fun navigate(source: Fragment) {
            source.findNavController().navigateSafe(R.id.trialOverDialog)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.mobileupsell_trialover_tle))
        toolbarBinding.toolbarView.apply {
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener {
                // Closing pops the dialog off the navigation back stack.
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_trial_over, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        // The view lifecycle scope cancels the asset load if the view is destroyed first, so the
        // binding is not touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            val assets = getAssetUrls()
            // Only the narrow trial-over background is used as the banner.
            val url = assets["upsell_trial_over_background_narrow"]
            binding.banner.setImageUrl(url)
        }
        binding.buyVideo.setOnClickListener {
            val result = billingRepository.buy(requireActivity(), PnpProductId("VID01"))
            // Only Success closes the dialog; any other result leaves it open so the user can
            // retry or close it.
            when (result) {
                is Success -> {
                    findNavController().navigateUp()
                }

                else -> Unit
            }
        }
    }
}
