/*
 * Builds one page fragment per entry of pages, using only the entry's StoreProductType. Each
 * fragment it creates is kept weakly under its position, so getItem can hand it back later without
 * keeping it alive.
 */
package com.valnezo.pnp.ui.myCreations

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.myCreations.MyCreationsPageFragment.Companion.MyCreationsPageFragment
import java.lang.ref.WeakReference

class MyCreationsFragmentStateAdapter(
    fragment: Fragment,
    val pages: List<Pair<StoreProductType, Int>>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): MyCreationsPageFragment {
        val type = pages[position].first
        return MyCreationsPageFragment(type).also {
            // Overwrites any earlier entry for the same position when the pager recreates that
            // page.
            fragmentMap[position] = WeakReference(it)
        }
    }

    private val fragmentMap: MutableMap<Int, WeakReference<MyCreationsPageFragment>> =
        mutableMapOf()
    /**
     * Returns null when position is null, when no fragment was ever made for it, or when that
     * fragment has been collected.
     */
    fun getItem(position: Int?): MyCreationsPageFragment? = position?.let { fragmentMap[it]?.get() }
}
