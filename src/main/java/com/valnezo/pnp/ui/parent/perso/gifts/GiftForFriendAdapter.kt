/*
 * RecyclerView list adapter showing gift-for-friend cards, each with a header, image, title and
 * one nested row per code product. Item comparison comes from GiftForFriendDiffCallback. Taps on a
 * card image report the whole model through onItemClick, while taps on a code row report only its
 * product id through onGiftItemClick.
 */
package com.valnezo.pnp.ui.parent.perso.gifts

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.databinding.ItemGiftCodeBinding
import com.valnezo.pnp.databinding.ItemGiftForFriendBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.addStrikeThru
import com.valnezo.pnp.ui.createBindingViewHolder
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.common.setText
import com.valnezo.pnp.ui.parent.premium.PremiumItem

class GiftForFriendAdapter(
    private val onItemClick: (GiftForFriendModel) -> Unit,
    private val onGiftItemClick: (PnpProductId) -> Unit,
) : ListAdapter<GiftForFriendModel, BindingViewHolder<ItemGiftForFriendBinding>>(GiftForFriendDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = parent.createBindingViewHolder(ItemGiftForFriendBinding::inflate).apply {
        // The listener is set once per holder and reads the item at adapterPosition when tapped,
        // so it follows the holder as it is rebound to other positions.
        binding.cardImage.setOnClickListener {
            onItemClick(getItem(adapterPosition))
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemGiftForFriendBinding>,
        position: Int,
    ) {
        with(holder.binding) {
            val item = getItem(position)
            header.setText(item.header)
            cardImage.setImageUrl(null)
            cardImage.setImageUrl(item.cardImage)
            cardTitle.setText(item.cardTitle)

            setCodeItems(codeItems, item.listOfCodes)
        }
    }

    private fun setCodeItems(
        layout: LinearLayout,
        list: List<PremiumItem.ItemPremiumProduct>
    ) {
        // Rows are rebuilt on every bind, so rows left by a recycled holder are removed first. An
        // empty list leaves the layout empty.
        layout.removeAllViews()
        list.forEach { item ->
            val binding =
                ItemGiftCodeBinding.inflate(LayoutInflater.from(layout.context), layout, false)
            with(binding) {
                title.setText(item.title)
                price.setText(item.priceText)
                priceBeforeDiscount.setText(item.priceBeforeDiscountText)
                // The pre-discount price is struck through on every row.
                priceBeforeDiscount.addStrikeThru()
                root.setOnClickListener {
                    onGiftItemClick.invoke(item.id)
                }
            }
            layout.addView(binding.root)
        }
    }
}
