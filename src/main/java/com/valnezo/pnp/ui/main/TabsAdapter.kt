/*
 * Feeds a ViewPager2 its three tab pages: the companion's items list fixes the page count and
 * which page sits at each position, and createFragment builds each page on demand. The optional
 * start destination only changes how the call store and my-creations pages are built.
 */
package com.valnezo.pnp.ui.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ui.myCreations.MyCreationMainFragment
import com.valnezo.pnp.ui.store.AbstractStoreFolderFragment
import com.valnezo.pnp.ui.store.callsVideocalls.CallStoreFragment
import com.valnezo.pnp.ui.store.callsVideocalls.CallStoreType

class TabsAdapter(
        fragment: Fragment,
        private val startDestination: MainParentFragment.Companion.StartDestination?
) :
        FragmentStateAdapter(fragment) {

        var deepLinkDirectBuyCode : PnpProductId? = null

        enum class Page {
                VideoStore,
                CallStore,
                MyCreations
        }

        companion object {
                /**
                 * List order is position order: 0 is VideoStore, 1 is CallStore, 2 is MyCreations,
                 * so reordering this list moves the tabs without touching createFragment.
                 */
                val items = listOf(Page.VideoStore,Page.CallStore,  Page.MyCreations)
        }

        override fun getItemCount(): Int = items.size

        override fun createFragment(position: Int): Fragment {
                // getItemCount reads this same list, so ViewPager2 only asks for positions it can
                // look up here.
                val item = items[position]
                return when (item) {
                        Page.VideoStore -> AbstractStoreFolderFragment.createVideoStoreFragment()
                        Page.CallStore -> {
                                if(startDestination is MainParentFragment.Companion.StartDestination.CallStore){
                                        // A CallStore destination whose callStoreType is null
                                        // falls back to CALL.
                                        CallStoreFragment(startDestination.callStoreType ?: CallStoreType.CALL)
                                }else{
                                        CallStoreFragment()
                                }
                        }
                        Page.MyCreations -> createPersoFragment()
                }
        }

        private fun createPersoFragment():MyCreationMainFragment{
                // This when has no else branch, so a new StartDestination case will not compile
                // until it is handled here; only MyPersoList passes its type on.
                return when (startDestination) {
                        is MainParentFragment.Companion.StartDestination.MyPersoList -> {
                                MyCreationMainFragment.CreateMyCreationFragment(startDestination.type)
                        }
                        is MainParentFragment.Companion.StartDestination.CallStore,
                        is MainParentFragment.Companion.StartDestination.VideoStore,
                        null -> {
                                MyCreationMainFragment()
                        }
                }
        }

}
