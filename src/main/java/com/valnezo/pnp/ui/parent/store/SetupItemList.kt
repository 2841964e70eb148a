/*
 * Keeps the store list in step with the model's folder item flow. Each emission toggles the
 * progress view, plays any call preview flagged as playing, updates the selected row and then
 * submits the mapped items to the adapter. The playing flag is a Ref shared with the caller.
 */
package com.valnezo.pnp.ui.parent.store

import android.view.View
import com.valnezo.pnp.ui.parent.store.item_list.StoreGroupListAdapter
import com.valnezo.pnp.ui.parent.store.item_list.StoreItem
import kotlin.jvm.internal.Ref

class SetupItemList(
    private val fragment: AbstractStoreFolderFragment,
    private val adapter: StoreGroupListAdapter,
    private val somethingToPlay: Ref.BooleanRef,
) {
    suspend fun observe() {
        fragment.model.observeFolderItems().collect {
            // An empty emission counts as still loading.
            fragment.binding.progress.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            it.forEach {
                if (it is StoreItem.Call && it.isCallPreviewPlaying) {
                    fragment.audioPlayer.play(it.callPreview)
                    // The adapter's currentList here is still the previously submitted list.
                    fragment.setSelectedPosition(it.id, adapter.currentList)
                    // This method only ever sets the flag to true, so it stays set across later
                    // emissions.
                    somethingToPlay.element = true
                }
            }
            if (!somethingToPlay.element) {
                fragment.setSelectedPosition(null, null)
            }
            if (it.isNotEmpty()) {
                // Runs once the new list is applied. After a preview click, only the hidden and
                // playing rows are refreshed and the flag is reset. Otherwise every row is
                // redrawn.
                adapter.submitList(fragment.itemsToCustomItems(it)) {
                    if (fragment.previewClicked) {
                        adapter.notifyPositions(
                            fragment.positionToHide,
                            fragment.positionToPlay
                        )
                        fragment.previewClicked = false
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
