/*
 * Maps pager positions to new tab fragments: 0 is the dance store and 1 is the user's videos. The
 * page count comes from the caller.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_store.DanceStoreFragment
import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.my_videos.MyVideosFragment

class DanceTabAdapter(fragment: Fragment, private val itemsSize: Int) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> DanceStoreFragment()
            1 -> MyVideosFragment()
            else -> throw IllegalStateException("Unknown store call tab position: $position")
        }
    }

    override fun getItemCount(): Int {
        return itemsSize
    }
}
