/*
 * Binds a store video row and defines two helpers that the store rows use. The binder first
 * detaches any player still on the preview view. It then fills the text, image and icon views, and
 * dims the preview with a theme alpha when the item has a blocker.
 */
package com.valnezo.pnp.ui.parent.store.item_list

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemStoreVideoBinding
import com.valnezo.pnp.ui.common.setText
import com.valnezo.pnp.ui.setImageUrl

fun ItemStoreVideoBinding.bindVideoItem(
    item: StoreItem.Video,
) {

    title.text = item.title
    blockerLabel.setTextOrHide(item.blocker?.label)
    // Clears a player left by an earlier bind of this reused row.
    if (videoPreview.player != null) {
        videoPreview.player = null
    }

    stateTag.setTextOrHide(item.tag)
    actionVideoButton.setText(item.buttonText)
    label.visibility = if (item.label.isBlank()) View.GONE else View.VISIBLE
    label.text = item.label
    previewImage.setImageDrawable(null)
    previewImage.setImageUrl(item.preview)
    // Blocked items get the theme's colorPrimaryAlpha as image alpha and a non-clickable preview;
    // unblocked items get full opacity.
    if (item.blocker != null) {
        previewImage.alpha = root.context.getColorPrimaryAlpha()
        previewImage.isClickable = false
    } else {
        previewImage.alpha = 1f
    }
    icon.isVisible = item.icon != null
    icon.setImageUrl(item.icon)
    previewGroup.isVisible = true
    playVideoButton.isVisible = item.videoPreview != null && item.blocker == null
}

/**
 * Resolves colorPrimaryAlpha from the current theme, following references, and reads it as a
 * float.
 */
private fun Context.getColorPrimaryAlpha(): Float {
    val typedValue = TypedValue()
    theme.resolveAttribute(com.valnezo.pnp.R.attr.colorPrimaryAlpha, typedValue, true)
    return typedValue.float
}

/**
 * A null text hides the view, while any non-null text, even an empty one, shows it.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    this.isVisible = text != null
    this.text = text
}
