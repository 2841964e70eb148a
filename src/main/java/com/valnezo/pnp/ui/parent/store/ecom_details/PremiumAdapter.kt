/*
 * Shows a store's premium offers as a RecyclerView list. Each PremiumItem is mapped to one of
 * three layouts, inflated through a binding view holder and filled from the item's fields.
 * Multi-pass cards build their own stack of detail rows inside the card, reusing the binder used
 * for standalone detail items. Buy buttons pass the product code to onBuyClick, and tapping a
 * detail title passes the view and the detail's message to onDetailsClick.
 */
package com.valnezo.pnp.ui.parent.store.ecom_details

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemPremiumDetailsBinding
import com.valnezo.pnp.databinding.ItemPremiumPassBinding
import com.valnezo.pnp.databinding.ItemPremiumSinglePassBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.addStrikeThru
import com.valnezo.pnp.ui.createBindingViewHolder
import com.valnezo.pnp.ui.common.addTextWithIconEnd
import com.valnezo.pnp.ui.common.setText
import com.valnezo.pnp.ui.parent.premium.PremiumItem
import com.valnezo.pnp.ui.parent.premium.PremiumItemType

/**
 * Both callbacks default to no-ops, so the adapter can be built without any click handling.
 */
internal class PremiumAdapter(
    private val onBuyClick: (PnpProductId) -> Unit = {},
    private val onDetailsClick: (View, Int) -> Unit = { _, _ -> }
) : ListAdapter<PremiumItem, BindingViewHolder<*>>(PremiumItemDiffCallback()) {

    private var isFirstSinglePass = true

    // The layout resource id doubles as the view type, so onCreateViewHolder can switch on the
    // same ids. Any product type other than MULTI_PASS falls to the single-pass layout.
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is PremiumItem.Product -> {
                when (item.type) {
                    PremiumItemType.MULTI_PASS -> R.layout.item_premium_pass
                    else -> R.layout.item_premium_single_pass
                }
            }
            is PremiumItem.Detail -> R.layout.item_premium_details
            else -> R.layout.item_premium_details
        }
    }

    // A view type that getItemViewType never returns throws here, so a new layout has to be added
    // to both methods.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        return when (viewType) {
            R.layout.item_premium_pass -> parent.createBindingViewHolder(ItemPremiumPassBinding::inflate)
            R.layout.item_premium_single_pass -> parent.createBindingViewHolder(ItemPremiumSinglePassBinding::inflate)
            R.layout.item_premium_details -> parent.createBindingViewHolder(ItemPremiumDetailsBinding::inflate)
            else -> throw IllegalStateException("Unknown view type $viewType")
        }
    }

    // Each cast relies on getItemViewType having picked the matching layout for this position. A
    // product whose type is neither MULTI_PASS nor SINGLE_PASS gets the single-pass layout but no
    // binding here.
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val item = getItem(position)
        when (item) {
            is PremiumItem.Product -> {
                when (item.type) {
                    PremiumItemType.MULTI_PASS -> {
                        (holder.binding as ItemPremiumPassBinding).setPassView(position, item)
                    }
                    PremiumItemType.SINGLE_PASS -> {
                        (holder.binding as ItemPremiumSinglePassBinding).setSinglePassView(item)
                    }
                    else -> {}
                }
            }
            is PremiumItem.Detail -> {
                (holder.binding as ItemPremiumDetailsBinding).setDetailsView(item)
            }
        }
    }

    private fun ItemPremiumDetailsBinding.setDetailsView(detail: PremiumItem.Detail) {
        detailTitle.text = context.getString(detail.title)
        // isNew is compared with true, so a null value hides the chip just like false.
        chip.isVisible = detail.isNew == true
        detailTitle.addTextWithIconEnd(detail.title, R.drawable.ic_info_filled)
        // The listener hands over the tapped view together with detail.message as the Int argument
        // of onDetailsClick.
        detailTitle.setOnClickListener {
            onDetailsClick.invoke(it, detail.message)
        }

        if (detail.isAvailable) {
            stateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check))
        } else {
            stateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_not_check))
        }
    }

    private fun ItemPremiumPassBinding.setPassDetails(list: List<PremiumItem.Detail>) {
        // Clearing first matters because a recycled card still holds the rows of its previous
        // product; without it, rows would pile up on every bind.
        productDetails.removeAllViews()

        for (detail in list) {
            // The root is passed only for layout parameters and is not attached (false). addView
            // then places the row into productDetails.
            val detailBinding = ItemPremiumDetailsBinding.inflate(
                LayoutInflater.from(context),
                root,
                false
            )
            detailBinding.setDetailsView(detail)
            productDetails.addView(detailBinding.root)
        }
    }

    private fun ItemPremiumPassBinding.setPassView(
        position: Int,
        product: PremiumItem.Product
    ) {
        // Only the item at adapter position 1 gets the gold stroke. For example, in [Pass, Pass,
        // Pass] only the second card is outlined, and the others get colour 0.
        cardView.strokeColor =
            if (position == 1) ContextCompat.getColor(context, R.color.pnpGold) else 0

        name.setText(product.title)
        price.setText(product.price)

        setTagView(product)
        setPriceBeforeDiscount(product)
        setPassDetails(product.productDetails)

        buy.setOnClickListener {
            onBuyClick.invoke(product.code)
        }
    }

    private fun ItemPremiumPassBinding.setPriceBeforeDiscount(product: PremiumItem.Product) {
        priceBeforeDiscount.addStrikeThru()
        priceBeforeDiscount.text = product.priceBeforeDiscount
        // The old price is hidden when it is null or empty, so a product without a discount shows
        // only its current price.
        priceBeforeDiscount.isVisible = !product.priceBeforeDiscount.isNullOrEmpty()
    }

    private fun ItemPremiumSinglePassBinding.setSinglePassView(product: PremiumItem.Product) {
        isFirstSinglePass = false

        singlePassName.setText(product.title)
        singlePassDescription.setText(product.message)
        singlePassPrice.setText(product.price)

        // When passEnabled is false the button is disabled, so the listener below receives no
        // taps.
        singlePassBuy.isEnabled = product.passEnabled

        singlePassBuy.setOnClickListener {
            onBuyClick.invoke(product.code)
        }
    }

    private fun ItemPremiumPassBinding.setTagView(product: PremiumItem.Product) {
        // A discount tag needs both the old price and the percentage. A recommended product shows
        // the recommended label even if it also has a discount.
        val hasDiscount = product.priceBeforeDiscount != null && product.discountPercentage != null
        goldTag.isVisible = hasDiscount || product.isRecommended

        if (product.isRecommended) {
            goldTag.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.pnpGold
                    )
                )
            goldTag.text = context.getString(R.string.generic_recommended_lbl)
        } else if (hasDiscount) {
            goldTag.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.pnpGold
                    )
                )
            // For example, a discountPercentage of 20 gives "20% " followed by the localized
            // discount label.
            goldTag.text =
                "${product.discountPercentage}% ${context.getString(R.string.general_discount_lbl)}"
        }
    }
}

/**
 * Lets the binding extension functions above reach a Context through the binding's root view.
 */
private val ViewBinding.context: Context
    get() = root.context
