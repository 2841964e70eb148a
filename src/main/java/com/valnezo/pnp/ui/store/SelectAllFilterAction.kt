/*
 * Resets the filters to all when invoked. It marks the all filter selected in the filter adapter's
 * list and deselects the rest.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.ui.store.itemList.StoreGroupListAdapter

class SelectAllFilterAction(
    private val filterAdapter: FilterListAdapter,
    private val adapter: StoreGroupListAdapter,
    private val fragment: AbstractStoreFolderFragment
) : () -> Unit {

    override fun invoke() {
        val filters = filterAdapter.currentList
        // Throws if the adapter's list has no filter named all.
        filters.find { filter -> filter.name == "all" }!!.isSelected = true
        filters.forEach { filter ->
            if (filter.name != "all") filter.isSelected = false
        }
        // Returns early, with no resubmission, when the fragment's list lacks all.
        val filter = fragment.filterList.firstOrNull { filter -> filter.name == "all" } ?: return
        adapter.submitList(fragment.itemsToCustomItems(fragment.model.applyFilters(filter)))
    }
}
