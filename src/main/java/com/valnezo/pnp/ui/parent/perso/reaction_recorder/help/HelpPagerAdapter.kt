/*
 * Supplies the help pager with five page fragments, each created for its position so it can look
 * up its own content.
 */
package com.valnezo.pnp.ui.parent.perso.reaction_recorder.help

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HelpPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment){
    /**
     * Must equal the number of pages the page fragment builds, since it indexes its page list by
     * position.
     */
    override fun getItemCount() = 5

    override fun createFragment(position: Int): ReactionRecorderHelpPageFragment {
        return ReactionRecorderHelpPageFragment.ReactionRecorderHelpPageFragment(position)
    }
}
