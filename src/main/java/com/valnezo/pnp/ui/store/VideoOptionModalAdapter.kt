/*
 * Shows StoreItem.Video entries as rows in a modal, diffed by VideoOptionModalItemCallBack. Each
 * row shows the group title and subtitle. The action button is disabled whenever the item's
 * blocker label is non-empty, and that label goes to blockerLabel. If the button text is still
 * empty after setText, it falls back to the general buy string. Clicks report the item's
 * onButtonClick with an empty description.
 */
package com.valnezo.pnp.ui.store

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemOptionModalBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.helpers.setText
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.store.itemList.setTextOrHide

class VideoOptionModalAdapter(private val onClick: (StoreItem.OnClick, description: String) -> Unit) :
    ListAdapter<StoreItem.Video, BindingViewHolder<ItemOptionModalBinding>>(VideoOptionModalItemCallBack()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemOptionModalBinding> {
        return parent.createBindingViewHolder(ItemOptionModalBinding::inflate)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemOptionModalBinding>,
        position: Int
    ) {
        fun ItemOptionModalBinding.onBind(item: StoreItem.Video) {
            title.text = item.groupTitle
            subTitle.text = item.groupSubTitle

            actionButton.isEnabled = item.blocker?.label.isNullOrEmpty()
            blockerLabel.setTextOrHide(item.blocker?.label)

            actionButton.setText(item.buttonText, false)
            if (actionButton.text.isEmpty()) {
                actionButton.text = root.context.getString(R.string.general_buy_btn)
            }

            actionButton.setOnClickListener { onClick(item.onButtonClick, "") }
            // Uses the position captured at bind time; for example, with 3 items, rows 0 and 1
            // show a separator and row 2 does not.
            separator.isVisible = position < itemCount - 1
        }

        with(holder) { binding.onBind(getItem(position)) }

    }
}
