/*
 * Holds a folder's store items together with its filter list.
 */
package com.valnezo.pnp.ui.store.itemList

data class FolderDetail(
    val storeItemsList: List<StoreItem>,
    val filterList: List<StoreItem.Filter>
)
