/*
 * Supplies a ViewPager2 with fragments for four fixed tabs: video store, call store, premium
 * products and my creations. A position is turned into a Page through the shared companion list,
 * and each request builds a new fragment. Only the last tab's fragment depends on the start
 * destination given at construction.
 */
package com.valnezo.pnp.ui.parent

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.parent.perso.PersoFragment
import com.valnezo.pnp.ui.parent.premium.PremiumPageFragment
import com.valnezo.pnp.ui.parent.store.AbstractStoreFolderFragment
import com.valnezo.pnp.ui.parent.store.calls.CallStoreFragment

class TabsAdapter(fragment: Fragment, private val startDestination: MainParentFragment.Companion.StartDestination?) :
    FragmentStateAdapter(fragment) {

    enum class Page {
        VideoStore, CallStore, PremiumProducts, MyCreations;
    }

    var deepLinkDirectBuyCode: PnpProductId? = null

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): BaseTrackableFragment {
        return when (items[position]) {
            Page.VideoStore -> AbstractStoreFolderFragment.createVideoStoreFragment()
            Page.CallStore -> CallStoreFragment()
            Page.PremiumProducts -> PremiumPageFragment()
            Page.MyCreations -> createPersoFragment()
        }
    }

    /**
     * With a PremiumProducts start the fourth tab shows PremiumPageFragment, so that page then
     * appears twice. MyPersoList passes its type on, and every other destination or null gives a
     * plain PersoFragment.
     */
    private fun createPersoFragment(): BaseTrackableFragment {
        return when (startDestination) {
            MainParentFragment.Companion.StartDestination.PremiumProducts -> PremiumPageFragment()
            is MainParentFragment.Companion.StartDestination.CallStore -> PersoFragment()
            is MainParentFragment.Companion.StartDestination.MyPersoList -> PersoFragment.PersoFragment(startDestination.type)
            is MainParentFragment.Companion.StartDestination.VideoStore -> PersoFragment()
            null -> PersoFragment()
        }
    }

    companion object {
        /**
         * The order of this list sets the tab positions; for example, position 2 maps to
         * PremiumProducts.
         */
        private val items: List<Page> = listOf(
            Page.VideoStore,
            Page.CallStore,
            Page.PremiumProducts,
            Page.MyCreations,
        )

        /**
         * Returns the same list the adapter uses, so callers can map a Page to its tab position.
         */
        fun getItems(): List<Page> {
            return items
        }
    }
}
