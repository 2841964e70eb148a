/*
 * Supplies ViewPager2 with one MyCreationsPageFragment per entry in pages, built from that entry's
 * StoreProductType, and records each created page by position. getItem can then hand back a live
 * page without keeping it from being collected.
 */
package com.valnezo.pnp.ui.parent.perso

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valnezo.pnp.StoreProductType
import java.lang.ref.WeakReference

class MyCreationsFragmentStateAdapter(
    fragment: Fragment,
    val pages: List<Pair<StoreProductType, Int>>
) : FragmentStateAdapter(fragment) {

    // Pages created so far, keyed by position and held weakly
    private val fragmentMap = LinkedHashMap<Int, WeakReference<MyCreationsPageFragment>>()

    override fun getItemCount(): Int = pages.size
    
    override fun createFragment(position: Int): MyCreationsPageFragment {
        val fragment = MyCreationsPageFragment.MyCreationsPageFragment(pages[position].first)
        fragmentMap[position] = WeakReference(fragment)
        return fragment
    }
    
    /**
     * Returns null when the position is null, when no page was created at that position, or when
     * the weakly held fragment has already been garbage-collected.
     */
    fun getItem(integer: Int?): MyCreationsPageFragment? {
        return integer?.let { fragmentMap[it] }?.get()
    }
}
