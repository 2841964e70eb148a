/*
 * Shows two fixed gift offers for friends, video and call, each built from the gift-context
 * products and from background URLs fetched once per view. Tapping an offer opens a dialog that
 * receives that offer as an argument. Tapping a product starts a purchase for logged-in users and
 * sends everyone else to the auth graph. On each resume it also collects products and login state,
 * and whenever user tags load it sends a screen-view event with the user type and owned products.
 */
package com.valnezo.pnp.ui.parent.perso.gifts

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.natpryce.Success
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle
import com.valnezo.pnp.R
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.ecommerce.ObserveEcomProductsSimpleList
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.databinding.FragmentGiftsForFriendBinding
import com.valnezo.pnp.persistence.SelectEcomProductSimpleList
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.getTagNameWithDate
import com.valnezo.pnp.ui.filterPas09
import com.valnezo.pnp.ui.getOwnedProducts
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.parent.premium.PremiumItem
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import ugm.sdk.pnp.catalog.v1.ProductDetails

class GiftForFriendFragment : BaseTrackableFragment(R.layout.fragment_gifts_for_friend) {

    private val binding by binding(FragmentGiftsForFriendBinding::bind)

    private val observeEcomProducts: ObserveEcomProductsSimpleList by inject()

    private val analytics by inject<AnalyticsFacade>()

    private val billingRepository by inject<BillingRepository>()

    private val isUserLoggedIn by inject<IsUserLoggedIn>()

    /**
     * Holds the running screen-view collection so onResume can cancel it before starting another;
     * it is null until the first resume.
     */
    private var screenViewJob: Job? = null

    override fun onResume() {
        super.onResume()

        // Each resume replaces the previous collection, which also stops with the view lifecycle.
        screenViewJob?.cancel()
        // launchWhenStarted suspends this block while the view is below STARTED, so no screen-view
        // event is sent while the screen is hidden.
        screenViewJob = this.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels the inner login-state collection whenever a new product list
            // arrives, so each event is built from the latest products.
            getKoin().get<ObserveEcomProducts>()
                .invoke().collectLatest { products ->
                    getKoin().get<ObserveIsUserLoggedIn>().invoke().collect { isLoggedIn ->
                        // get tags
                        val tagsResult = getKoin().get<GetUserTags>().invoke()
                        // A failed tag lookup sends nothing for that login emission, and the next
                        // emission tries again.
                        if (tagsResult is Success) {
                            val tags = tagsResult.value

                            // Logged in with the dated buyer tag gives the buyer tag, and logged
                            // in without it gives the user tag. Logged out falls back to the
                            // visitor tag.
                            val userType = if (isLoggedIn && tags.contains(getTagNameWithDate("isBuyer"))) {
                                getTagNameWithDate("isBuyer")
                            } else if (isLoggedIn && !tags.contains(getTagNameWithDate("isBuyer"))) {
                                getTagNameWithDate("isUser")
                            } else {
                                getTagNameWithDate("isVisitor")
                            }

                            val builder = TagsBundle.Builder()
                            builder.a.put("platform", "google")
                            builder.a.put("user_type", userType)
                            // The product_owned value falls back to an empty string when
                            // filterPas09 returns null.
                            builder.a.put("product_owned", getOwnedProducts(products).filterPas09() ?: "")
                            builder.a.put("screen_name", "gift_friends")
                            InAppManager.b.a?.a("screen_view", builder.build(), null)
                        }
                    }
                }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)
        binding.toolbar.setTitle(getString(R.string.premium_forfriends_lbl))
        val adapter = GiftForFriendAdapter(::onItemClick, ::onGiftItemClick)
        binding.products.adapter = adapter

        // Both the asset fetch and the product collection run in the view lifecycle scope, so they
        // stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val getAssetUrls = getKoin().get<CachingGetAssetUrls>()
            // The URLs are fetched once before collecting, and every later product emission reuses
            // them.
            val assets = getAssetUrls()

            // Each emission logs the displayed products and replaces the adapter's whole list.
            observeEcomProducts(ProductDetails.DisplayContext.GIFT).collectLatest { shopProducts ->
                analytics.logPremiumProductsDisplayed(shopProducts)
                val products = shopProducts.toItems()
                adapter.submitList(products.getListOfGifts(assets))
            }
        }
    }

    /**
     * Always returns two models in a fixed order, video then call. A product joins a group when
     * its id value contains the enum constant's name: an id containing VID goes to video, one
     * containing CLL goes to call, one containing both appears in both groups, and one containing
     * neither is left out.
     */
    fun List<PremiumItem.ItemPremiumProduct>.getListOfGifts(urls: AssetUrls): List<GiftForFriendModel> {
        return arrayListOf(
            GiftForFriendModel(
                title = R.string.premiumvideos_forfriends_lbl,
                background = urls["gift_for_friend_video"],
                infosMessage = R.string.giftsforfriends_videocode_lbl,
                buttonMessage = R.string.giftsforfriends_unlock12_lbl,
                giftProducts = filter { it.id.value.contains(GiftForFriendModel.GiftCode.VID.name) }
            ),
            GiftForFriendModel(
                title = R.string.premiumcalls_forfriends_lbl,
                background = urls["gift_for_friend_call"],
                infosMessage = R.string.giftsforfriends_callcode_lbl,
                buttonMessage = R.string.giftsforfriends_unlock41_lbl,
                giftProducts = filter { it.id.value.contains(GiftForFriendModel.GiftCode.CLL.name) }
            )
        )
    }

    /**
     * The login check and the purchase or navigation run in the view lifecycle scope, and
     * requireActivity throws if the fragment is no longer attached.
     */
    private fun onGiftItemClick(productId: PnpProductId) {
        this@GiftForFriendFragment.viewLifecycleOwner.lifecycleScope.launch {
            if (isUserLoggedIn()) {
                billingRepository.buy(requireActivity(), productId)
            } else {
                findNavController().navigateSafe(R.id.auth_navigation)
            }
        }
    }

    /**
     * The dialog has to read the model under the same "giftForFriend" key. bundleOf throws
     * IllegalArgumentException if the model's type cannot go in a Bundle.
     */
    private fun onItemClick(model: GiftForFriendModel) {
        findNavController().navigateSafe(
            R.id.giftForFriendsDialog, bundleOf(
                "giftForFriend" to model
            )
        )
    }

    /**
     * Converts each row with toItem and keeps the input order, which getListOfGifts then preserves
     * within each group.
     */
    private fun List<SelectEcomProductSimpleList>.toItems() = this.map { it.toItem() }

}
