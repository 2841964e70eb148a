/*
 * Binds a video row of the store list and holds the shared TextView show-or-hide helper. Each call
 * resets every view it touches, so a recycled row shows nothing from the item it showed before.
 */
package com.valnezo.pnp.ui.store.itemList

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemStoreVideoBinding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.views.TextViewLeftDrawableAdapted

fun ItemStoreVideoBinding.bindVideoItem(
    item: StoreItem.Video,
    assetUrls: AssetUrls,
) {
    // Tags from the previous binding are dropped before the current tag list is added.
    tagsList.removeAllViews()
    item.tagList.forEachIndexed { index, tag ->
        val textView = TextViewLeftDrawableAdapted(root.context, null).apply {
            populate(tag, assetUrls)
        }

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Space between tags, none after the last one
        val margin = if (index < item.tagList.size - 1)
            root.context.resources.getDimension(R.dimen.padding_medium).toInt() else 0
        params.setMargins(0, 0, margin, 0)
        textView.layoutParams = params

        tagsList.addView(textView)
    }
    // An empty tag list hides the whole tag row.
    tagsList.isVisible = item.tagList.isNotEmpty()

    title.text = item.title
    blockerLabel.setTextOrHide(item.blocker?.label)

    // Any player left attached to the preview view from an earlier binding is detached.
    if (videoPreview.player != null) {
        videoPreview.player = null
    }

    stateTag.setTextOrHide(item.tag)

    // Clears the previous image before the new URL is requested.
    previewImage.setImageDrawable(null)
    previewImage.setImageUrl(item.preview)
    // Blocked items are dimmed with the theme's colorPrimaryAlpha and stop taking clicks; other
    // items get both back, since the view may be recycled from a blocked one.
    if (item.blocker != null) {
        previewImage.alpha = root.context.getColorPrimaryAlpha()
        previewImage.isClickable = false
    } else {
        previewImage.alpha = 1f
        previewImage.isClickable = true
    }
    // The icon view is hidden when the item has no icon URL.
    icon.isVisible = item.icon != null
    icon.setImageUrl(item.icon)
    previewGroup.isVisible = true
}

/**
 * Shows the view only when the text is non-null and sets the text in both cases, so null also
 * clears it.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    isVisible = text != null
    this.text = text
}

/**
 * Reads the float that the theme's colorPrimaryAlpha attribute resolves to, used as the preview
 * alpha for blocked items.
 */
private fun Context.getColorPrimaryAlpha(): Float {
    val value = android.util.TypedValue()
    theme.resolveAttribute(R.attr.colorPrimaryAlpha, value, true)
    return value.float
}
