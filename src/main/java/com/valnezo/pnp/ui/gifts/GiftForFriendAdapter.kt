/*
 * Shows gift-for-friend cards in a RecyclerView, each with a header, an image, a title and one row
 * per purchasable code. ListAdapter compares submitted lists using GiftForFriendDiffCallback.
 * onCreateViewHolder wires the image click once per holder, onBindViewHolder fills the card, and
 * setCodeItems rebuilds the nested code rows. Clicks leave through the two constructor callbacks.
 */
package com.valnezo.pnp.ui.gifts

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.databinding.ItemGiftCodeBinding
import com.valnezo.pnp.databinding.ItemGiftForFriendBinding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.helpers.setText
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.addStrikeThru
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItem

class GiftForFriendAdapter(
    private val onItemClick: (GiftForFriendModel) -> Unit,
    private val onGiftItemClick: (productId: PnpProductId, title: String) -> Unit,
) : ListAdapter<GiftForFriendModel, BindingViewHolder<ItemGiftForFriendBinding>>(
    GiftForFriendDiffCallback()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemGiftForFriendBinding> =
        createBindingViewHolder(parent, ItemGiftForFriendBinding::inflate).apply {
            binding.cardImage.setOnClickListener {
                // The position is read at click time, not at creation, because a holder is reused
                // for different items.
                onItemClick(getItem(bindingAdapterPosition))
            }
        }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemGiftForFriendBinding>, position: Int
    ) = holder.binding.run {
        val item = getItem(position)
        header.setText(item.header)
        // Clear the previous image before loading the new one
        cardImage.setImageUrl(null)
        cardImage.setImageUrl(item.cardImage)
        cardTitle.setText(item.cardTitle)
        codeItems.setCodeItems(item.listOfCodes)
    }

    private fun LinearLayout.setCodeItems(list: List<PremiumItem.ItemPremiumProduct>) {
        // Holders are recycled, so rows from the previous item must be dropped or codes would pile
        // up.
        removeAllViews()
        list.forEach { gift ->
            val itemCode = ItemGiftCodeBinding.inflate(LayoutInflater.from(context), this, false)
            itemCode.title.text = gift.title
            itemCode.price.setText(gift.priceText)
            itemCode.priceBeforeDiscount.setText(gift.priceBeforeDiscountText)
            // Each row is freshly inflated, so the strike-through is applied on every bind.
            itemCode.priceBeforeDiscount.addStrikeThru()
            // Each row reports its own product id and title.
            itemCode.root.setOnClickListener { onGiftItemClick(gift.id, gift.title) }
            addView(itemCode.root)
        }
    }
}
