package com.valnezo.pnp.ui.store.item_list

/**
 * Store items together with the filters offered for them.
 */
data class FolderDetail(
    val storeItemsList: List<StoreItem>,
    val filterList: List<StoreItem.Filter>
)
