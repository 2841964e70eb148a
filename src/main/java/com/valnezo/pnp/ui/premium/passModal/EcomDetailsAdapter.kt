/*
 * Renders a product's purchase details as a list of header, feature and legal-footer rows, built
 * from EcomProduct and catalog descriptions. Callers build Item values through the DTO
 * constructors and submit them to the ListAdapter. The layout resource of each Item kind serves as
 * its view type. onCreateViewHolder maps that type back to a binding factory, and onBindViewHolder
 * casts the binding to match. ItemCallback lets DiffUtil match rows by kind and id, and rebind
 * only when data-class equality fails.
 */
package com.valnezo.pnp.ui.premium.passModal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.valnezo.pnp.Color
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemEcomFeatureBinding
import com.valnezo.pnp.databinding.ItemEcomFooterBinding
import com.valnezo.pnp.databinding.ItemEcomHeaderBinding
import com.valnezo.pnp.exhaustive
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.addStrikeThru
import com.valnezo.pnp.ui.helpers.asColorInt
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import java.util.UUID
import ugm.sdk.pnp.catalog.v1.Chip
import ugm.sdk.pnp.catalog.v1.ProductDetails

/**
 * onBuyClicked is handed to bindHeaderItem for header rows only; feature and footer rows never
 * receive it.
 */
class EcomDetailsAdapter(
    private val onBuyClicked: (PnpProductId, tag: String) -> Unit
) : ListAdapter<EcomDetailsAdapter.Item, BindingViewHolder<*>>(
    ItemCallback
) {
    sealed class Item {
        data class Header(
            val id: PnpProductId,
            val title: String,
            val showRecommended: Boolean,
            val price: String,
            val priceBeforeDiscount: String,
            @StringRes val actionText: Int
        ) : Item() {
            /**
             * Missing localized prices become empty strings, and the action label switches to the
             * upgrade text when the product is flagged as an upgrade.
             */
            constructor(dto: EcomProduct) : this(
                // Falls back to a placeholder id when the product has no purchase code
                id = PnpProductId(dto.data_.purchase_code?.pnp_code ?: "TODO"),
                title = dto.data_.title,
                showRecommended = dto.status == ProductDetails.Status.RECOMMENDED,
                price = dto.priceLocalized ?: "",
                priceBeforeDiscount = dto.priceBeforeDiscount ?: "",
                actionText = if (dto.data_.upgrade) R.string.generic_upgrade_lbl else R.string.generic_get_now
            )
        }

        data class Feature(
            val id: UUID,
            val text: String,
            val textColor: Int?,
            val extraText: String?,
            val chip: Chip?
        ) : Item() {
            /**
             * Each call draws a fresh random UUID, so two Features built from the same description
             * never share an id; after the list is rebuilt, DiffUtil treats every feature row as
             * removed and reinserted rather than changed.
             */
            constructor(dto: ProductDetails.ProductDescription) : this(
                id = UUID.randomUUID(),
                text = dto.text,
                textColor = Color(dto.text_color).asColorInt,
                extraText = dto.extra_text,
                chip = dto.chip
            )
        }

        data class Footer(
            val id: PnpProductId,
            val text: String
        ) : Item() {
            constructor(dto: EcomProduct) : this(
                id = PnpProductId(dto.data_.purchase_code?.pnp_code ?: "TODO"),
                text = dto.data_.legal_terms
            )
        }
    }

    /**
     * The layout resource id doubles as the view type, so the three values stay distinct without a
     * separate constant table.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is Item.Header -> R.layout.item_ecom_header
            is Item.Feature -> R.layout.item_ecom_feature
            is Item.Footer -> R.layout.item_ecom_footer
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val bindingFactory: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = when (viewType) {
            R.layout.item_ecom_header -> ItemEcomHeaderBinding::inflate
            R.layout.item_ecom_feature -> ItemEcomFeatureBinding::inflate
            R.layout.item_ecom_footer -> ItemEcomFooterBinding::inflate
            else -> error("Unknown view type $viewType")
        }
        // The strike-through is applied once when the holder is created rather than on each bind,
        // since a header holder keeps its binding while it is recycled.
        return parent.createBindingViewHolder(bindingFactory).apply {
            (binding as? ItemEcomHeaderBinding)?.let {
                it.priceBeforeDiscount.addStrikeThru()
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        // Passing the when's result to exhaustive makes it an expression, so the compiler rejects
        // it if a new Item subclass lacks a branch; the casts rely on getItemViewType having
        // chosen the matching binding for this position.
        when (val item = getItem(position)) {
            is Item.Header -> (holder.binding as ItemEcomHeaderBinding).bindHeaderItem(item, onBuyClicked)
            is Item.Feature -> (holder.binding as ItemEcomFeatureBinding).bindFeatureItem(item)
            is Item.Footer -> (holder.binding as ItemEcomFooterBinding).bindFooterItem(item)
        }.exhaustive
    }

    object ItemCallback : DiffUtil.ItemCallback<Item>() {
        /**
         * Items of different kinds never match; within one kind only the id decides.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item) = when (oldItem) {
            is Item.Header -> newItem is Item.Header && oldItem.id == newItem.id
            is Item.Feature -> newItem is Item.Feature && oldItem.id == newItem.id
            is Item.Footer -> newItem is Item.Footer && oldItem.id == newItem.id
        }

        /**
         * Data-class equality compares every field, so any changed price, text or chip triggers a
         * rebind of that row.
         */
        override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
    }
}
