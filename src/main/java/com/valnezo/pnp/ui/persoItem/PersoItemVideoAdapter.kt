/*
 * Renders PersoItem rows as video cards, or as a loading-more row for placeholder items, and diffs
 * lists with PersoItemDiffCallback. Each bind sets an archived or locked tag, an HTML line with
 * the recipient name in bold, the title, a language flag, a preview, a recipient image and a row
 * of scenario tag views built fresh each time. setLocaleListAndAssets must run before any item
 * with scenario tags is bound, because the tag views read the lateinit assetsUrls.
 */
package com.valnezo.pnp.ui.persoItem

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.dispose
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioTag
import com.valnezo.pnp.databinding.ItemPersoVideoBinding
import com.valnezo.pnp.ui.helpers.ElementClickedHandler
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.views.TextViewLeftDrawableAdapted
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class PersoItemVideoAdapter(
    private val onClick: (PersoItem) -> Unit = {}
) : ListAdapter<PersoItem, PersoItemVideoAdapter.ViewHolder>(
    PersoItemDiffCallback()
) {
    // Set only through setLocaleListAndAssets. Reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var assetsUrls: AssetUrls
    private val localeItems = arrayListOf<LocaleInfoDto>()
    fun getLocaleList(): List<LocaleInfoDto> = localeItems
    class ViewHolder(val binding: ItemPersoVideoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPersoVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding).also { holder ->
            binding.root.setOnClickListener {
                ElementClickedHandler.onClicked(parent) {
                    // The position is resolved at click time because the holder is reused.
                    // NO_POSITION, given while the item is being removed or updated, is ignored.
                    if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        onClick(getItem(holder.bindingAdapterPosition))
                    }
                }
            }
        }
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).apply {
            // Each branch sets both views so a recycled holder never shows the card and the
            // spinner together.
            if (isLoadingMore) {
                holder.binding.persoCard.isVisible = false
                holder.binding.loadingMore.isVisible = true
            } else {
                holder.binding.loadingMore.isVisible = false
                holder.binding.persoCard.isVisible = true
                bindProductView(
                    holder,
                    recipientName = recipientName.value,
                    title = title.value,
                    expirationDate = expirationDate,
                    url = preview,
                    lockedUntil = lockedUntil,
                    errorMessageRes = errorMessageRes,
                    persoLanguage = persoLanguage,
                    recipientImage = recipientImage,
                    archived,
                    scenarioTags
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
        persoLanguage: String,
        recipientImage: String,
        archived: Boolean,
        tags: List<ScenarioTag>
    ) {
        // Archived tag
        if ((lockedUntil != null && lockedUntil > Instant.now()) || archived) {
            // The tag shows when the item is archived or locked until an instant later than now,
            // as checked at bind time.
            holder.binding.archivedTag.isVisible = true
            holder.binding.archivedLayout.isVisible = true
            // Archived takes precedence over locked, so an archived item with a future lockedUntil
            // shows the archived text. In the else branch archived is false, so lockedUntil is
            // non-null and in the future.
            holder.binding.archivedTag.text = if (archived)
                holder.binding.root.context.getString(R.string.mobile_player_archived_txt) else
                 holder.binding.root.context.getString(
                    R.string.mycreations_availableondate_tle,
                    lockedUntil?.getFormatDate()
                )
        } else {
            // Both views are hidden explicitly so a recycled holder does not keep a previous
            // item's tag.
            holder.binding.archivedTag.isVisible = false
            holder.binding.archivedLayout.isVisible = false
        }

        // Recipient name
        holder.binding.recipientName.text = HtmlCompat.fromHtml(holder.binding.root.context.getString(R.string.generic_for_lbl, "<b> $recipientName </b>"), HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Title
        holder.binding.persoScenarioTitle.text = title
        // Language
        holder.binding.persoLanguageImg.setImageUrl(localeItems.find { it.languageCode == persoLanguage }?.flagUrl ?: "")
        // Preview
        holder.binding.persoItemPreview.setImageUrl(url)

        // Recipient Image
        if(recipientImage.isNotEmpty()) {
            holder.binding.persoRecipientImg.setImageUrl(recipientImage)
        } else {
            // Cancels any image load still pending from an earlier binding so it cannot land in
            // this recycled view, then clears the drawable.
            holder.binding.persoRecipientImg.dispose()
            holder.binding.persoRecipientImg.setImageDrawable(null)
        }

        // Scenario tags

        holder.binding.tagsList.removeAllViews()
        // The list was emptied just above so rebinding does not stack tags from earlier items. One
        // view is built per tag, in list order.
        tags.forEachIndexed { index, scenarioTag ->
            val textViewLeftDrawableAdapted = TextViewLeftDrawableAdapted(holder.binding.root.context, null)
            textViewLeftDrawableAdapted.populate(scenarioTag, assetsUrls)
            val textViewParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Only the gaps between tags get a right margin. With three tags, indices 0 and 1 get
            // padding_medium and index 2 gets 0.
            textViewParams.setMargins(0,0,if (index < tags.size - 1) holder.binding.root.context.resources.getDimension(R.dimen.padding_medium).toInt() else 0,0)
            textViewLeftDrawableAdapted.layoutParams = textViewParams
            holder.binding.tagsList.addView(textViewLeftDrawableAdapted)
        }

    }

    // Produces an abbreviated month, a two-digit day and a four-digit year in the device locale
    // and zone.
    private fun Instant.getFormatDate(): String {
        val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault())
        return formatter.format(this)
    }

    // Replaces the locale contents in place, keeping the instance that getLocaleList returns, and
    // stores the assets that tag views read.
    fun setLocaleListAndAssets(
        localeList: List<LocaleInfoDto>,
        assetsUrls: AssetUrls
    ) {
        localeItems.clear()
        localeItems.addAll(localeList)
        this.assetsUrls = assetsUrls
    }
}
