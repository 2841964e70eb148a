/*
 * Configures a folder store screen's purchase banner and create button from one
 * FolderDetailsAction. Each of the three buttons gets a click listener and a visibility worked out
 * from the same action fields. The buy-one and buy-all buttons show only when the action is not a
 * create action, has the matching product codes, and the ShouldShowBuyingButtons setting is true.
 * Buy-one records analytics data and then starts a billing purchase. Buy-all records analytics
 * data and then opens the upsell sheet. The create button shows only for create actions.
 */
package com.valnezo.pnp.ui.store

import android.view.View
import android.widget.Button
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.data.configuration.ShouldShowBuyingButtons
import com.valnezo.pnp.data.store.FolderDetailsAction
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialog
import org.koin.android.ext.android.getKoin

fun AbstractStoreFolderFragment.setupPurchaseBanner(action: FolderDetailsAction) {
    // Without a view nothing is set up: no labels, listeners or visibilities.
    view ?: return
    // A null result from the setting counts as false, which hides both buy buttons.
    val showBuyingButtons = getKoin().get<ShouldShowBuyingButtons>().invoke() ?: false

    // The first label goes on the one-item button and the second on the all-items button.
    val (labelPurchaseOne, labelPurchaseAll) = buyLabels

    purchaseBinding.purchaseBannerOneItem.setText(labelPurchaseOne)
    purchaseBinding.purchaseBannerOneItem.setOnClickListener {
        // The listener checks the same condition used for visibility, minus the setting, so a
        // click does nothing for create actions or when there is no direct code.
        if (!action.isCreateAction && action.directBuyCode != null) {
            // The analytics data is set before the purchase starts and is tagged with the folder
            // id and the button name get_one.
            MainActivity.onPurchaseFinishedAnalytics
                .setPurchaseFinishedAnalyticsData(
                    screenName = "AbstractStoreFolderFragment_${with(AbstractStoreFolderFragment) { getFolderId().value }}",
                    buttonName = "get_one",
                    productId = action.directBuyCode!!,
                )
            // A successful result's value is not used, and a failure only shows the default error.
            when (val result = model.billingRepository.buy(
                requireActivity(),
                action.directBuyCode!!,
                "get_one",
            )) {
                is Success -> result.value
                is Failure -> showError()
            }
        }
    }
    // Example: a non-create action with a direct code, but a null setting, gives GONE.
    purchaseBinding.purchaseBannerOneItem.visibility =
        if (!action.isCreateAction && action.directBuyCode != null && showBuyingButtons) View.VISIBLE else View.GONE

    purchaseBinding.purchaseBannerAllItems.setText(labelPurchaseAll)
    purchaseBinding.purchaseBannerAllItems.setOnClickListener {
        if (!action.isCreateAction && action.allBuyCodes.isNotEmpty()) {
            // The screen name here ends in .get_all, which sets it apart from the buy-one entry.
            MainActivity.onPurchaseFinishedAnalytics
                .setPurchaseFinishedAnalyticsData(
                    screenName = "AbstractStoreFolderFragment_${with(AbstractStoreFolderFragment) { getFolderId().value }}.get_all",
                    productId = action.directBuyCode!!,
                )
            // The button name passed on is the clicked button's current text, which is
            // labelPurchaseAll as set above.
            UpsellBottomSheetDialog.navigate(
                source = this,
                products = action.allBuyCodes,
                storeType = storeType,
                buttonName = (it as Button).text.toString()
            )
        }
    }
    purchaseBinding.purchaseBannerAllItems.visibility =
        if (!action.isCreateAction && action.allBuyCodes.isNotEmpty() && showBuyingButtons) View.VISIBLE else View.GONE

    binding.create.setOnClickListener {
        if (action.isCreateAction) {
            // Opens a new form prefilled with the action's free video form and scenario, marked as
            // not consuming a token.
            CreatePersoFragment.navigate(
                this,
                CreatePersoViewModel.Args.NewPerso(
                    form = action.freeVideoFormId,
                    scenario = action.freeVideoScenarioId,
                    productType = storeType,
                    creatingPersoWillConsumeToken = false,
                )
            )
        }
    }
    // For a create action this shows the create button, and both buy buttons are hidden above.
    binding.create.visibility = if (action.isCreateAction) View.VISIBLE else View.GONE
}
