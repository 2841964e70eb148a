/*
 * Renders one page of the reaction recorder help. The companion factory stores a page index in the
 * arguments, and getPage builds five localized pages and picks one by that index. onViewCreated
 * then writes the chosen headline, picture and texts into the bound views. The first page has a
 * plain headline, and the others get a bold step counter. Only the last page adds body text and an
 * underlined line that opens the help center.
 */
package com.valnezo.pnp.ui.parent.perso.reaction_recorder.help

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannedString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentReactionRecorderHelpPageBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.parent.store.item_list.setTextOrHide
import com.valnezo.pnp.ui.showHelpCenter

class ReactionRecorderHelpPageFragment :
    BaseTrackableFragment(R.layout.fragment_reaction_recorder_help_page) {

    private val binding by binding(FragmentReactionRecorderHelpPageBinding::bind)

    /**
     * Builds all five pages on each call, even though only one is used; getString needs an
     * attached fragment, so call this no earlier than onViewCreated.
     */
    private fun getPage(): Page {
        val pages = listOf(
            Page(
                getString(R.string.reaction_recorder_1_label),
                R.drawable.ic_rr_help_0,
            ),
            Page(
                headlineWithCounter(1, R.string.reaction_recorder_4_label),
                R.drawable.ic_rr_help_1,
            ),
            Page(
                headlineWithCounter(2, R.string.reaction_recorder_6_label),
                R.drawable.ic_rr_help_2
            ),
            Page(
                headlineWithCounter(3, R.string.reaction_recorder_8_label),
                R.drawable.ic_rr_help_3
            ),
            Page(
                headlineWithCounter(4, R.string.reaction_recorder_10_label),
                R.drawable.ic_rr_help_4,
                getString(R.string.reaction_recorder_11_label),
                lastPageSecondaryText()
            )
        )
        // An index outside 0..4 throws IndexOutOfBoundsException.
        return pages[getPageNumber(this)]
    }

    /**
     * Only the last page overrides the defaults; every other page leaves secondary empty and
     * tertiary null.
     */
    data class Page(
        val headline: CharSequence,
        @DrawableRes val picture: Int,
        val secondary: String ="",
        val tertiary: CharSequence? = null,
    )

    // Bold "<step> n/4 " prefix followed by the page label.
    private fun headlineWithCounter(counter: Int, @StringRes label: Int): SpannedString =
        buildSpannedString {
            inSpans(StyleSpan(Typeface.BOLD)) {
                // For example, counter 3 yields the step label followed by " 3/4 ", all bold, and
                // the trailing space separates it from the plain label.
                append("${getString(R.string.reaction_recorder_2_label)} $counter/4 ")
            }
            append(getString(label))
        }

    private fun lastPageSecondaryText(): SpannedString = buildSpannedString {
        append(getString(R.string.reaction_recorder_12_label))
        append(" ")
        inSpans(UnderlineSpan()) {
            append(getString(R.string.reaction_recorder_13_label))
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val page = getPage()
        binding.headline.text = page.headline
        binding.picture.setImageResource(page.picture)
        binding.primaryText.text = page.secondary
        binding.secondaryText.setTextOrHide(page.tertiary)
        // The listener is attached on every page, including pages whose tertiary text is null.
        binding.secondaryText.setOnClickListener {
            showHelpCenter()
        }
    }

    companion object {
        private const val PAGE_NUMBER = "Page"

        /**
         * Passes the index through arguments rather than a constructor parameter, because the
         * system restores arguments when it recreates the fragment.
         */
        fun ReactionRecorderHelpPageFragment(page: Int): ReactionRecorderHelpPageFragment =
            ReactionRecorderHelpPageFragment().apply {
                arguments = bundleOf(PAGE_NUMBER to page)
            }

        /**
         * getInt returns 0 when the key is absent, which selects the first page; missing arguments
         * throw instead.
         */
        fun getPageNumber(fragment: ReactionRecorderHelpPageFragment) =
            fragment.requireArguments().getInt(PAGE_NUMBER)

    }
}
