/*
 * Shows pre-season FAQ rows as collapsible question and answer pairs, with lists diffed by
 * PreseasonFaqItemCallBack. Tapping a row toggles the answer's visibility. It animates the layout
 * change and turns the arrow to 180 degrees when the answer opens and back to 0 when it closes.
 */
package com.valnezo.pnp.ui.parent.premium

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.transition.TransitionManager
import com.valnezo.pnp.databinding.ItemPreseasonFaqBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder

class PreSeasonFaqListAdapter:
    ListAdapter<PreseasonFaqItem,BindingViewHolder<ItemPreseasonFaqBinding>>(PreseasonFaqItemCallBack()){
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemPreseasonFaqBinding> =
        parent.createBindingViewHolder(ItemPreseasonFaqBinding::inflate)

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemPreseasonFaqBinding>,
        position: Int
    ) {
        val binding = holder.binding
        with(binding){
            val item = getItem(position)
            question.text = item.question
            anwser.text = item.answer
            // The answer view's current visibility is the only open or closed state; nothing is
            // kept in the item, so each tap toggles from whatever the view shows.
            root.setOnClickListener {
                if (anwser.isVisible){
                    // The transition starts before the visibility change so the row's resize is
                    // animated.
                    TransitionManager.beginDelayedTransition(root)
                    arrow.animate().rotation(0f).start()
                    anwser.isVisible = false
                }else{
                    TransitionManager.beginDelayedTransition(root)
                    arrow.animate().rotation(180f).start()
                    anwser.isVisible = true
                }
            }
            // The row at the last position hides its divider.
            divider.isVisible = position != itemCount-1
        }
    }

}
