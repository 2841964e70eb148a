/*
 * Shows PersoItem entries as RecyclerView rows, with list updates computed by ListAdapter through
 * PersoItemDiffCallback. onCreateViewHolder inflates a row, attaches one click listener and clears
 * the metadata text backgrounds. onBindViewHolder then either shows a loading-more placeholder or
 * passes the item's fields to bindProductView. bindProductView resets almost every view it touches
 * on each call, so a recycled row drops state from its previous item. Clicks look up the current
 * item when they happen and pass it to the onClick callback.
 */
package com.valnezo.pnp.ui.parent.product_list

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemPersoBinding
import com.valnezo.pnp.databinding.ViewItemPersoMetadataBinding
import com.valnezo.pnp.ui.ElementClickedHandler
import com.valnezo.pnp.ui.setImageUrl

/**
 * onClick defaults to a no-op, so rows still accept clicks but nothing happens unless a handler is
 * passed.
 */
class PersoItemAdapter(
    private val onClick: (PersoItem) -> Unit = {},
) : ListAdapter<PersoItem, PersoItemAdapter.ViewHolder>(PersoItemDiffCallback()) {

    // Binds one content row; onBindViewHolder passes the recipient name as title and the item's
    // title as secondaryTitle.
    private fun bindProductView(
        holder: ViewHolder,
        title: String?,
        secondaryTitle: String? = null,
        expirationDate: String?,
        isPreviewWashed: Boolean,
        url: ImageUrl?,
        isFlatteningLoading: Boolean,
        flatteningTimeEstimate: Int,
        @StringRes errorMessageRes: Int?,
    ) {
        holder.metadataBinding.title.text = title
        holder.metadataBinding.secondaryTitle.text = secondaryTitle

        val context = holder.binding.root.context

        // A null date clears the text, so a recycled row never keeps the previous item's
        // expiration.
        if (expirationDate != null) {
            holder.metadataBinding.expirationDate.text =
                context.getString(R.string.checkout_expiration_lbl) + " " + expirationDate
        } else {
            holder.metadataBinding.expirationDate.text = null
        }

        holder.binding.flatteningIndicator.visibility =
            if (isFlatteningLoading) View.VISIBLE else View.GONE
        // Hide the time estimate if it is under 4 minutes
        // Show minutes only
        holder.binding.flatteningTimeEstimate.visibility =
            if (isFlatteningLoading) View.VISIBLE else View.GONE
        if (isFlatteningLoading) {
            // Minutes come from integer division by 60: 300 and 359 both give " < 5 " followed by
            // the minutes label, while 240 or less hides the view that was just made visible
            // above.
            if (flatteningTimeEstimate > 240) {
                val labelEstimate =
                    StringBuilder()
                        .append(" < ")
                        .append(flatteningTimeEstimate / 60)
                        .append(' ')
                        .append(context.getString(R.string.generic_minutes_lbl))
                        .toString()

                holder.binding.flatteningTimeEstimate.text =
                    labelEstimate
            } else {
                holder.binding.flatteningTimeEstimate.visibility = View.GONE
            }
        }

        holder.metadataBinding.openArrow.visibility =
            if (isPreviewWashed) View.INVISIBLE else View.VISIBLE
        holder.binding.playButton.visibility =
            if (isFlatteningLoading.not()) View.VISIBLE else View.INVISIBLE
        holder.binding.flatteningBgLoading.visibility =
            if (isFlatteningLoading) View.VISIBLE else View.GONE

        holder.binding.previewImage.setImageUrl(url)
        // A washed preview is dimmed to the theme's alpha only while no flattening is running;
        // every other case restores full opacity.
        holder.binding.preview.alpha =
            if (isPreviewWashed && isFlatteningLoading.not()) getColorPrimaryAlpha(context) else 1.0f

        // With no error the old text stays in the view, but the visibility set below hides it.
        if (errorMessageRes != null)
            holder.metadataBinding.errorText.setText(errorMessageRes)

        holder.metadataBinding.errorText.visibility =
            if (errorMessageRes != null) View.VISIBLE else View.GONE
    }

    class ViewHolder(
        val binding: ItemPersoBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val metadataBinding = ViewItemPersoMetadataBinding.bind(binding.root)

    }

    // Reads the theme's colorPrimaryAlpha attribute as a float for dimming washed previews.
    private fun getColorPrimaryAlpha(context: Context): Float {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.colorPrimaryAlpha, typedValue, true)
        return typedValue.float
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val persoItem = getItem(position)

        // A loading-more item shows only the loading view and skips bindProductView, so its
        // content views keep their last values until the row is bound to a real item.
        if (persoItem.isLoadingMore) {
            holder.binding.contentView.visibility = View.GONE
            holder.binding.loadingMore.visibility = View.VISIBLE
        } else {
            holder.binding.loadingMore.visibility = View.GONE
            holder.binding.contentView.visibility = View.VISIBLE

            val title = persoItem.recipientName
            val titleText = persoItem.title
            val expirationDateString = persoItem.expirationDate
            val isPreviewWashed = persoItem.isPreviewWashed
            val previewUrl = persoItem.preview
            val isLoading = persoItem.isFlatteningLoading

            @StringRes val errorMessageRes = persoItem.errorMessageRes
            bindProductView(
                holder,
                title.value,
                titleText.value,
                expirationDateString,
                isPreviewWashed,
                previewUrl,
                isLoading,
                persoItem.flatteningTimeEstimate,
                errorMessageRes
            )
        }
    }

    private fun clearBackgrounds(binding: ViewItemPersoMetadataBinding) {
        with(binding) {
            expirationDate.background = null
            title.background = null
            secondaryTitle.background = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPersoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)

        // The listener is attached once per holder, so the item is looked up by adapterPosition at
        // click time; NO_POSITION, as for a row being removed, drops the click.
        binding.root.setOnClickListener {
            ElementClickedHandler.onClicked(parent) {
                if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                    val item = getItem(holder.adapterPosition)
                    onClick(item)
                }
            }
        }

        // The backgrounds are cleared once when the holder is created, not on every bind.
        clearBackgrounds(holder.metadataBinding)

        return holder
    }
}
