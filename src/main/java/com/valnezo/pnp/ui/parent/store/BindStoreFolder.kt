/*
 * Wraps FragmentStoreFolderBinding.bind in a singleton function object, so it can be passed
 * wherever a (View) -> binding is expected.
 */
package com.valnezo.pnp.ui.parent.store

import android.view.View
import com.valnezo.pnp.databinding.FragmentStoreFolderBinding

object BindStoreFolder : (View) -> FragmentStoreFolderBinding {
    override operator fun invoke(view: View): FragmentStoreFolderBinding {
        return FragmentStoreFolderBinding.bind(view)
    }
}
