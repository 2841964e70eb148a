/*
 * Creates the dance game pager pages, with the store at position 0 and my videos at position 1.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore.DanceStoreFragment
import com.valnezo.pnp.ui.kidsCorner.dancingGame.myVideos.MyVideosFragment

class DanceTabAdapter(
    fragment: Fragment,
    val itemsSize: Int
) : FragmentStateAdapter(fragment) {
    /**
     * Any itemsSize above 2 makes this throw for the positions past 1.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> DanceStoreFragment()
            1 -> MyVideosFragment()
            else -> throw IllegalStateException("Unknown store call tab position: $position")
        }
    }

    override fun getItemCount(): Int = itemsSize
}
