/*
 * Displays premium items in a RecyclerView as three kinds of rows: detail rows, multi-pass cards
 * and single-pass cards. getItemViewType returns the row's layout resource id. onCreateViewHolder
 * uses that id to pick the matching binding inflater, and onBindViewHolder casts the holder's
 * binding to that same class, so these three mappings must stay in step. Multi-pass cards embed
 * their own detail rows, built with the same binder used for standalone detail rows. Taps on buy
 * buttons and detail titles are forwarded to the constructor callbacks.
 */
package com.valnezo.pnp.ui.premium.passModal

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemPremiumDetailsBinding
import com.valnezo.pnp.databinding.ItemPremiumPassBinding
import com.valnezo.pnp.databinding.ItemPremiumSinglePassBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.addStrikeThru
import com.valnezo.pnp.ui.helpers.addTextWithIconEnd
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.helpers.setText
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItem
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItemDiffCallback
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItemType

/**
 * The list is diffed by PremiumItemDiffCallback. Both callbacks default to no-ops, so an adapter
 * built without them shows rows whose taps do nothing.
 */
class PremiumAdapter(
    private val onBuyClick: (PnpProductId, String) -> Unit = { _, _ -> },
    private val onDetailsClick: (View, Int) -> Unit = { _, _ -> },
) : ListAdapter<PremiumItem, BindingViewHolder<*>>(PremiumItemDiffCallback()) {

    private var isFirstSinglePass = true
    // The layout id doubles as the view type. Any Product type other than MULTI_PASS falls to the
    // single-pass layout, and ItemPremiumProduct items throw.
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is PremiumItem.Product -> when (item.type) {
                PremiumItemType.MULTI_PASS -> R.layout.item_premium_pass
                else -> R.layout.item_premium_single_pass
            }
            is PremiumItem.Detail -> R.layout.item_premium_details
            is PremiumItem.ItemPremiumProduct -> error("Unknown item $item")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        // Each branch must match a layout id returned by getItemViewType; an unmatched id throws.
        val factory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (viewType) {
            R.layout.item_premium_details -> ItemPremiumDetailsBinding::inflate
            R.layout.item_premium_pass -> ItemPremiumPassBinding::inflate
            R.layout.item_premium_single_pass -> ItemPremiumSinglePassBinding::inflate
            else -> error("Unknown view type $viewType")
        }
        return parent.createBindingViewHolder(factory)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val item = getItem(position)
        // The casts below rely on getItemViewType having chosen the binding for this same item. A
        // Product whose type is neither MULTI_PASS nor SINGLE_PASS is left unbound.
        when (item) {
            is PremiumItem.Detail -> {
                val binding = holder.binding as ItemPremiumDetailsBinding
                setDetailsView(binding, item)
            }
            is PremiumItem.Product -> {
                when (item.type) {
                    PremiumItemType.MULTI_PASS -> {
                        val binding = holder.binding as ItemPremiumPassBinding
                        setPassView(binding, position, item)
                    }
                    PremiumItemType.SINGLE_PASS -> {
                        val binding = holder.binding as ItemPremiumSinglePassBinding
                        setSinglePassView(binding, item)
                    }
                    else -> {}
                }
            }
            is PremiumItem.ItemPremiumProduct -> {}
        }
    }

    private fun setDetailsView(binding: ItemPremiumDetailsBinding, detail: PremiumItem.Detail) {
        binding.apply {
            detailTitle.text = context.getString(detail.title)
            // isNew is nullable, and both null and false hide the chip.
            chip.isVisible = detail.isNew == true
            detailTitle.addTextWithIconEnd(detail.title, R.drawable.ic_info_filled)
            // The click passes the tapped title view and the detail's message value to
            // onDetailsClick.
            detailTitle.setOnClickListener { onDetailsClick(it, detail.message) }
            // Both branches set the icon, so a recycled row never keeps the previous item's state.
            if (detail.isAvailable) {
                stateIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_check)
                )
            } else {
                stateIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_not_check)
                )
            }
        }
    }

    private fun setSinglePassView(binding: ItemPremiumSinglePassBinding, item: PremiumItem) {
        item as PremiumItem.Product
        isFirstSinglePass = false
        binding.apply {
            singlePassName.setText(item.title)
            singlePassDescription.setText(item.message)
            singlePassPrice.setText(item.price)
            singlePassBuy.isEnabled = item.passEnabled
            // Sends the button's current label along with the product code, so the caller receives
            // whatever text is shown at tap time.
            singlePassBuy.setOnClickListener {
                onBuyClick(item.code, singlePassBuy.text.toString())
            }
        }
    }

    private fun setPassView(
        binding: ItemPremiumPassBinding,
        position: Int,
        item: PremiumItem.Product
    ) {
        // The second item in the list gets a gold outline
        if (position == 1) {
            // The else branch resets the stroke because holders are recycled; without it, a card
            // rebound away from position 1 would keep the gold outline.
            binding.cardView.setStrokeColor(ContextCompat.getColor(binding.context, R.color.pnpGold))
        } else {
            binding.cardView.setStrokeColor(Color.TRANSPARENT)
        }
        binding.apply {
            name.setText(item.title)
            price.setText(item.price)
            setTagView(this, item)
            setPriceBeforeDiscount(this, item)
            setPassDetails(this, item.productDetails)
            buy.setOnClickListener {
                onBuyClick(item.code, buy.text.toString())
            }
        }
    }

    private fun setPriceBeforeDiscount(
        binding: ItemPremiumPassBinding,
        item: PremiumItem.Product
    ) {
        binding.apply {
            priceBeforeDiscount.apply {
                addStrikeThru()
                priceBeforeDiscount.text = item.priceBeforeDiscount
                // Hidden when the value is null or empty.
                isVisible = item.priceBeforeDiscount.orEmpty().isNotEmpty()
            }
        }
    }

    private fun setTagView(binding: ItemPremiumPassBinding, item: PremiumItem.Product) {
        // A sale needs both the old price and the percentage; either one alone does not count.
        val isSale = item.priceBeforeDiscount != null && item.discountPercentage != null
        binding.apply {
            // The tag is shown when the item is recommended or on sale, and when both hold, the
            // recommended label wins. For a 20 percent sale that is not recommended, the tag reads
            // "20% " followed by the discount label.
            goldTag.isGone = !isSale && item.isRecommended.not()
            if (item.isRecommended) {
                goldTag.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this.context, R.color.pnpGold)
                )
                goldTag.text = context.getString(R.string.generic_recommended_lbl)
            } else if (isSale) {
                goldTag.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(this.context, R.color.pnpGold)
                )
                goldTag.text =
                    "${item.discountPercentage}% " + context.getString(R.string.general_discount_lbl)
            }
        }
    }

    private fun setPassDetails(
        binding: ItemPremiumPassBinding,
        list: List<PremiumItem.Detail>
    ) {
        binding.apply {
            // Clears rows left by a previously bound item, since the holder is recycled; without
            // this, details would pile up on each bind.
            productDetails.removeAllViews()
            list.forEach { detail ->
                val detailBinding = ItemPremiumDetailsBinding.inflate(
                    LayoutInflater.from(context), root, false
                )
                // Reuses the detail-row binder, so embedded rows get the same chip, icon and click
                // handling as standalone detail rows.
                setDetailsView(detailBinding, detail)
                productDetails.addView(detailBinding.root)
            }
        }
    }
}
