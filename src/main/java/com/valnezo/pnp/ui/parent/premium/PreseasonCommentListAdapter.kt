/*
 * Shows preseason comments, filling each row's user name and comment text from a
 * PreseasonCommentItem. Lists given to submitList are diffed with PreseasonCommentItemCallBack, so
 * only changed rows rebind.
 */
package com.valnezo.pnp.ui.parent.premium

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.databinding.ItemPreseasonCommentsBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder

class PreseasonCommentListAdapter: ListAdapter<PreseasonCommentItem, BindingViewHolder<ItemPreseasonCommentsBinding>>(
    PreseasonCommentItemCallBack()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemPreseasonCommentsBinding> {
        // Every row shares one layout, so viewType is ignored and each holder wraps a fresh
        // comments item binding.
        return parent.createBindingViewHolder(ItemPreseasonCommentsBinding::inflate)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemPreseasonCommentsBinding>, position: Int) {
        val binding = holder.binding
        val item = getItem(position)

        binding.userName.setText(item.userName)
        binding.commentContent.setText(item.content)
    }
}
