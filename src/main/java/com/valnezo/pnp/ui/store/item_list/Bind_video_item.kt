/*
 * Fills a video row of the store list, dimming its preview and making it unclickable when the item
 * has a blocker; also holds the shared hide-on-null text helper.
 */
package com.valnezo.pnp.ui.store.item_list

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemStoreVideoBinding
import com.valnezo.pnp.ui.helpers.setText
import com.valnezo.pnp.ui.setImageUrl

fun ItemStoreVideoBinding.bindVideoItem(item: StoreItem.Video) {
    title.text = item.title
    blockerLabel.setTextOrHide(item.blocker?.label)
    // Detaches any player left on this binding by an earlier bind.
    if(videoPreview.player != null) videoPreview.player = null
    stateTag.setTextOrHide(item.tag)
    actionVideoButton.setText(item.buttonText, true)

    label.isGone = item.label.isBlank()
    label.text = item.label

    previewImage.setImageDrawable(null)

    previewImage.setImageUrl(item.preview)

    // The icon shows when the label contains the magic pass string resource text.
    magicPassIcon.isVisible = item.label.contains(root.context.getString(R.string.generic_magic_pass_tle))
    if (item.blocker != null) {
        previewImage.alpha = root.context.getColorPrimaryAlpha()
        previewImage.isClickable = false
    } else {
        previewImage.alpha = 1f
        previewImage.isClickable = true
    }

    icon.isVisible = item.icon != null
    icon.setImageUrl(item.icon)

    previewGroup.isVisible = true
    // Play is offered only for an item with a video preview and no blocker.
    playVideoButton.isVisible = item.videoPreview != null && item.blocker == null
}

/**
 * A null text hides the view, while an empty string keeps it visible.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    isVisible = text != null
    setText(text)
}


private fun Context.getColorPrimaryAlpha(): Float {
    val typedValue = TypedValue()
    theme.resolveAttribute(R.attr.colorPrimaryAlpha, typedValue, true)
    return typedValue.float
}
