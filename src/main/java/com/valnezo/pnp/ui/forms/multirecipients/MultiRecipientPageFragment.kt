/*
 * Renders the questions of one form page inside a parent MultiRecipientMainFragment, which it
 * casts to directly, so it must be hosted by that fragment. It shares the parent-scoped
 * MultiRecipientViewModel and watches its state. When a page DTO first arrives while the content
 * container is empty, the lazily built question factory turns each block's questions into views.
 * The last view of each block gets bottom padding, and every view is added with a bottom margin
 * chosen by its type.
 */
package com.valnezo.pnp.ui.forms.multirecipients

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import com.valnezo.pnp.R
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.databinding.FragmentMultiRecipientPageBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.forms.ChooseImageFlow
import com.valnezo.pnp.ui.forms.view.DateQuestionView
import com.valnezo.pnp.ui.helpers.onEachState
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class MultiRecipientPageFragment: BaseTrackableFragment(R.layout.fragment_multi_recipient_page) {

    companion object {
        private const val KEY_HAS_RECIPIENTS_DATA = "has_recipient_data"
        private const val KEY_PAGE_INDEX = "page_index"

        /**
         * Null when the fragment has no arguments bundle; if the bundle exists but lacks the key,
         * getBoolean yields false.
         */
        val MultiRecipientPageFragment.hasRecipientData: Boolean?
            get() = arguments?.getBoolean(KEY_HAS_RECIPIENTS_DATA)

        /**
         * Falls back to 0 when there is no arguments bundle or the key is absent.
         */
        val MultiRecipientPageFragment.pageIndex: Int
            get() = arguments?.getInt(KEY_PAGE_INDEX) ?: 0

        /**
         * Puts both values in the arguments bundle rather than in fields, so the framework
         * restores them when it recreates the fragment.
         */
        fun MultiPageFragment(
            pageIndex: Int,
            hasRecipientData: Boolean,
        ) = MultiRecipientPageFragment().apply {
            arguments = bundleOf(
                KEY_HAS_RECIPIENTS_DATA to hasRecipientData,
                KEY_PAGE_INDEX to pageIndex,
            )
        }
    }

    private val binding by binding(FragmentMultiRecipientPageBinding::bind)

    /**
     * First touched inside the state callback in onViewCreated, where requireView succeeds. It
     * throws if the parent is not a MultiRecipientMainFragment or getPageDto returns null. It is
     * built once per fragment instance.
     */
    private val questionFactory by lazy(LazyThreadSafetyMode.NONE) {
        val context = requireView().context
        val chooseImageFlow = getChooseImageFlow()
        val registry = savedStateRegistry
        val parent = parentFragment as MultiRecipientMainFragment
        val pageDto = with(MultiRecipientMainFragment) { parent.getPageDto() }!!

        MultiQuestionViewFactory(
            context = context,
            fragment = this,
            chooseImageFlow = chooseImageFlow,
            savedStateRegistry = registry,
            showRecipientsLink = false,
            showPhoneNumberMessage = false,
            repeatPageDto = pageDto
        )
    }

    override val analyticScreenName: String
        get() = "Multi_recipient_page"

    private fun getChooseImageFlow(): ChooseImageFlow {
        return (requireParentFragment() as MultiRecipientMainFragment).chooseImageFlow
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent fragment, so every page fragment and the parent observe the same
        // state store.
        val viewModel = requireParentFragment().getStateViewModel<MultiRecipientViewModel>()
        viewModel.onEachState(this){ state ->
            val assetUrls = getKoin().get<CachingGetAssetUrls>()()

            state.statePageDto?.let { page ->
                // Questions are only added once, when the container is still empty
                if (binding.content.childCount == 0) {
                    page.blocks.forEach { questionBlock ->
                        questionBlock.questions.map { question ->
                            questionFactory.createView(question, assetUrls)
                        }.also { views ->
                            views.last().apply {
                                // Converts 16dp to pixels using the screen density; at density 2.0
                                // this gives 32px.
                                val padding = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    16f,
                                    requireView().context.resources.displayMetrics
                                ).toInt()
                                updatePadding(bottom = padding)
                            }
                            views.forEach { view ->
                                binding.content.addView(
                                    view,
                                    ViewGroup.MarginLayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ).also {
                                        // Date questions get no gap below them, and all other
                                        // questions get 28dp. At density 3.0 that is 84px,
                                        // truncated by toInt.
                                        val sizeInDp = if (view is DateQuestionView) {
                                            0f
                                        } else {
                                            28f
                                        }

                                        val size = TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP,
                                            sizeInDp,
                                            requireView().context.resources.displayMetrics
                                        )
                                        it.setMargins(0, 0, 0, size.toInt())
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
