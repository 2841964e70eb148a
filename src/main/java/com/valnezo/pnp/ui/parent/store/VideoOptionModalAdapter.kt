/*
 * Shows each StoreItem.Video of the option modal as a row with its group title, subtitle, an
 * optional blocker label and an action button. A tap on the button hands the item's onButtonClick
 * action back through the onClick callback, so the caller decides what the tap does. Rows are
 * diffed by the VideoOptionModalItemCallBack given to ListAdapter.
 */
package com.valnezo.pnp.ui.parent.store

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemOptionModalBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder
import com.valnezo.pnp.ui.common.setText
import com.valnezo.pnp.ui.parent.store.item_list.StoreItem
import com.valnezo.pnp.ui.parent.store.item_list.setTextOrHide

class VideoOptionModalAdapter(
    private val onClick: (StoreItem.OnClick, String) -> Unit
) : ListAdapter<StoreItem.Video, BindingViewHolder<ItemOptionModalBinding>>(VideoOptionModalItemCallBack()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemOptionModalBinding> {
        return parent.createBindingViewHolder(ItemOptionModalBinding::inflate)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemOptionModalBinding>, position: Int) {
        val binding = holder.binding
        val storeItem = getItem(position)
        binding.title.text = storeItem.groupTitle
        binding.subTitle.text = storeItem.groupSubTitle

        // if we have a blocker, disable buy button
        binding.actionButton.isEnabled = storeItem.blocker?.label.isNullOrEmpty()
        binding.blockerLabel.setTextOrHide(storeItem.blocker?.label)


        binding.actionButton.setText(storeItem.buttonText, false)
        // If the button still has no text after setText, it falls back to the generic buy string.
        if(binding.actionButton.text.isEmpty()) {
            binding.actionButton.text = binding.root.context.getString(R.string.general_buy_btn)
        }
        binding.actionButton.setOnClickListener {
            onClick.invoke(storeItem.onButtonClick, "")
        }
        // The separator is hidden only on the last row: with 3 items, positions 0 and 1 show it
        // and position 2 does not.
        binding.separator.isVisible = position < itemCount - 1
    }
}
