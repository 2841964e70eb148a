/*
 * Shows one purchasable product as a pager page. It rebuilds the EcomProduct from JSON in its
 * arguments, then waits for the shared view model's asset map to choose a header image and set the
 * icon and free-trial label by product id. It fills the title, the first description and a
 * collapsible list of all descriptions. The Koin sharedViewModel is shared with the host activity,
 * so its showList flag carries the expanded state across pages: viewMore sets it, onResume reads
 * it back, and onPause collapses the views without clearing it.
 */
package com.valnezo.pnp.ui.premium.passModal

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import com.google.gson.Gson
import com.valnezo.pnp.R
import com.valnezo.pnp.billing.BillingHelper
import com.valnezo.pnp.databinding.PassFragmentBinding
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.setImageUrl
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PassFragment : Fragment(R.layout.pass_fragment) {

    companion object {

        private const val ECOM_PRODUCT_JSON = "ecomProductJson"

        /**
         * item must be the Gson JSON of an EcomProduct, as PassModalAdapter.createFragment builds
         * it, because onViewCreated parses it back into that class.
         */
        fun newInstance(item: String) = PassFragment().apply {
            arguments = bundleOf(ECOM_PRODUCT_JSON to item)
        }
    }

    private val model: EcomDetailsListViewModel by sharedViewModel()
    val binding: PassFragmentBinding by binding(PassFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gson = Gson()
        // requireArguments throws if the fragment was not built through newInstance; the product
        // is parsed again each time the view is recreated.
        val productItem = gson.fromJson(requireArguments().getString(ECOM_PRODUCT_JSON), EcomProduct::class.java)
        // Starts the asset request; the collector below runs when the model emits the map of asset
        // names to URLs.
        model.getAssetUrls()
        // Each id branch reads a different key from the map, and a missing key passes null to
        // setImageUrl.
        model.assets.onEachEvent(this) { assets ->
            when (productItem.id.value) {
                "PAS13" -> {
                    binding.magicPassIcon.visibility = View.GONE
                    binding.passImg.setImageUrl(assets["pass_modal_7"])
                }

                "SUB02", "SUB10" -> {
                    binding.passImg.setImageUrl(assets["pass_modal_1"])
                }

                "SUB03", "SUB11", "SUB12" -> {
                    binding.magicPassIcon.visibility = View.VISIBLE
                    val freeTrialText = BillingHelper.freeTrialPeriod(
                        requireContext(), productItem.freeTrialPeriod)
                    // An empty string from freeTrialPeriod hides the label instead of showing a
                    // blank line.
                    binding.freeTrail.visibility = if (freeTrialText.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.freeTrail.text = freeTrialText
                    binding.passImg.setImageUrl(assets["pass_modal_2"])
                }

                else -> {
                    binding.magicPassIcon.visibility = View.VISIBLE
                    binding.passImg.setImageUrl(assets["pass_modal_4"])
                }
            }
        }
        // Lets the image be clipped to the view's outline shape.
        binding.passImg.clipToOutline = true

        //Product details list adapter setup
        val productDetailsPassAdapter = PassModalDetailsAdapter()
        binding.productDetailsPass.adapter = productDetailsPassAdapter

        // The list gets every description, while the summary line below shows only the first one,
        // so product_descriptions must hold at least one entry or first() throws.
        productDetailsPassAdapter.submitList(productItem.data_.product_descriptions)

        binding.productTitle.text = productItem.data_.title
        binding.productDescription.text = productItem.data_.product_descriptions.first().text
        // Both the text button and the arrow toggle the same list.
        binding.viewMoreBtn.setOnClickListener { viewMore() }
        binding.viewMoreArrow.setOnClickListener { viewMore() }
    }

    /**
     * Toggles by the list's current visibility, not by model.showList. The text, arrow angle (0
     * collapsed, 180 expanded) and flag change together, and the transition starts before the
     * visibility change so the root layout animates it.
     */
    private fun viewMore() {
        if (binding.productDetailsPass.isVisible) {
            binding.viewMoreBtn.text = getString(R.string.components_passModal_viewMoreDetails)
            TransitionManager.beginDelayedTransition(binding.root)
            binding.viewMoreArrow.animate().rotation(0f).start()
            binding.productDetailsPass.visibility = View.GONE
            model.showList = false
        } else {
            binding.viewMoreBtn.text = getString(R.string.components_passModal_viewLessDetails)
            TransitionManager.beginDelayedTransition(binding.root)
            binding.viewMoreArrow.animate().rotation(180f).start()
            binding.productDetailsPass.visibility = View.VISIBLE
            model.showList = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the expanded look when returning to a page. The collapsed branch only resets
        // the arrow, because onPause already restored the text.
        if (model.showList) {
            binding.viewMoreBtn.text = getString(R.string.components_passModal_viewLessDetails)
            binding.viewMoreArrow.animate().rotation(180f).start()
            binding.productDetailsPass.visibility = View.VISIBLE
        } else {
            binding.viewMoreArrow.animate().rotation(0f).start()

        }

    }

    override fun onPause() {
        // Collapses the views but leaves model.showList as it is, so onResume expands the list
        // again when this page comes back.
        if (binding.productDetailsPass.isVisible) {
            TransitionManager.beginDelayedTransition(binding.root)
            binding.productDetailsPass.visibility = View.GONE
            binding.viewMoreBtn.text = getString(R.string.components_passModal_viewMoreDetails)
            binding.viewMoreArrow.animate().rotation(0f).start()
        }
        super.onPause()
    }
}
