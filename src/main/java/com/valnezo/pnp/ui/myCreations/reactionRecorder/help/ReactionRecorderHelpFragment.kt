/*
 * Shows the reaction recorder help screen: a swipeable pager of help pages with dot indicators and
 * a close button that navigates back. The preparing screen opens it through navigate and passes
 * its own forced orientation in the argument bundle. The fragment reads that value back to report
 * the orientation it requires.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder.help

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentReactionRecorderHelpBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.myCreations.reactionRecorder.ReactionRecorderPreparingFragment
import com.valnezo.pnp.ui.myCreations.reactionRecorder.ReactionRecorderPreparingFragment.Companion.getArgs
import com.valnezo.pnp.ui.orientation.ForcedScreenOrientation
import com.valnezo.pnp.ui.orientation.HasForcedOrientation
import java.io.Serializable

class ReactionRecorderHelpFragment : Fragment(R.layout.fragment_reaction_recorder_help), HasForcedOrientation {

    companion object {

        /**
         * Copies the preparing screen's orientation into the arguments so this screen keeps the
         * same forced orientation.
         */
        fun navigate(source: ReactionRecorderPreparingFragment) {
            val args = bundleOf(
                ORIENTATION to source.getArgs().orientation
            )
            source.findNavController().navigateSafe(
                resId = R.id.reactionRecorderHelp,
                args = args
            )
        }

        fun ReactionRecorderHelpFragment.getArgOrientation(): ForcedScreenOrientation {
            val bundle = requireArguments()
            // The typed getter is only available from API 33
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(ORIENTATION, ForcedScreenOrientation::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(ORIENTATION) as? ForcedScreenOrientation
            }
            // Both branches yield null when the key is absent or holds another type, so the !!
            // throws if the fragment was opened without an orientation argument.
            return serializable!! as ForcedScreenOrientation
        }

        private const val ORIENTATION = "Orientation"
    }

    /**
     * Read from the arguments on each access; requireArguments throws if the fragment has no
     * arguments at all.
     */
    override val orientation get() = getArgOrientation()


    private val binding by binding(FragmentReactionRecorderHelpBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.pager.adapter = HelpPagerAdapter(this)
        binding.dots.setViewPager2(binding.pager)
        binding.close.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
