/*
 * Supplies the call store pager's pages. The count comes from the caller, and each position is
 * mapped through `CallStoreType` to a calls or video calls fragment built by
 * `AbstractStoreFolderFragment`.
 */
package com.valnezo.pnp.ui.parent.store.calls

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valnezo.pnp.ui.parent.store.AbstractStoreFolderFragment

class CallTabsAdapter(fragment: Fragment, private val itemsSize: Int) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = itemsSize

    override fun createFragment(position: Int): Fragment = when (position) {
        CallStoreType.CALL.position -> AbstractStoreFolderFragment.createCallsTabFragment()
        CallStoreType.VIDEO_CALL.position -> AbstractStoreFolderFragment.createVideoCallsTabFragment()
        else -> throw IllegalStateException("Unknown store call tab position: $position")
    }

}
