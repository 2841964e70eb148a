/*
 * Shows a store folder nested inside another folder, reusing AbstractStoreFolderFragment with its
 * own layout, a store-to-store action and the VIDEO type, and titling the toolbar with the folder
 * id.
 */
package com.valnezo.pnp.ui.parent.store

import android.os.Bundle
import android.view.View
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.databinding.FragmentStoreNestedFolderBinding
import com.valnezo.pnp.ui.binding

class NestedStoreFolderFragment :
    AbstractStoreFolderFragment(R.layout.fragment_store_nested_folder, R.id.action_store_to_store, VideoType.VIDEO) {

    private val binding by binding(FragmentStoreNestedFolderBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(folderId.value)
    }

    /**
     * Points the base class's toolbar hook at the toolbar in this fragment's own layout.
     */
    override fun setupToolbar() {
        binding.toolbar.setup(this)
    }
}
