/*
 * Function object that passes a clicked store item and its transition name tag to the fragment's
 * onItemClicked.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.ui.store.itemList.StoreItem

class ItemClickHandler(
    private val fragment: AbstractStoreFolderFragment
) : (@JvmSuppressWildcards StoreItem.OnClick, @JvmSuppressWildcards String) -> Unit {

    override fun invoke(storeItem: StoreItem.OnClick, transitionNameTag: String) {
        fragment.onItemClicked(storeItem, transitionNameTag)
    }
}
