/*
 * Maps a button parameter to an in-app action. The operation name that the fragment extracts from
 * param selects one of these: a premium deeplink, the premium store tab, the referral screen, the
 * cart, or an email subscription. handle takes a CoroutineScope receiver so the subscription
 * request can run in a coroutine tied to the caller's scope, while every other branch acts at
 * once.
 */
package com.valnezo.pnp.ui.parent

import android.content.Context
import android.widget.Toast
import androidx.core.content.edit
import androidx.navigation.fragment.findNavController
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.data.store.SubscribeEmail
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.parent.premium.PremiumDeeplinksFragment
import com.valnezo.pnp.ui.parent.store.ecom_details.EcomDetailsListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * Runs the action that the button parameter [param] encodes.
 */
public class ButtonClickHandler(
    val fragment: MainParentFragment,
    val param: String
) {

    public fun CoroutineScope.handle() {
        // An operation string that matches none of the branches falls through without any effect.
        when (fragment.getOperation(param)) {
            "goToPremium" -> PremiumDeeplinksFragment.christmasInJuly(fragment.requireParentFragment())

            "goToPremiumTab" ->
                fragment.mainModel.showStoreSection
                    .postEvent(MainParentFragment.Companion.StartDestination.PremiumProducts)

            "goToReferal" -> fragment.findNavController().navigateSafe(R.id.refer5friends)
            "goToPreseason" -> PremiumDeeplinksFragment.preSeason(fragment.requireParentFragment())
            "openCart" -> {
                // The cart opens with a single product whose id is the parameter value the
                // fragment extracts from param.
                EcomDetailsListFragment.navigate(
                    fragment.requireParentFragment(),
                    listOf(PnpProductId(fragment.getParam(param))),
                    R.string.premium_product_lbl,
                    promoCodeLbl = fragment.getString(R.string.upsell_magic_pass_lbl)
                )
            }
            "notifyEmail" -> {
                launch {
                    // SubscribeEmail is fetched from Koin at click time rather than held by the
                    // handler, and the extracted parameter is wrapped as the email address.
                    val result = fragment.get<SubscribeEmail>().invoke(Email(fragment.getParam(param)))
                    // Only a Success result gives feedback. Any other result is dropped with no
                    // toast, event or stored flag.
                    if (result is Success<*>) {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.subscribe_sucess_txt),
                            Toast.LENGTH_SHORT
                        ).show()
                        fragment.mainModel.onSubscribed.postEvent()
                        // activity is null-checked, so when the fragment has no activity the
                        // preference write is skipped after the toast and event have already
                        // fired.
                        fragment.activity?.getPreferences(Context.MODE_PRIVATE)?.edit {
                            putBoolean("hasEmailSubscribed", true)
                        }
                    }
                }
            }
        }
    }

}
