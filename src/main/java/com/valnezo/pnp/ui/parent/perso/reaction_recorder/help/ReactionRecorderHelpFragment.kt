/*
 * Shows the reaction recorder help as a swipeable pager with dot indicators and a close button
 * that navigates back. The preparing screen opens it through navigate, which copies the preparing
 * screen's orientation argument into this screen's bundle. The orientation property reads that
 * value back under the same key, so the help screen keeps the orientation forced on the preparing
 * screen.
 */
package com.valnezo.pnp.ui.parent.perso.reaction_recorder.help

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentReactionRecorderHelpBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.ForcedScreenOrientation
import com.valnezo.pnp.ui.HasForcedOrientation
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.getSerialized
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.parent.perso.reaction_recorder.ReactionRecorderPreparingFragment

class ReactionRecorderHelpFragment :
    BaseTrackableFragment(R.layout.fragment_reaction_recorder_help), HasForcedOrientation {

    private val binding by binding(FragmentReactionRecorderHelpBinding::bind)

    /**
     * Read on each access; requireArguments throws if the fragment was created without the bundle
     * that navigate builds.
     */
    override val orientation get() = getArgOrientation(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.pager.adapter = HelpPagerAdapter(this)
        binding.dots.setViewPager2(binding.pager)
        binding.close.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    companion object {
        /**
         * navigate writes and getArgOrientation reads this key, so both must keep using the same
         * string.
         */
        private const val ORIENTATION = "Orientation"
        fun getArgOrientation(fragment: ReactionRecorderHelpFragment) =
            fragment.requireArguments().getSerialized<ForcedScreenOrientation>(
                ORIENTATION
            )

        fun navigate(source: ReactionRecorderPreparingFragment) {
            val navController = source.findNavController()
            val orientation = ReactionRecorderPreparingFragment.getArgs(source).orientation

            navController.navigateSafe(
                R.id.reactionRecorderHelp,
                bundleOf(ORIENTATION to orientation)
            )
        }
    }
}
