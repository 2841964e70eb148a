/*
 * Shows PersoItem rows as either a loading-more placeholder or a card with recipient, title,
 * expiration, language flag, preview image and error text. ListAdapter diffs submitted lists with
 * PersoItemDiffCallback. onCreateViewHolder wires the click once per holder, and onBindViewHolder
 * sends non-placeholder items to bindProductView. Flags are looked up in localeItems, which
 * setLocaleList fills, and a future lockedUntil switches the card to a locked state.
 */
package com.valnezo.pnp.ui.persoItem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemPersoBinding
import com.valnezo.pnp.databinding.ViewItemPersoMetadataBinding
import com.valnezo.pnp.ui.helpers.ElementClickedHandler
import com.valnezo.pnp.ui.setImageUrl
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class PersoItemAdapter(
    private val onClick: (PersoItem) -> Unit = {}
) : ListAdapter<PersoItem, PersoItemAdapter.ViewHolder>(
    PersoItemDiffCallback()
) {
    private val localeItems = arrayListOf<LocaleInfoDto>()
    // Returns the backing list itself, not a copy, so a later setLocaleList changes what earlier
    // callers see.
    fun getLocaleList(): List<LocaleInfoDto> = localeItems
    class ViewHolder(val binding: ItemPersoBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds the metadata views from the same root view, so both bindings point into one
         * inflated layout.
         */
        val metadataBinding = ViewItemPersoMetadataBinding.bind(binding.root)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPersoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding).also { holder ->
            binding.root.setOnClickListener {
                ElementClickedHandler.onClicked(parent) {
                    // The position is read at click time because the holder is reused.
                    // NO_POSITION, given during removal or a pending update, is skipped so getItem
                    // never receives it.
                    if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        onClick(getItem(holder.bindingAdapterPosition))
                    }
                }
            }
            // Runs once per holder, not on each bind, so these backgrounds stay cleared while the
            // holder is recycled.
            clearBackgrounds(holder.metadataBinding)
        }
    }


    private fun clearBackgrounds(binding: ViewItemPersoMetadataBinding) {
        binding.expirationDate.background = null
        binding.title.background = null
        binding.secondaryTitle.background = null
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).apply {
            // Both views are toggled in each branch because a recycled holder may have shown the
            // other state.
            if (isLoadingMore) {
                holder.binding.contentView.isVisible = false
                holder.binding.loadingMore.isVisible = true
            } else {
                holder.binding.loadingMore.isVisible = false
                holder.binding.contentView.isVisible = true
                bindProductView(
                    holder,
                    recipientName = recipientName.value,
                    title = title.value,
                    expirationDate = expirationDate,
                    url = preview,
                    lockedUntil = lockedUntil,
                    errorMessageRes = errorMessageRes,
                    persoLanguage = persoLanguage
                )
            }
        }
    }

    private fun bindProductView(
        holder: ViewHolder,
        recipientName: String,
        title: String? = null,
        expirationDate: String?,
        url: ImageUrl?,
        lockedUntil: Instant?,
        @StringRes errorMessageRes: Int?,
        persoLanguage: String
    ) {
        with(holder.metadataBinding) {
            // The card is locked only while lockedUntil is strictly after now. A null or past
            // instant shows the recipient name instead.
            if (lockedUntil != null && lockedUntil > Instant.now())
                this.title.text = holder.binding.root.context.getString(
                    R.string.mycreations_availableondate_tle,
                    lockedUntil.getFormatDate()
                )
            else
                this.title.text = recipientName


            secondaryTitle.isVisible = if (lockedUntil != null && lockedUntil > Instant.now()) false else true


            secondaryTitle.text = title
            val context = holder.binding.root.context
            // A present date becomes the label, a space and the date. Null clears the text so a
            // recycled view shows no stale date.
            this.expirationDate.text = expirationDate?.let {
                context.getString(R.string.checkout_expiration_lbl) + " $it"
            } ?: ""
            // This runs after the expiration text is set, so the locked label overrides it.
            if (lockedUntil != null && lockedUntil > Instant.now()) {
                this.expirationDate.text = holder.binding.root.context.getString(R.string.mycreation_availableondate_email_lbl)
            }


        }
        // The first locale whose languageCode equals persoLanguage supplies the flag. With no
        // match, an empty string is passed.
        holder.binding.persoLanguageImg.setImageUrl(localeItems.find { it.languageCode == persoLanguage }?.flagUrl ?: "")
        holder.binding.previewImage.setImageUrl(url)

        // The else branch clears text left by an earlier item bound to this recycled holder.
        if (errorMessageRes != null) {
            holder.metadataBinding.errorText.setText(errorMessageRes)
        } else {
            holder.metadataBinding.errorText.text = ""
        }
    }

    fun setLocaleList(localeList : List<LocaleInfoDto>){
        localeItems.clear()
        localeItems.addAll(localeList)
    }

    // Uses the device locale and zone, with an abbreviated month and a two-digit day, so the shown
    // day follows local time rather than UTC.
    private fun Instant.getFormatDate(): String {
        val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())
        return formatter.format(this)
    }
}
