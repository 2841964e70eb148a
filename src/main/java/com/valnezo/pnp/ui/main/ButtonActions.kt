/*
 * Dispatches a button action string from the main parent fragment by its operation name. It
 * subscribes an email, opens premium deeplinks, opens the cart or navigates to premium and
 * referral destinations.
 */
package com.valnezo.pnp.ui.main

import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.Email
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.premium.deeplinks.PremiumDeeplinksFragment

fun MainParentFragment.runButtonAction(param: String) {
    // Blank input stops here, so getOperation never runs on it.
    if (param.isBlank())
        return

    // An operation that matches no branch is ignored without any error.
    when (param.getOperation()) {

        "notifyEmail" -> {
            viewModel.subscribeEmail(Email(param.getParam()))
            // The success handler is registered after the request, once for each notifyEmail
            // action that runs.
            viewModel.emailSubscribed.onEachEvent(this, SubscribeEmailSuccessHandler(this))
        }

        "goToPremium" -> PremiumDeeplinksFragment.christmasInJuly(requireParentFragment())

        "goToChristmasEve" -> PremiumDeeplinksFragment.christmasEve(requireParentFragment())

        "openCart" -> {
            // The screen name is written to the shared analytics holder before the cart opens, so
            // the purchase is tagged with this entry point.
            MainActivity.onPurchaseFinishedAnalytics.screenName = "MainParentFragment.openCart"
            model.openCart(requireActivity() as MainActivity, PnpProductId(param.getParam()))

        }
        "goToPremiumTab" -> findNavController().navigateSafe(R.id.premiumPageFragment)

        "goToReferal" -> findNavController().navigateSafe(R.id.refer5friends)

        "goToPreseason" -> PremiumDeeplinksFragment.preSeason(requireParentFragment())
    }
}
