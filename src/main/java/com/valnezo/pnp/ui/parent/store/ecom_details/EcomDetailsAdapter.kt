/*
 * Shows a product's e-commerce details as a list with three kinds of rows: a header with price and
 * buy action, feature lines, and a legal-terms footer. Callers build the rows from product data
 * through the secondary constructors and submit them, and ListAdapter diffs each new list using
 * ItemCallback. Each row's layout resource id serves as its view type, so getItemViewType and
 * onCreateViewHolder must list the same layouts. Binding is handed to per-row bind functions, and
 * only the header receives the buy callback.
 */
package com.valnezo.pnp.ui.parent.store.ecom_details

import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.Color
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemEcomFeatureBinding
import com.valnezo.pnp.databinding.ItemEcomFooterBinding
import com.valnezo.pnp.databinding.ItemEcomHeaderBinding
import com.valnezo.pnp.getExhaustive
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.addStrikeThru
import com.valnezo.pnp.ui.createBindingViewHolder
import com.valnezo.pnp.ui.getAsColorInt
import java.util.UUID
import ugm.sdk.pnp.catalog.v1.Chip
import ugm.sdk.pnp.catalog.v1.ProductDetails

class EcomDetailsAdapter(
    private val onBuyClicked: (PnpProductId) -> Unit
) : ListAdapter<EcomDetailsAdapter.Item, BindingViewHolder<*>>(ItemCallback) {
    sealed class Item {
        data class Header(
            val id: PnpProductId,
            val title: String,
            val showRecommended: Boolean,
            val price: String,
            val priceBeforeDiscount: String,
            @StringRes val actionText: Int
        ): Item() {
            /**
             * Missing localized or pre-discount prices become empty strings, and the button label
             * depends on whether the product is an upgrade.
             */
            constructor(dto: EcomProduct): this(
                // Falls back to a placeholder code when the product has no purchase code
                id = PnpProductId(dto.data.purchase_code?.pnp_code ?: "TODO"),
                title = dto.data.title,
                showRecommended = dto.status == ProductDetails.Status.RECOMMENDED,
                price = dto.priceLocalized ?: "",
                priceBeforeDiscount = dto.priceBeforeDiscount ?: "",
                actionText = if (dto.data.upgrade) R.string.generic_upgrade_lbl else R.string.generic_get_now
            )
        }
        data class Feature(
            val id: UUID,
            val text: String,
            val textColor: Int?,
            val extraText: String?,
            val chip: Chip?
        ): Item() {
            /**
             * A new random id is drawn on every construction, so rebuilding features from the same
             * data yields rows that DiffUtil treats as removed and re-inserted rather than
             * updated.
             */
            constructor(dto: ProductDetails.ProductDescription): this(
                id = UUID.randomUUID(),
                text = dto.text,
                textColor = Color(dto.text_color).getAsColorInt(),
                extraText = dto.extra_text,
                chip = dto.chip
            )
        }
        data class Footer(
            val id: PnpProductId,
            val text: String
        ): Item() {
            /**
             * Gets the same id as the Header built from the same product; the type check in
             * areItemsTheSame keeps the two apart.
             */
            constructor(dto: EcomProduct): this(
                id = PnpProductId(dto.data.purchase_code?.pnp_code ?: "TODO"),
                text = dto.data.legal_terms
            )
        }
    }

    /**
     * Returning layout ids as view types lets onCreateViewHolder pick the matching inflater
     * without a separate mapping.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is Item.Feature -> R.layout.item_ecom_feature
            is Item.Footer -> R.layout.item_ecom_footer
            is Item.Header -> R.layout.item_ecom_header
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val vh = parent.createBindingViewHolder(
            when(viewType) {
                R.layout.item_ecom_feature -> ItemEcomFeatureBinding::inflate
                R.layout.item_ecom_footer -> ItemEcomFooterBinding::inflate
                R.layout.item_ecom_header -> ItemEcomHeaderBinding::inflate
                else -> error("Unknown view type $viewType")
            }
        )
        val binding = vh.binding
        // Strike-through is set once when the holder is created, not on each bind; the safe call
        // skips it when the binding has no such view.
        when(binding) {
            is ItemEcomHeaderBinding -> {
                binding.priceBeforeDiscount?.addStrikeThru()
            }
        }
        return vh
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val item = getItem(position)
        // Using the when as an expression with getExhaustive makes every Item subtype need a
        // branch.
        when (item) {
            is Item.Feature -> {
                // This cast holds only while getItemViewType keeps mapping Feature to the feature
                // layout.
                val binding = holder.binding as ItemEcomFeatureBinding
                binding.bindFeatureItem(item)
            }

            is Item.Footer -> {
                val binding = holder.binding as ItemEcomFooterBinding
                binding.bindFooterItem(item)
            }

            is Item.Header -> {
                val binding = holder.binding as ItemEcomHeaderBinding
                binding.bindHeaderItem(item, onBuyClicked)
            }

        }.getExhaustive()
    }

    object ItemCallback: DiffUtil.ItemCallback<Item>() {
        /**
         * Data-class equality compares every field, including the id.
         */
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem

        /**
         * Identity is type plus id, so a Header and a Footer with equal ids are never treated as
         * the same row.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return when(oldItem) {
                is Item.Feature -> newItem is Item.Feature && oldItem.id == newItem.id
                is Item.Footer -> newItem is Item.Footer && oldItem.id == newItem.id
                is Item.Header -> newItem is Item.Header && oldItem.id == newItem.id
            }
        }
    }
}
