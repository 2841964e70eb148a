/*
 * Shows partner scenarios as option rows, each with a title, an optional subtitle and one action
 * button that passes its scenario to onClick. New lists arrive through submitList and are diffed
 * with PartnerScenarioOptionModalCallback, so only changed rows are rebound.
 */
package com.valnezo.pnp.ui.partnership.otherPartners

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemOptionModalBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder

class PartnerScenarioOptionModalAdapter(
    private val onClick: (PartnerScenarioModel) -> Unit
) : ListAdapter<PartnerScenarioModel, BindingViewHolder<ItemOptionModalBinding>>(
    PartnerScenarioOptionModalCallback()
) {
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
        with(holder.binding) {
            val option = getItem(position)
            title.setText(option.title)
            // Visibility is set on every bind, not only when text is set, because a recycled row
            // may still hold the previous item's subtitle text.
            option.subTitle?.let { subTitle.setText(it) }
            subTitle.isVisible = option.subTitle != null
            actionButton.setText(R.string.mobilevideocalldetail_create_btn)
            actionButton.setOnClickListener { onClick(option) }
            // The last item has no separator below it
            separator.isVisible = position < itemCount - 1
            blockerLabel.isVisible = false
        }
    }
}
