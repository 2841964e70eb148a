/*
 * Feeds a fixed, ordered list of legal documents to a RecyclerView. Each row shows a title string
 * and reports its Terms value through onClick when tapped.
 */
package com.valnezo.pnp.ui.menu.terms

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemTermBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder

class TermsAdapter(
    private val onClick: (Terms) -> Unit,
) : RecyclerView.Adapter<BindingViewHolder<ItemTermBinding>>() {

    /**
     * List order is display order. For example, position 1 shows generic_terms_of_sale_tle and
     * reports TERMS_OF_SALE.
     */
    private val items = listOf(
        Terms.TERMS_OF_USE to R.string.generic_terms_of_use_tle,
        Terms.TERMS_OF_SALE to R.string.generic_terms_of_sale_tle,
        Terms.PRIVACY_POLICY to R.string.generic_privacy_tle,
        Terms.NOTICE_AT_COLLECTION to R.string.footer_noticeatcollection_lbl,
    )

    override fun onBindViewHolder(holder: BindingViewHolder<ItemTermBinding>, position: Int) = with(holder.binding) {
        val (_, description) = items[position]
        this.description.setText(description)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemTermBinding> {
        // The click callback receives the row position and looks up the matching Terms in the same
        // list that binding uses.
        return createBindingViewHolder(parent, ItemTermBinding::inflate) { position ->
            val (action, _) = items[position]
            onClick(action)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
