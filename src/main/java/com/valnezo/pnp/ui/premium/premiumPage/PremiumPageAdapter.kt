/*
 * Shows a list of purchasable passes in a RecyclerView, diffing updates through
 * PremiumItemDiffCallback. Each item's PremiumItemType picks a layout id as its view type.
 * onCreateViewHolder turns that id into the matching binding, and onBindViewHolder sends the
 * binding to one of three setup methods. Multi-pass cards get a price, recommended or Black Friday
 * styling and an expandable description list. The two single-pass layouts show title, message,
 * price and image. Every buy button records analytics on MainActivity.onPurchaseFinishedAnalytics
 * and then calls onBuyClick with the product code and an origin string built from the button's
 * label.
 */
package com.valnezo.pnp.ui.premium.premiumPage

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.transition.TransitionManager
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.billing.BillingHelper
import com.valnezo.pnp.databinding.ItemPremiumPagePassBinding
import com.valnezo.pnp.databinding.ItemPremiumPageSinglePassBinding
import com.valnezo.pnp.databinding.ItemSinglePassVerticalBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.helpers.setText
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.premium.passModal.PassModalDetailsAdapter
import com.valnezo.pnp.ui.setImageUrl
import ugm.sdk.pnp.catalog.v1.ProductDetails

// Picks the modal image asset for a product code
private fun getImgProduct(urls: AssetUrls, product: PremiumItem.Product): ImageUrl? {
    // Matches on the product's raw code value. Unlisted codes fall back to pass_modal_2, the same
    // key the SUB_MAGIC group uses, and the result is whatever AssetUrls.get returns for the
    // chosen key.
    return when(product.code.value) {
    PASS_DOWNLOAD_HD_VIDEO -> urls.get("pass_modal_1")
    SUB_MAGIC,SUB_MAGIC_TOKEN_VIDEO_UPGRADE,SUB_MAGIC_TOKEN_CALL_UPGRADE ->  urls.get("pass_modal_2")
    PASS_ULTIMATE_MAGIC ->  urls.get("pass_modal_4")
    PASS_PREMIUM_SANTA_VIDEO ->  urls.get("pass_modal_3")
    PASS_CHRISTMAS_EVE ->  urls.get("pass_modal_7")
    PASS_SANTA_CALL -> urls.get("pass_modal_5")
            else ->  urls.get("pass_modal_2")
    }
}

private fun getContext(binding: ViewBinding): Context {
    return binding.root.context
}

/**
 * Every constructor argument has a default: a no-op buy callback and an empty AssetUrls map.
 * Images resolved through getImgProduct therefore depend on the assets passed in here.
 */
