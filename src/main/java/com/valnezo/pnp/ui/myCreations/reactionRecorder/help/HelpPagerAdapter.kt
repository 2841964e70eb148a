/*
 * Feeds a ViewPager2 five help pages, building each page fragment from its zero-based position,
 * which that page uses as a list index.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder.help

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HelpPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): ReactionRecorderHelpPageFragment =
        ReactionRecorderHelpPageFragment.ReactionRecorderHelpPageFragment(position)

    override fun getItemCount(): Int = 5
}
