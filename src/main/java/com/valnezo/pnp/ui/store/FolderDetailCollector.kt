/*
 * Applies each emitted folder detail to the store folder screen. It replaces the filters, hides
 * the progress indicator and starts previews marked as playing. It then rebuilds or hides the
 * filter row and submits the converted items. The shared boolean ref records whether a preview was
 * started.
 */
package com.valnezo.pnp.ui.store

import android.text.method.LinkMovementMethod

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.textWithButton
import com.valnezo.pnp.ui.store.itemList.FolderDetail
import com.valnezo.pnp.ui.store.itemList.StoreGroupListAdapter
import com.valnezo.pnp.ui.store.itemList.StoreItem

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class FolderDetailCollector(
    private val fragment: AbstractStoreFolderFragment,
    private val somethingToPlay: Ref.BooleanRef,
    private val filterAdapter: FilterListAdapter,
    private val adapter: StoreGroupListAdapter
) : FlowCollector<FolderDetail> {

    override suspend fun emit(value: FolderDetail) {
        // The fragment's list is refilled in place, so filterAdapter gets the same instance on
        // every emission.
        fragment.filterList.clear()
        fragment.filterList.addAll(value.filterList)

        fragment.binding.progress.isVisible = false

        // Auto-play previews if any exists
        value.storeItemsList.forEach {
            // Each playing call starts its preview and becomes the selection, and the ref is
            // flagged so that the selection is kept.
            if (it is StoreItem.Call && it.isCallPreviewPlaying) {
                fragment.audioPlayer.play(it.callPreview)
                fragment.setSelectedPosition(it.id, adapter.currentList)
                somethingToPlay.element = true
            }
        }

        if (!somethingToPlay.element) fragment.setSelectedPosition(null, null)

        // Setup filters and filtered list
        if (fragment.filterList.isNotEmpty()) {
            // Shown again after a detail without filters (a cleared folder) hid the list.
            fragment.binding.filterListItems.isGone = false
            // Throws if filters exist but none is named all.
            fragment.filterList.find { filter -> filter.name == "all" }!!.isSelected = true
            fragment.binding.filterListItems.recycledViewPool.clear()
            // Submitting null first makes the adapter take the reused list instance as new
            // content.
            filterAdapter.submitList(null)
            filterAdapter.submitList(fragment.filterList)
            fragment.binding.noMatchDescriptionTxt.movementMethod = LinkMovementMethod.getInstance()
            fragment.binding.noMatchDescriptionTxt.text = fragment.requireContext().textWithButton(
                R.string.video_store_filters_no_result2_lbl,
                fragment.getStringFilterClickLabel(fragment.storeType),
                SelectAllFilterAction(filterAdapter, adapter, fragment)
            )
        } else {
            // No filters empties the adapter and hides the filter row.
            filterAdapter.submitList(null)
            fragment.binding.filterListItems.isGone = true
        }

        // Apply preview changes
        adapter.submitList(fragment.itemsToCustomItems(value.storeItemsList)) {
            // Handle play preview audio
            if (fragment.previewClicked) {
                // This runs once the diff is committed. A pending preview click refreshes two
                // positions and consumes the flag; otherwise every row is rebound.
                adapter.notifyPositions(fragment.positionToHide, fragment.positionToPlay)
                fragment.previewClicked = false
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }
}
