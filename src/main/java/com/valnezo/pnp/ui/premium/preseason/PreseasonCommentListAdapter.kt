/*
 * Shows preseason comments in a RecyclerView: ListAdapter diffs each submitted list with
 * PreseasonCommentItemCallBack, creates holders wrapping an inflated item binding, and on bind
 * copies the user name and text into it.
 */
package com.valnezo.pnp.ui.premium.preseason

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.databinding.ItemPreseasonCommentsBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder

class PreseasonCommentListAdapter : ListAdapter<PreseasonCommentItem, BindingViewHolder<ItemPreseasonCommentsBinding>>(
    PreseasonCommentItemCallBack()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = parent.createBindingViewHolder (ItemPreseasonCommentsBinding::inflate)

    override fun onBindViewHolder(holder: BindingViewHolder<ItemPreseasonCommentsBinding>, position: Int) {
        val binding = holder.binding
        // getItem reads from the list last passed to submitList, so position is always within that
        // list's bounds.
        val item = getItem(position)
        binding.userName.text = item.userName
        binding.commentContent.text = item.content
    }

}
