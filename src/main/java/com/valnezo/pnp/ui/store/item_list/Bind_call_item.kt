/*
 * Fills one call row of the store list from a StoreItem.Call, hiding optional fields that are
 * null.
 */
package com.valnezo.pnp.ui.store.item_list

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.databinding.ItemStoreCallBinding
import com.valnezo.pnp.ui.helpers.setText

fun ItemStoreCallBinding.bindCallItem(item: StoreItem.Call, onCallPreviewClick: (ScenarioId) -> Unit) {
    title.text = item.name
    // Hidden when the item has no duration.
    expirationDate.setTextOrHide(
        item.duration?.formatWith(expirationDate.context)
    )
    preview.bind(item.preview, item.lockVisible, item.id, item.isCallPreviewPlaying, onCallPreviewClick)
    actionCallButton.setText(item.buttonText)
    stateTag.setTextOrHide(item.tag)
}
