/*
 * Builds the pager's pages, turning a pager position into the call or video-call store folder
 * through the CallStoreType positions.
 */
package com.valnezo.pnp.ui.store.callsVideocalls

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valnezo.pnp.ui.store.AbstractStoreFolderFragment

class CallTabsAdapter(
    fragment: Fragment,
    @JvmField val itemsSize: Int
) : FragmentStateAdapter(fragment) {

    /**
     * The count comes from the caller; CallStoreFragment passes titles.size, which is 2.
     */
    override fun getItemCount(): Int = itemsSize

    override fun createFragment(position: Int): AbstractStoreFolderFragment {
        // Only positions 0 and 1 are mapped; any other position throws IllegalStateException, so
        // an itemsSize above 2 fails when that page is created.
        return when (position) {
            CallStoreType.CALL.position -> AbstractStoreFolderFragment.createCallsTabFragment()
            CallStoreType.VIDEO_CALL.position -> AbstractStoreFolderFragment.createVideoCallsTabFragment()
            else -> error("Unknown store call tab position: $position")
        }
    }
}