class PremiumPageAdapter(
    private val onBuyClick: (code: PnpProductId, origin: String) -> Unit = { _, _ -> },
    private val assets: AssetUrls = AssetUrls(mapOf()),
    private val isBlackFridayEnabled: Boolean = false,
    private val isChristmasEve: Boolean = false,

    ) :
    ListAdapter<PremiumItem, BindingViewHolder<*>>(PremiumItemDiffCallback()) {

    private var isFirstSinglePass = true

    // Layout resource ids double as view type ids, so onCreateViewHolder can switch on them
    // directly. The cast requires every submitted item to be a PremiumItem.Product.
    override fun getItemViewType(position: Int): Int =
        when ((getItem(position) as PremiumItem.Product).type) {
            PremiumItemType.MULTI_PASS -> R.layout.item_premium_page_pass
            PremiumItemType.SINGLE_PASS -> R.layout.item_premium_page_single_pass
            PremiumItemType.MORE_PASS -> R.layout.item_single_pass_vertical
        }

    // Maps each layout id back to its binding inflater. A view type not produced by
    // getItemViewType reaches error(), which throws IllegalStateException.
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder<*> = when (viewType) {
        R.layout.item_premium_page_pass -> parent.createBindingViewHolder(ItemPremiumPagePassBinding::inflate)
        R.layout.item_premium_page_single_pass -> parent.createBindingViewHolder(
            ItemPremiumPageSinglePassBinding::inflate
        )

        R.layout.item_single_pass_vertical -> parent.createBindingViewHolder(
            ItemSinglePassVerticalBinding::inflate
        )

        else -> error("Unknown view type $viewType")
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<*>, position: Int
    ) {
        // The binding casts below depend on onCreateViewHolder having inflated the holder from the
        // same type's layout. MORE_PASS resolves to the setSinglePassView overload that takes the
        // vertical binding.
        when (val item = getItem(position)) {
            is PremiumItem.Product -> {
                when (item.type) {
                    PremiumItemType.MULTI_PASS -> setPassView(
                        holder.binding as ItemPremiumPagePassBinding, item
                    )

                    PremiumItemType.SINGLE_PASS -> setSinglePassView(
                        holder.binding as ItemPremiumPageSinglePassBinding, item
                    )

                    PremiumItemType.MORE_PASS -> setSinglePassView(
                        holder.binding as ItemSinglePassVerticalBinding,
                        item
                    )
                }
            }

            else -> Unit
        }
    }

    // Horizontal single-pass row. Its image comes from the asset map via getImgProduct, whereas
    // the vertical row uses the item's drawable icon.
    private fun setSinglePassView(
        binding: ItemPremiumPageSinglePassBinding,
        item: PremiumItem.Product
    ) {
        isFirstSinglePass = false
        binding.imgProduct.setImageUrl(getImgProduct(assets, item))
        binding.name.setText(item.title)
        binding.productDesc.setText(item.message)
        binding.price.setText(item.price)
        binding.buy.isEnabled = item.passEnabled


        // The origin string reads the button label at click time, not at bind time; a label of Buy
        // gives singlePassBuy_Buy. Analytics data is set before onBuyClick is called.
        binding.buy.setOnClickListener {

            MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                "PremiumPage",
                "singlePassBuy_${binding.buy.text}",
                null,
                item.code
            )
            onBuyClick(item.code, "singlePassBuy_${binding.buy.text}")
        }
    }


    // Vertical variant. It shows a drawable resource icon plus a pre-discount price and builds the
    // same singlePassBuy_ origin as the horizontal row.
    private fun setSinglePassView(
        binding: ItemSinglePassVerticalBinding,
        item: PremiumItem.Product
    ) {
        isFirstSinglePass = false
        binding.singlePassImage.setImageResource(item.icon)
        binding.singlePassName.setText(item.title)
        binding.singlePassDescription.setText(item.message)
        binding.singlePassPrice.setText(item.price)
        val context = binding.root.context
        setPriceBeforeDiscount(
            context, binding.priceBeforeDiscount, item
        )
        binding.singlePassBuy.isEnabled = item.passEnabled

        binding.singlePassBuy.setOnClickListener {

            MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                "PremiumPage",
                "singlePassBuy_${binding.singlePassBuy.text}",
                null,
                item.code
            )
            onBuyClick(item.code, "singlePassBuy_${binding.singlePassBuy.text}")
        }
    }

    private fun setPassView(binding: ItemPremiumPagePassBinding, product: PremiumItem.Product) {
        binding.name.setText(product.title)
        binding.imgProduct.setImageUrl(getImgProduct(assets, product))
        // Only the first description entry is used as the summary. A null or empty list leaves the
        // text null, which shows as empty.
        binding.productDesc.text =
            product.productDescription?.firstOrNull()?.text
        // The asterisk is appended after setText, so each rebind starts from the plain title and a
        // yearly pass ends with exactly one asterisk.
        if(product.isYearly) binding.name.append("*")
        setPrice(binding, product)
        setRecommendedView(binding, product.isRecommended, isBlackFridayEnabled)
        setPassDetails(binding, product.productDescription ?: listOf())
        // A recycled holder may still be expanded or mid-animation from another item. Every bind
        // therefore cancels the arrow animation and resets to collapsed: arrow at 180 degrees,
        // details hidden.
        binding.seeMoreArrow.animate().cancel()
        binding.seeMoreArrow.rotation = 180f
        binding.productDetails.visibility = View.GONE

        // The details list's visibility is the only record of expanded state, and each tap flips
        // it. The layout change is animated from binding.root, and the arrow rotates to 0 when
        // open and back to 180 when closed.
        binding.clickingArea.setOnClickListener {
            if (binding.productDetails.visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(binding.root)
                binding.seeMoreArrow.animate().rotation(180f).start()
                binding.productDetails.visibility = View.GONE
            } else {
                TransitionManager.beginDelayedTransition(binding.root)
                binding.seeMoreArrow.animate().rotation(0f).start()
                binding.productDetails.visibility = View.VISIBLE
            }
        }

        binding.buy.isEnabled = product.passEnabled

        binding.buy.setOnClickListener {

            MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                "PremiumPage",
                "buy${binding.buy.text}",
                null,
                product.code
            )
            // This origin is buy followed directly by the label, without the underscore that the
            // single-pass rows use.
            onBuyClick(product.code, "buy${binding.buy.text}")
        }
    }

    private fun setPrice(
        binding: ItemPremiumPagePassBinding,
        item: PremiumItem.Product
    ) {
        val context = binding.root.context
        // getPrice is an extension declared inside BillingHelper, so with() brings it into scope.
        // The free-trial label is hidden on every bind of this card.
        val price = with(BillingHelper) { item.getPrice(context) }
        binding.freeTrail.visibility = View.GONE

        binding.price.text = price

        setPriceBeforeDiscount(
            context, binding.priceBeforeDiscount, item
        )
    }

    private fun setPriceBeforeDiscount(
        context: Context, priceBeforeDiscount: TextView, item: PremiumItem.Product
    ) {
        // The view is hidden when the old price is null or empty. The text is formatted either
        // way, so a hidden view can still hold a formatted null.
        priceBeforeDiscount.visibility =
            if (item.priceBeforeDiscount.isNullOrEmpty()) View.GONE else View.VISIBLE

        priceBeforeDiscount.text = String.format(
            context.getString(R.string.price_year_2_lbl), item.priceBeforeDiscount
        )
    }

    private fun setRecommendedView(
        binding: ItemPremiumPagePassBinding,
        isRecommended: Boolean,
        blackFridayEnabled: Boolean
    ) {
        val card = binding.cardView

        // There are three styles. Recommended alone gets a gold stroke, a white background, 0dp
        // elevation and the recommended badges. Recommended during Black Friday gets a black
        // stroke, 0dp elevation and the Black Friday badges, and keeps its previous background.
        // Anything else gets no stroke, a white background and 5dp elevation.
        if (isRecommended && !blackFridayEnabled) {
            card.strokeColor =
                ContextCompat.getColor(card.context, R.color.pnpGold)
            card.setCardBackgroundColor(
                ContextCompat.getColor(card.context, R.color.white)
            )
            card.cardElevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0f, card.context.resources.displayMetrics
            )
            binding.recommended.visibility = View.VISIBLE
            binding.recommendedUi.visibility = View.VISIBLE
            binding.blackFriday.visibility = View.GONE
        } else if (isRecommended && blackFridayEnabled) {
            card.strokeColor =
                ContextCompat.getColor(card.context, R.color.pnpblack)
            card.cardElevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0f, card.context.resources.displayMetrics
            )
            binding.recommended.visibility = View.GONE
            binding.blackFriday.visibility = View.VISIBLE
            binding.blackFridayUi.visibility = View.VISIBLE
        } else {
            card.strokeColor = Color.TRANSPARENT
            card.setCardBackgroundColor(
                ContextCompat.getColor(card.context, R.color.white)
            )
            // applyDimension converts dp to pixels using the screen density; for example, 5dp at
            // density 2.0 gives 10px, while 0dp stays 0 on any screen.
            card.cardElevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f, card.context.resources.displayMetrics
            )
            binding.recommended.visibility = View.GONE
            binding.blackFriday.visibility = View.GONE
        }
    }


    private fun setPassDetails(
        binding: ItemPremiumPagePassBinding,
        productDescription: List<ProductDetails.ProductDescription>
    ) {
        // A new PassModalDetailsAdapter is created on every bind and receives the full description
        // list. A null list arrives here as empty, so the panel shows no rows.
        val adapter = PassModalDetailsAdapter(true)
        binding.productDetails.adapter = adapter
        adapter.submitList(productDescription)
    }

}
