/*
 * Renders one help page. After the view is created, it loads the asset URLs in a coroutine, builds
 * all five page descriptions and shows the one whose index is stored in its arguments. Pages two
 * to five get a bold counter prefix. The last page adds an extra text and an underlined line whose
 * click opens the help center.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder.help

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannedString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.databinding.FragmentReactionRecorderHelpPageBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.showHelpCenter
import com.valnezo.pnp.ui.store.itemList.setTextOrHide
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class ReactionRecorderHelpPageFragment : Fragment(R.layout.fragment_reaction_recorder_help_page) {

    companion object {
        /**
         * Stores the zero-based page index in the arguments, so the index survives when the
         * fragment is recreated from them.
         */
        fun ReactionRecorderHelpPageFragment(page: Int) = ReactionRecorderHelpPageFragment().apply {
            arguments = bundleOf(
                PAGE to page
            )
        }

        /**
         * Returns 0 when PAGE is missing, because getInt falls back to 0 for absent keys.
         */
        fun ReactionRecorderHelpPageFragment.getPageNumber() = requireArguments().getInt(PAGE)
        private const val PAGE = "Page"
    }

    private val binding by binding(FragmentReactionRecorderHelpPageBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the view lifecycle, so the coroutine is cancelled when the view is destroyed
        // and binding is not touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            val page = page(
                urls = get<CachingGetAssetUrls>()()
            )

            binding.headline.setText(page.headline)
            binding.picture.setImageUrl(page.imageUrl)
            binding.primaryText.setText(page.secondary)
            // Only the last page sets a tertiary text; every other page passes null here.
            binding.secondaryText.setTextOrHide(page.tertiary)
            binding.secondaryText.setOnClickListener {
                showHelpCenter()
            }
        }
    }


    data class Page(
        val headline: CharSequence,
        val imageUrl: ImageUrl?,
        val secondary: String = "",
        val tertiary: CharSequence? = null
    )

    /**
     * Prefixes the label with a counter that is entirely bold: the counter label, a space, the
     * number over 4 (for example 2/4) and a trailing space, followed by the label in normal
     * weight. The total of 4 is fixed.
     */
    private fun headlineWithCounter(number: Int, labelRes: Int): SpannedString {
        return buildSpannedString {
            val span = StyleSpan(Typeface.BOLD)
            val counterText = "${getString(R.string.reaction_recorder_2_label)} ${number}/4 "
            append(counterText)
            // The exclusive end keeps the label appended next from taking the bold style.
            setSpan(
                span,
                0,
                counterText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(getString(labelRes))
        }
    }

    /**
     * Joins two strings with a space and underlines only the second one.
     */
    private fun lastPageSecondaryText(): SpannedString {
        return buildSpannedString {
            append(getString(R.string.reaction_recorder_12_label))
            append(" ")
            val underlineSpan = UnderlineSpan()
            val secondaryText = getString(R.string.reaction_recorder_13_label)
            append(
                secondaryText,
                underlineSpan,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Builds every page on each call, including all five asset lookups, and returns the one at the
     * stored index. The list size must match the pager's item count of 5, and an index outside 0
     * to 4 throws IndexOutOfBoundsException.
     */
    private fun page(urls: AssetUrls): Page {

        val pages = listOf(
            // Page1
            Page(
                headline = getString(R.string.reaction_recorder_1_label),
                imageUrl = urls["reaction_recorder_tip_1"]
            ),
            // Page2
            Page(
                headline = headlineWithCounter(1, R.string.reaction_recorder_4_label),
                imageUrl = urls["reaction_recorder_tip_2"]
            ),
            // Page3
            Page(
                headline = headlineWithCounter(2, R.string.reaction_recorder_6_label),
                imageUrl = urls["reaction_recorder_tip_3"]
            ),
            // Page4
            Page(
                headline = headlineWithCounter(3, R.string.reaction_recorder_8_label),
                imageUrl = urls["reaction_recorder_tip_4"]
            ),
            // Page5
            Page(
                headline = headlineWithCounter(4, R.string.reaction_recorder_10_label),
                imageUrl = urls["reaction_recorder_tip_5"],
                secondary = getString(R.string.reaction_recorder_11_label),
                tertiary = lastPageSecondaryText()
            )
        )
        return pages[getPageNumber()]
    }
}
