/*
 * Shows a full-width dialog that lists the achievements of one gamification page. Callers open it
 * through navigate, which puts the page and the owned product ids into the arguments bundle.
 * onViewCreated reads both back and hands them, with the user tags from the shared view model, to
 * AchievementsAdapter. Item clicks come back through onItemClicked, which either opens the ecom
 * product list or runs the item's uri action.
 */
package com.valnezo.pnp.ui.parent.gammification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.data.gammification.GamificationPageDto
import com.valnezo.pnp.databinding.DialogGiftDetailsBinding
import com.valnezo.pnp.ui.MainActivityViewModel
import com.valnezo.pnp.ui.action
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.getSerialized
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.parent.store.ecom_details.EcomDetailsListFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GiftDetailsDialog : DialogFragment() {
    private val binding by binding(DialogGiftDetailsBinding::bind)

    /**
     * Scoped to the activity, so the dialog reads the same user tags the rest of the app sees.
     */
    private val mainModel by sharedViewModel<MainActivityViewModel>()

    // Locked items open the magic pass upsell; unlocked ones run the item's action.
    private fun onItemClicked(uri: String, isProductListEnabled: Boolean) {
        // Only the flag picks the branch; uri is ignored when it is true.
        if (isProductListEnabled) {
            EcomDetailsListFragment.navigate(
                this, listOf(PnpProductId("SUB03")),
                R.string.premium_product_lbl,
                description = getString(R.string.upsell_magic_pass_lbl),
            )
        } else {
            // Each get() is resolved by Koin from the parameter type action expects in that
            // position.
            uri.action(
                this,
                mainModel, get(), get()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_gift_details, container, false)

    override fun onStart() {
        super.onStart()
        // The window is null before the dialog exists, so it is styled in onStart; the transparent
        // background lets the layout's own background show.
        dialog?.window?.let {
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tags are read once here, so later tag changes do not reach this adapter; a missing
        // owned-products argument becomes an empty list.
        val adapter = AchievementsAdapter(
            ::onItemClicked,
            mainModel.userTagsSet.lastValue,
            getProductsOwned(this).orEmpty()
        )

        // getPage deserializes the argument on each call, and a null page leaves the title empty.
        binding.giftTitle.text = getPage(this)?.title
        binding.achievementsList.adapter = adapter
        binding.achievementsList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        adapter.submitList(getPage(this)?.achievementsList)
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val key_page = "Page"
        /**
         * requireArguments throws if the dialog was opened without arguments, so open it through
         * navigate.
         */
        private fun getPage(dialog: GiftDetailsDialog): GamificationPageDto? {
            return dialog.requireArguments().getSerialized(key_page)
        }

        private const val key_product_owned = "product"
        private fun getProductsOwned(dialog: GiftDetailsDialog): List<String>? {
            return dialog.requireArguments().getSerialized(key_product_owned)
        }

        fun navigate(source: Fragment, page: GamificationPageDto, productsOwned: List<String>) {
            // The bundle keys must match the ones the getters read.
            source.findNavController().navigateSafe(
                R.id.giftDetailsDialog, bundleOf(
                    key_page to page,
                    key_product_owned to productsOwned
                )
            )
        }
    }
}
