/*
 * Diffs drawable-id lists: each Int is its own identity and content, so equality decides both
 * checks.
 */
package com.valnezo.pnp.ui.parent.premium

import androidx.recyclerview.widget.DiffUtil

class FeaturedInItemCallBack: DiffUtil.ItemCallback<Int>() {
    override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem

    override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem

}
