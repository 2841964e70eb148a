/*
 * Shows partner scenario options as list rows, each with a create button that hands its model to
 * the onClick callback; list diffing is delegated to PartnerScenarioOptionModalCallback.
 */
package com.valnezo.pnp.ui.parent.partner

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter

import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemOptionModalBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder

class PartnerScenarioOptionModalAdapter(private val onClick: (PartnerScenarioModel) -> Unit) :
    ListAdapter<PartnerScenarioModel, BindingViewHolder<ItemOptionModalBinding>>(PartnerScenarioOptionModalCallback()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<ItemOptionModalBinding> = parent.createBindingViewHolder(ItemOptionModalBinding::inflate)

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemOptionModalBinding>,
        position: Int,
    ) {
        val binding = holder.binding
        val scenarioModel = getItem(position)
        binding.title.setText(scenarioModel.title)
        binding.subTitle.setText(scenarioModel.subTitle)
        // The button text is the same for every row; only the title and subtitle vary per item.
        binding.actionButton.setText(R.string.mobilevideocalldetail_create_btn)
        // The listener captures this row's model, so a reused holder reports the item it currently
        // shows.
        binding.actionButton.setOnClickListener { onClick(scenarioModel) }
        // The separator is hidden below the last item
        binding.separator.isVisible = position < itemCount - 1
        // The blocker label is always hidden for these rows.
        binding.blockerLabel.isVisible = false
    }
}
