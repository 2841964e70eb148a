/*
 * Screen for a nested store folder. It passes its layout, a navigation action id and
 * VideoType.VIDEO to AbstractStoreFolderFragment and binds its own toolbar.
 */
package com.valnezo.pnp.ui.store

import android.os.Bundle
import android.view.View
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.databinding.FragmentStoreNestedFolderBinding
import com.valnezo.pnp.ui.binding

class NestedStoreFolderFragment : AbstractStoreFolderFragment(
    R.layout.fragment_store_nested_folder,
    R.id.action_store_to_store,
    VideoType.VIDEO
) {

    private val nestedBinding by binding(FragmentStoreNestedFolderBinding::bind)

    override fun setupToolbar() {
        nestedBinding.toolbar.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the base setup, so the toolbar title ends up showing the folder id's
        // value.
        nestedBinding.toolbar.title = getFolderId().value
    }

    override val analyticScreenName: String
        get() = ""
}
