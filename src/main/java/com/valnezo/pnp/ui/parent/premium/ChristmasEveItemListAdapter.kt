/*
 * Shows ChristmasEveDetailItem rows in a RecyclerView and diffs submitted lists with
 * ChristmasEveItemCallBack. Each bound row sets its title and message text, hides the message when
 * content is empty, and shows a check or not-check drawable by availability. Drawables load
 * through the ViewBinding getContext extension.
 */
package com.valnezo.pnp.ui.parent.premium

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemChristmasEveDetailsBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder

class ChristmasEveItemListAdapter :
    ListAdapter<ChristmasEveDetailItem, BindingViewHolder<ItemChristmasEveDetailsBinding>>(
        ChristmasEveItemCallBack()
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemChristmasEveDetailsBinding> =
        parent.createBindingViewHolder(ItemChristmasEveDetailsBinding::inflate)

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemChristmasEveDetailsBinding>,
        position: Int
    ) {
        holder.binding.apply {
            val item = getItem(position)
            detailTitle.text = item.title
            message.text = item.content
            // Visibility is set both ways on every bind, so a recycled holder never keeps a hidden
            // or shown message from an earlier row.
            message.isVisible = item.content.isNotEmpty()
            // getContext is the package's ViewBinding extension, which returns the root view's
            // context.
            stateIcon.setImageDrawable(
                if (item.isAvailable) {
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_check)
                } else {
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_not_check)
                }
            )
        }
    }
}
