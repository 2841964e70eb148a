/*
 * Binds the purchase banner and the create button to the folder's details action flow. Each
 * emission rebinds three buttons: buy one item, buy all items and create. For each button, one
 * condition sets both its visibility and its listener. When a button is hidden, its listener is a
 * NoOpClickListener with its own id (0, 1 or 2).
 */
package com.valnezo.pnp.ui.parent.store

import android.view.View
import android.widget.Button
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.data.store.ObserveFolderDetailsAction
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFragment
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoViewModel
import com.valnezo.pnp.ui.parent.store.ecom_details.EcomDetailsListFragment
import com.valnezo.pnp.ui.showError
import kotlinx.coroutines.flow.collectLatest

class SetupPurchaseBanner(
    private val fragment: AbstractStoreFolderFragment,
    private val observeFolderDetailsAction: ObserveFolderDetailsAction,
) {
    suspend fun observe() {
        // folderId is an extension declared in the fragment's companion, so with brings it into
        // scope. collectLatest cancels a block still running when a newer value arrives.
        observeFolderDetailsAction(with(AbstractStoreFolderFragment) { fragment.folderId }).collectLatest {
            // buyLabels is destructured into the single-item label and the all-items label.
            val (oneLabel, allLabel) = fragment.buyLabels
            fragment.purchaseBinding.purchaseBannerOneItem.setText(oneLabel)
            fragment.purchaseBinding.purchaseBannerOneItem.setOnClickListener(
                if (it.isCreateAction || it.directBuyCode == null) NoOpClickListener(0) else {
                    View.OnClickListener { _ ->
                        when (fragment.model.billingRepository.buy(fragment.requireActivity(), it.directBuyCode!!)) {
                            is Success -> {}
                            is Failure -> showError(fragment)
                        }
                    }
                }
            )
            fragment.purchaseBinding.purchaseBannerOneItem.visibility =
                if (it.isCreateAction || it.directBuyCode == null) View.GONE else View.VISIBLE

            fragment.purchaseBinding.purchaseBannerAllItems.setText(allLabel)
            fragment.purchaseBinding.purchaseBannerAllItems.setOnClickListener(
                if (it.isCreateAction || it.allBuyCodes.isEmpty()) NoOpClickListener(1) else {
                    // The view passed to the listener is cast to Button, and its current text
                    // becomes the back button text on the details list screen.
                    View.OnClickListener { it2 ->
                        EcomDetailsListFragment.navigate(
                            fragment,
                            it.allBuyCodes,
                            allLabel,
                            storeType = fragment.storeType,
                            backButtonText = (it2 as Button).text.toString(),
                        )
                    }
                }
            )
            fragment.purchaseBinding.purchaseBannerAllItems.visibility =
                if (it.isCreateAction || it.allBuyCodes.isEmpty()) View.GONE else View.VISIBLE

            // Create is shown only for a create action. It starts a new perso from the action's
            // free video form and scenario ids, with the recorder off.
            fragment.binding.create.setOnClickListener(
                if (!it.isCreateAction) NoOpClickListener(2) else {
                    View.OnClickListener { _ ->
                        CreatePersoFragment.navigate(
                            fragment,
                            CreatePersoViewModel.Args.NewPerso(
                                scenarioFormId = it.freeVideoFormId,
                                scenarioId = it.freeVideoScenarioId,
                                storeType = fragment.storeType,
                                useRecorder = false,
                                "Hello",
                                null,
                            )
                        )
                    }
                }
            )
            // This is the inverse of the two banner buttons, which are hidden whenever
            // isCreateAction is true.
            fragment.binding.create.visibility = if (!it.isCreateAction) View.GONE else View.VISIBLE
        }
    }

}
