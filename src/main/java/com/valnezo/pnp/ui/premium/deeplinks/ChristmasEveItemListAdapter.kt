/*
 * Shows checklist rows in a RecyclerView and diffs each submitted list with
 * ChristmasEveItemCallBack, so only changed rows rebind. Each holder inflates its own view
 * binding. On bind it fills in the title and text, then picks a check or not-check icon from the
 * row's availability.
 */
package com.valnezo.pnp.ui.premium.deeplinks

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemChristmasEveDetailsBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder

class ChristmasEveItemListAdapter : ListAdapter<ChristmasEveDetailItem,
        BindingViewHolder<ItemChristmasEveDetailsBinding>>(ChristmasEveItemCallBack()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemChristmasEveDetailsBinding> =
        parent.createBindingViewHolder(ItemChristmasEveDetailsBinding::inflate)

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemChristmasEveDetailsBinding>,
        position: Int
    ) {
        with(holder.binding) {
            val item = getItem(position)
            detailTitle.text = item.title
            message.text = item.content
            // Empty content hides the message view, and non-empty content must set it back to
            // visible because holders are reused.
            message.isVisible = item.content.isNotEmpty()
            // The icon is set in both branches, so a recycled holder never keeps the previous
            // row's icon.
            if (item.isAvailable) {
                stateIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_check)
                )
            } else {
                stateIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_not_check)
                )
            }
        }
    }

}
