/*
 * Fills a store call row from a StoreItem.Call: the title, the expiry text, the preview with its
 * click callback, the button label and the state tag.
 */
package com.valnezo.pnp.ui.parent.store.item_list

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.databinding.ItemStoreCallBinding
import com.valnezo.pnp.ui.common.setText

fun ItemStoreCallBinding.bindCallItem(
    item: StoreItem.Call,
    onCallPreviewClick: (ScenarioId) -> Unit
) {

    title.text = item.name
    // A null duration hides the expiry view through setTextOrHide.
    expirationDate.setTextOrHide(item.duration?.formatWith(expirationDate.context))
    preview.bind(item.preview, item.lockVisible, item.id, item.isCallPreviewPlaying, onCallPreviewClick)
    actionCallButton.setText(item.buttonText)
    stateTag.setTextOrHide(item.tag)
}
