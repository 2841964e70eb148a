/*
 * Builds the gift-for-friend screen, which has two cards listing products for the GIFT display
 * context. The view model returns pairs of products and asset URLs. Each pair is logged, mapped to
 * premium items, split into a video card and a call card, and submitted to the adapter. Tapping a
 * card opens a dialog that receives the card's model. Tapping a product checks login state and
 * then either opens authentication or starts a purchase.
 */
package com.valnezo.pnp.ui.gifts

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentGiftsForFriendBinding
import com.valnezo.pnp.persistence.SelectEcomProductSimpleList
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.maybeShowDisclaimer
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.pwScreenViewEvent
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import ugm.sdk.pnp.catalog.v1.ProductDetails

class GiftForFriendFragment :
    BaseTrackableFragment(R.layout.fragment_gifts_for_friend) {
    override val analyticScreenName: String
        get() = getString(R.string.gift_for_friends_screen)

    private val binding by binding(FragmentGiftsForFriendBinding::bind)
    private val viewModel by viewModel<GiftForFriendViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)
        binding.toolbar.title = getString(R.string.premium_forfriends_lbl)
        // to show disclaimer dialog
        maybeShowDisclaimer()
        // The adapter takes two callbacks: one for a whole card, which opens the dialog, and one
        // for a single product, which goes through the login check.
        val adapter = GiftForFriendAdapter(::onItemClick, ::onGiftItemClick)
        binding.products.adapter = adapter

        // Starts the product request whose results arrive through premiumProducts below.
        viewModel.observeEcomProductsAndAssets(
            ProductDetails.DisplayContext.GIFT
        )

        // Every emission rebuilds both cards from scratch and resubmits the full list, so there is
        // no merging with earlier lists.
        viewModel.premiumProducts.onEachEvent(this) { (products, assets) ->
            viewModel.logViewListItem(products)
            val items = products.toItems()
            adapter.submitList(getListOfGifts(items, assets))
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen-view event is tied to the view lifecycle: it waits until the view is started
        // and is cancelled along with it.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            pwScreenViewEvent(
                screenName = "gift_friends",
            )
        }
    }

    private fun onGiftItemClick(id: PnpProductId, nameSource: String) {
        viewModel.getUserLoginState()
        // Each login value received decides the outcome. A false value sends the user to the auth
        // graph and skips the purchase. A true value buys the tapped product with its name source.
        viewModel.isLoggedIn.onEachEvent(this) {
            if (!it) {
                findNavController().navigateSafe(R.id.auth_navigation)
                return@onEachEvent
            }

            viewModel.purchase(requireActivity(), id, nameSource)
        }
    }

    private fun onItemClick(item: GiftForFriendModel) {
        findNavController().navigateSafe(
            resId = R.id.giftForFriendsDialog,
            args = bundleOf("giftForFriend" to item)
        )
    }

    /**
     * Products are grouped by substring of their id: "VID" goes to the video card and "CLL" to the
     * call card. An id such as "X_VID_1" lands only in the video list, one holding both codes
     * appears in both lists, and one holding neither is dropped. Both cards are always returned,
     * video first, even when a list is empty.
     */
    private fun getListOfGifts(
        products: List<PremiumItem.ItemPremiumProduct>,
        assets: AssetUrls
    ): MutableList<GiftForFriendModel> {
        val videoModel = GiftForFriendModel(
            R.string.premiumvideos_forfriends_lbl,
            assets["gift_for_friend_video"],
            R.string.giftsforfriends_videocode_lbl,
            R.string.giftsforfriends_unlock12_lbl,
            products.filter { it.id.value.contains("VID") }
        )

        val videoCallModel = GiftForFriendModel(
            R.string.premiumcalls_forfriends_lbl,
            assets["gift_for_friend_call"],
            R.string.giftsforfriends_callcode_lbl,
            R.string.giftsforfriends_unlock41_lbl,
            products.filter { it.id.value.contains("CLL") },
        )
        return mutableListOf(
            videoModel,
            videoCallModel
        )
    }

    /**
     * Maps every database row with the toItem extension.
     */
    private fun List<SelectEcomProductSimpleList>.toItems() = this.map { it.toItem() }
}
