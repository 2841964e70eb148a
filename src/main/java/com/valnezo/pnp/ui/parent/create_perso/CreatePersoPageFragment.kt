/*
 * Shows one page of a multi-page form owned by a parent fragment. Once the parent's view model has
 * loaded the page, each question block is turned into views and appended to the content container,
 * optionally followed by a consent checkbox with clickable links. Then a header for the current
 * item is kept in sync with the model's state. The page index and the two flags are read from the
 * arguments bundle built by PageFragment, so instances must be created through it. The question
 * factory and the image flow both depend on the parent being a CreatePersoFragment.
 */
package com.valnezo.pnp.ui.parent.create_perso

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.QuestionBlock
import com.valnezo.pnp.databinding.ViewConsentsCheckboxBinding
import com.valnezo.pnp.databinding.ViewCreatePersoPageBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.openWebPage
import com.valnezo.pnp.ui.parent.perso.ChooseRecipientView
import com.valnezo.pnp.ui.setImageUrl
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class CreatePersoPageFragment : BaseTrackableFragment(R.layout.view_create_perso_page, true) {
    private val binding by binding(ViewCreatePersoPageBinding::bind)
    /**
     * The factory is built on first use, which happens inside createBlockViews after the view
     * exists, because it needs requireView(); the NONE mode means it is created without
     * synchronization.
     */
    private val questionFactory by lazy(LazyThreadSafetyMode.NONE) {
        QuestionViewFactory(requireView().context, this, chooseImageFlow, savedStateRegistry, showRecipientsLink)
    }
    /**
     * The getter looks the parent up on every access and throws ClassCastException if the parent
     * is not a CreatePersoFragment.
     */
    private val chooseImageFlow: ChooseImageFlow get() = (requireParentFragment() as CreatePersoFragment).chooseImageFlow

    /**
     * create Views from the QuestionBlocks and add them to the Layout
     *
     * the last view of each block gets a bottom padding of 16dp
     *
     * if showConsents is true, we add a consent section
     */
    private fun createBlockViews(blocks: List<QuestionBlock>) {
        blocks.forEach {
            // The views follow the block's question order; last() below throws
            // NoSuchElementException if a block has no questions.
            val views = it.questions.map { questionFactory.createView(it) }
            views.last().apply {
                // Only the bottom padding is replaced: 16dp is converted to pixels for the current
                // density, e.g. a density of 2.0 gives 32 px, and toInt truncates any fraction.
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        requireView().context.resources.displayMetrics
                    ).toInt()
                )
            }

            views.forEach {
                binding.content.addView(it)
            }
        }
        // The consent section is added after every block, so it is always the last child of the
        // container.
        if (showConsents) {
            val inflater = LayoutInflater.from(binding.content.context)
            val consentBinding = ViewConsentsCheckboxBinding.inflate(inflater, binding.content, true)
            consentBinding.consentsLabel.text =
                consentLabelText(binding.content.context, requireContext()::openWebPage)
            // Without LinkMovementMethod, the clickable spans in the label would not react to
            // taps.
            consentBinding.consentsLabel.movementMethod = LinkMovementMethod.getInstance()
        }
    }


    /**
     * This keeps collecting for as long as the state flow runs, which is why onViewCreated calls
     * it last.
     */
    suspend fun maybeShowCurrentPerso(model: CreatePersoViewModel) {
        // This is computed once, before collecting, and depends on createBlockViews having already
        // filled the container: it is true only on page 0 when the first child is a
        // ChooseRecipientView.
        val showChooseRecipient =
            page == 0 && binding.content.run { childCount != 0 && this[0] is ChooseRecipientView }
        model.observeState()
            .collect {
                // States are ignored until both the title and the image are set, so the header
                // keeps its layout defaults until then.
                if (model.persoTitle == null || model.persoImage == null) return@collect

                val shouldHideCurrentPersoDueToDisplayedAsRecipientView = showRecipientsLink &&
                        !it.isLastPage && showChooseRecipient
                val shouldHideCurrentPersoAsItShowedInTheFirstPage =
                    showRecipientsLink && page != 0

                // Example: with showRecipientsLink true, page 0, a non-last page and a
                // ChooseRecipientView first, the header and divider are hidden; in every other
                // case they are filled in and shown.
                if (shouldHideCurrentPersoDueToDisplayedAsRecipientView && !shouldHideCurrentPersoAsItShowedInTheFirstPage) {
                    binding.currentPersoLayout.isVisible = false
                    binding.dividerView.isVisible = false
                } else {
                    with(binding) {
                        // Video items use the square image in the video card, while other types
                        // use a rounded image in the call card.
                        if (model.productType == PersoProductType.VIDEO) {
                            videoPersoImage.setImageUrl(model.persoImage)
                            videoImageCard.isVisible = true
                        } else {
                            callPersoImage.setImageUrl(model.persoImage, round = true)
                            callImageCard.isVisible = true
                        }
                        persoTitle.text = model.persoTitle
                        currentPersoLayout.isVisible = true
                        dividerView.isVisible = true
                    }
                }
            }
    }

    /**
     * Because the CreatePersoPageFragments belongs to the CreatePersoFragment tree, we need to be sure to wait
     * until the CreatePersoViewModel have fetched the data before querying one of its page
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The model is scoped to the parent fragment, so every page shares one instance and its
        // loaded data.
        val viewModel = requireParentFragment().getStateViewModel<CreatePersoViewModel>()
        viewLifecycleOwner.lifecycleScope.launch {
            // This suspends until the parent's model has loaded this page index; the local name
            // shadows the page property.
            val page = viewModel.awaitPage(page)
            createBlockViews(page.blocks)
            maybeShowCurrentPerso(viewModel)
        }
    }

    companion object {
        private const val KEY_PAGE = "KEY_PAGE"
        private const val KEY_SHOW_CONSENTS = "KEY_SHOW_CONSENTS"
        private const val KEY_SHOW_RECIPIENTS_LINK = "KEY_SHOW_RECIPIENTS_LINK"

        /**
         * These read the arguments bundle on each access; requireArguments throws if no bundle was
         * set, and missing keys read as 0 or false.
         */
        private val CreatePersoPageFragment.page get() = requireArguments().getInt(KEY_PAGE)
        private val CreatePersoPageFragment.showConsents get() = requireArguments().getBoolean(KEY_SHOW_CONSENTS)
        private val CreatePersoPageFragment.showRecipientsLink: Boolean get() = requireArguments().getBoolean(KEY_SHOW_RECIPIENTS_LINK)

        /**
         * This is the only shown place that sets the arguments that page, showConsents and
         * showRecipientsLink read.
         */
        fun PageFragment(page: Int, showConsents: Boolean, showRecipientLink: Boolean) = CreatePersoPageFragment().apply {
            arguments = bundleOf(
                KEY_PAGE to page,
                KEY_SHOW_CONSENTS to showConsents,
                KEY_SHOW_RECIPIENTS_LINK to showRecipientLink,
            )
        }
    }
}
