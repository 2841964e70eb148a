/*
 * Renders ProductDescription rows for a RecyclerView, each with text, extra text and an optional
 * coloured chip. DiffUtil treats rows with equal text as the same item and uses full equality to
 * decide whether to rebind. showDark switches both texts to darker colours for every row.
 */
package com.valnezo.pnp.ui.premium.passModal

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.Color
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemPassModaleDetailsBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.asColorInt
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import ugm.sdk.pnp.catalog.v1.ProductDetails.ProductDescription

class PassModalDetailsAdapter(private val showDark: Boolean = false) :
    ListAdapter<ProductDescription, BindingViewHolder<*>>(ItemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        return createBindingViewHolder(parent, ItemPassModaleDetailsBinding::inflate)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        // The cast holds because every holder is created from ItemPassModaleDetailsBinding in
        // onCreateViewHolder.
        val binding = holder.binding as ItemPassModaleDetailsBinding
        val item = getItem(position)
        // With showDark false the colours from the layout are kept; the flag is fixed per adapter,
        // so recycled rows never mix styles.
        if(showDark) {
            binding.descriptionText.setTextColor(binding.root.context.resources.getColor(R.color.black, null))
            binding.descriptionExtraText.setTextColor(binding.root.resources.getColor(R.color.middleGray, null))
        }
        binding.descriptionText.text = item.text
        binding.descriptionExtraText.text = item.extra_text

        // Visibility is set on every bind, so a recycled row never keeps a chip from its previous
        // item.
        binding.chipTag.isGone = item.chip == null
        item.chip?.let { chip ->
            binding.chipTag.text = chip.label
            // If the colour cannot be converted, 0 is used, which as an ARGB int is fully
            // transparent text.
            binding.chipTag.setTextColor(Color(chip.text_color).asColorInt ?: 0)
        }
    }

    /**
     * Only one row type exists, and the layout id serves as its value.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_pass_modale_details
    }

    object ItemCallback : DiffUtil.ItemCallback<ProductDescription>() {

        override fun areItemsTheSame(
            oldItem: ProductDescription,
            newItem: ProductDescription
        ): Boolean {

            // Example: an old and a new entry share the text but differ in extra_text. They match
            // here, and areContentsTheSame returns false, so the row is rebound in place rather
            // than removed and inserted.
            return oldItem.text == newItem.text
        }

        override fun areContentsTheSame(
            oldItem: ProductDescription,
            newItem: ProductDescription
        ): Boolean {
            return oldItem == newItem
        }
    }

}
