/*
 * Shows one pass product as a page in a pager. The product arrives as a JSON string in the
 * fragment arguments, and Gson parses it back into an EcomProduct. That product fills in the
 * title, the first description, the detail list and a header image picked by product id. The image
 * is looked up inside a coroutine on viewLifecycleOwner's scope, so the work ends with the view.
 * Whether the detail list is open is kept in the shared view model's showList flag: the two toggle
 * listeners write it and onResume reads it back.
 */
package com.valnezo.pnp.ui.parent.store.ecom_details

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.google.gson.Gson
import com.valnezo.pnp.R
import com.valnezo.pnp.billing.BillingHelper
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.databinding.PassFragmentBinding
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.setImageUrl
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PassFragment : BaseTrackableFragment(R.layout.pass_fragment) {
    private val binding: PassFragmentBinding by binding(PassFragmentBinding::bind)

    /**
     * sharedViewModel scopes the model to the host activity, so every PassFragment in the pager
     * reads and writes the same showList flag.
     */
    private val model: EcomDetailsListViewModel by sharedViewModel()

    companion object {
        private const val ECOM_PRODUCT_JSON = "ecomProductJson"

        // The item must be the Gson JSON of an EcomProduct, as PassModalAdapter produces it,
        // because onViewCreated parses it back with the same class.
        fun newInstance(item: String): PassFragment {
            val fragment = PassFragment()
            val args = bundleOf(ECOM_PRODUCT_JSON to item)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The product is parsed again from the arguments each time the view is created, so the
        // arguments bundle stays its only source.
        val ecomProduct = Gson().fromJson(requireArguments().getString(ECOM_PRODUCT_JSON), EcomProduct::class.java)

        viewLifecycleOwner.lifecycleScope.launch {
            val assetUrls = getKoin().get<CachingGetAssetUrls>().invoke()
            // The product id picks which asset key is shown. SUB03, SUB11 and SUB12 also show the
            // icon and a free-trial label. SUB02 and SUB10 leave the icon's visibility as the
            // layout sets it. Any id without its own branch falls to pass_modal_4.
            when(ecomProduct.id.value) {
                "PAS13" -> {
                    // This is the only branch that hides the icon.
                    binding.magicPassIcon.visibility = View.GONE
                    binding.passImg.setImageUrl(assetUrls["pass_modal_7"], animate = true)
                }

                "SUB02" -> {
                    binding.passImg.setImageUrl(assetUrls["pass_modal_1"], animate = true)
                }

                "SUB10" -> {
                    binding.passImg.setImageUrl(assetUrls["pass_modal_1"], animate = true)
                }

                "SUB03" -> {
                    binding.magicPassIcon.visibility = View.VISIBLE
                    binding.freeTrail.text =
                        BillingHelper.freeTrialPeriod(requireContext(), ecomProduct.freeTrialPeriod)
                    // The label is shown only when the formatted trial period is not empty. For
                    // example, if freeTrialPeriod formats to "", the label is GONE.
                    binding.freeTrail.visibility =
                        if (binding.freeTrail.text.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.passImg.setImageUrl(assetUrls["pass_modal_2"], animate = true)
                }

                "SUB11" -> {
                    binding.magicPassIcon.visibility = View.VISIBLE
                    binding.freeTrail.text =
                        BillingHelper.freeTrialPeriod(requireContext(), ecomProduct.freeTrialPeriod)
                    binding.freeTrail.visibility =
                        if (binding.freeTrail.text.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.passImg.setImageUrl(assetUrls["pass_modal_2"], animate = true)
                }

                "SUB12" -> {
                    binding.magicPassIcon.visibility = View.VISIBLE
                    binding.freeTrail.text =
                        BillingHelper.freeTrialPeriod(requireContext(), ecomProduct.freeTrialPeriod)
                    binding.freeTrail.visibility =
                        if (binding.freeTrail.text.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.passImg.setImageUrl(assetUrls["pass_modal_2"], animate = true)
                }

                else -> {
                    binding.magicPassIcon.visibility = View.VISIBLE
                    binding.passImg.setImageUrl(assetUrls["pass_modal_4"], animate = true)
                }
            }
        }

        // The image is cut to its view's outline.
        binding.passImg.clipToOutline = true
        val adapter = PassModalDetailsAdapter()
        binding.productDetailsPass.adapter = adapter
        // The list gets every description, while the summary below shows only the first one.
        // first() throws NoSuchElementException when product_descriptions is empty.
        adapter.submitList(ecomProduct.data_.product_descriptions)

        binding.productTitle.text = ecomProduct.data_.title
        binding.productDescription.text = ecomProduct.data_.product_descriptions.first().text

        // This toggles on the list's current visibility, not on model.showList. Writing the flag
        // lets onResume restore the open state.
        binding.viewMoreBtn.setOnClickListener {
            if (binding.productDetailsPass.visibility == View.VISIBLE) {
                binding.viewMoreBtn.text =
                    getString(R.string.components_passModal_viewMoreDetails)
                // The transition must begin before the visibility change so that the change
                // animates.
                TransitionManager.beginDelayedTransition(binding.root)
                binding.viewMoreArrow.animate()
                    .rotation(0f)
                    .start()
                binding.productDetailsPass.visibility = View.GONE
                model.showList = false
            } else {
                binding.viewMoreBtn.text =
                    getString(R.string.components_passModal_viewLessDetails)
                TransitionManager.beginDelayedTransition(binding.root)
                binding.viewMoreArrow.animate()
                    .rotation(180f)
                    .start()
                binding.productDetailsPass.visibility = View.VISIBLE
                model.showList = true
            }
        }

        // The arrow repeats the button's toggle exactly, so a change to one must be made to both
        // to keep them in step.
        binding.viewMoreArrow.setOnClickListener {
            if (binding.productDetailsPass.visibility == View.VISIBLE) {
                binding.viewMoreBtn.text =
                    getString(R.string.components_passModal_viewMoreDetails)
                TransitionManager.beginDelayedTransition(binding.root)
                binding.viewMoreArrow.animate()
                    .rotation(0f)
                    .start()
                binding.productDetailsPass.visibility = View.GONE
                model.showList = false
            } else {
                binding.viewMoreBtn.text =
                    getString(R.string.components_passModal_viewLessDetails)
                TransitionManager.beginDelayedTransition(binding.root)
                binding.viewMoreArrow.animate()
                    .rotation(180f)
                    .start()
                binding.productDetailsPass.visibility = View.VISIBLE
                model.showList = true
            }
        }
    }

    /**
     * This restores the open state from the shared flag. When the list is closed, only the arrow
     * rotation is reset, and the button text is left as it is.
     */
    override fun onResume() {
        super.onResume()
        if (model.showList) {
            binding.viewMoreBtn.text =
                getString(R.string.components_passModal_viewLessDetails)
            binding.viewMoreArrow.animate()
                .rotation(180f)
                .start()
            binding.productDetailsPass.visibility = View.VISIBLE
        } else {
            binding.viewMoreArrow.animate()
                .rotation(0f)
                .start()
        }
    }

    /**
     * Leaving the page hides an open list and resets the button text, but model.showList is not
     * touched, so onResume opens the list again.
     */
    override fun onPause() {
        if (binding.productDetailsPass.visibility == View.VISIBLE) {
            binding.productDetailsPass.visibility = View.GONE
            binding.viewMoreBtn.text = getString(R.string.components_passModal_viewMoreDetails)
            TransitionManager.beginDelayedTransition(binding.root)
            binding.viewMoreArrow.animate().rotation(0f).start()
        }
        super.onPause()
    }
}
