/*
 * Binds FAQ rows that expand and collapse on tap. Each bind resets the row to collapsed, with the
 * arrow at 0 degrees. A click toggles the answer's visibility with an animated layout change and
 * rotates the arrow to match. Only the last row loses its divider.
 */
package com.valnezo.pnp.ui.premium.preseason

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.transition.TransitionManager
import com.valnezo.pnp.databinding.ItemPreseasonFaqBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder

class PreSeasonFaqListAdapter : ListAdapter<PreseasonFaqItem, BindingViewHolder<ItemPreseasonFaqBinding>>(PreseasonFaqItemCallBack()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemPreseasonFaqBinding> {
        return parent.createBindingViewHolder(ItemPreseasonFaqBinding::inflate)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemPreseasonFaqBinding>, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        binding.question.text = item.question
        binding.anwser.text = item.answer
        // Holders are reused, so the collapsed state and arrow angle are reset here; otherwise a
        // recycled row could keep an expanded answer or a half-finished rotation.
        binding.anwser.visibility = View.GONE
        binding.arrow.animate().cancel()
        binding.arrow.rotation = 0f
        // The click handler reads the answer's current visibility rather than a stored flag, so
        // the view itself is the only open or closed state.
        binding.root.setOnClickListener {
            if (binding.anwser.isVisible) {
                // Starting the transition before the visibility change lets the layout animate the
                // height change.
                TransitionManager.beginDelayedTransition(binding.root)
                binding.arrow.animate().rotation(0f).start()
                binding.anwser.visibility = View.GONE
            } else {
                TransitionManager.beginDelayedTransition(binding.root)
                binding.arrow.animate().rotation(180f).start()
                binding.anwser.visibility = View.VISIBLE
            }
        }

        // With 3 items, position 2 equals itemCount - 1 and hides its divider, while positions 0
        // and 1 show theirs.
        if (position == itemCount - 1) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
    }
}
