/*
 * Shows a paged list of recipients the user can pick from, plus the chosen form language. The
 * parent fragment's view model supplies the language, which is used to build a
 * ChooseRecipientViewModel. Each state it emits goes to render, which replaces the adapter's list.
 * Scrolling near the end calls loadMoreData to fetch the next page.
 */
package com.valnezo.pnp.ui.chooseRecipient

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.databinding.ViewChooseRecipientBinding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.forms.ChooseFormLanguageDialog
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.helpers.EndlessScrollListener
import com.valnezo.pnp.ui.helpers.getLanguageText
import com.valnezo.pnp.ui.helpers.onEachState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * The view is built only from code, so the standard XML view constructors are absent and that lint
 * warning is suppressed.
 */
@SuppressLint("ViewConstructor")
class ChooseRecipientView(
    context: Context,
    fragment: Fragment,
    isGroup: Boolean,
    binder: QuestionViewStateBinder<RecipientId?>,
    availableLanguages: List<LocaleInfoDto>,
    args: CreatePersoViewModel.Args?,
) : ConstraintLayout(context) {

    /**
     * Passing this as the parent attaches the inflated layout directly to this ConstraintLayout.
     */
    private val binding = ViewChooseRecipientBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Assigned only inside the init coroutine by setEndlessScroll, so reading it before then
     * throws.
     */
    lateinit var scrollListener: EndlessScrollListener
    /**
     * The cast throws if the fragment's parent is not a CreatePersoFragment.
     */
    private val parentViewModelDelegate = with(CreatePersoFragment) {
        (fragment.requireParentFragment() as CreatePersoFragment).createPersoViewModel
    }
    internal val parentViewModel get() = parentViewModelDelegate.value

    init {
        // A coroutine is needed because getSelectedLanguage must finish before the child view
        // model can be built with its language code.
        fragment.lifecycleScope.launch {
            val selectedLanguage = parentViewModel.getSelectedLanguage()
            val model = fragment.getViewModel<ChooseRecipientViewModel> {
                parametersOf(isGroup, selectedLanguage.languageCode)
            }
            // A tapped recipient goes to both the parent view model and the binder, keeping the
            // form value in step.
            val adapter = RecipientAdapter { recipientId ->
                parentViewModel.onRecipientChosen(recipientId)
                binder.onValueChanged(recipientId)
            }
            binding.recipientsList.adapter = adapter
            binding.ChosenFormLanguageImg.setImageUrl(selectedLanguage.flagUrl)
            binding.ChosenFormLanguageTxt.text = selectedLanguage.languageCode.getLanguageText(context)
            binding.changeLanguageBtn.setOnClickListener {
                // Without form arguments, the button does nothing.
                if (args != null) {
                    ChooseFormLanguageDialog.navigate(fragment, availableLanguages, selectedLanguage, args)
                }
            }

            model.onEachState(fragment) { state ->
                render(adapter, state)
            }
            setEndlessScroll(binding.recipientsList, model)
        }
    }

    private fun loadMoreData(view: RecyclerView, model: ChooseRecipientViewModel) {
        val newItems = mutableListOf<RecipientListItem>()
        // Appends a LoadingIndicator row to the shown items. If no further page exists, the row is
        // removed at once. Otherwise it stays until the next rendered state replaces the list.
        newItems.addAll((view.adapter as RecipientAdapter).currentList)
        newItems.add(RecipientListItem.LoadingIndicator)
        (view.adapter as RecipientAdapter).submitList(newItems)

        // If the data we can load more is false, we remove the loading indicator
        if (!model.loadMoreData()) {
            (view.adapter as RecipientAdapter).submitList(newItems.dropLast(1))
        }
    }

    private fun setEndlessScroll(recyclerView: RecyclerView, viewModel: ChooseRecipientViewModel) {
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        scrollListener = EndlessScrollListener(layoutManager)
        scrollListener.setOnLoadMoreListener(object : EndlessScrollListener.OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData(recyclerView, viewModel)
            }
        })
        recyclerView.addOnScrollListener(scrollListener)
    }

    internal fun render(adapter: RecipientAdapter, state: ChooseRecipientViewState) {
        // While Loading, only the spinner shows. On Failed, both are hidden. Only Loaded shows the
        // list.
        binding.loadingView.isVisible = state.recipients is Loading
        binding.recipientsList.isGone = state.recipients !is Loaded

        // Replacing the whole list also drops any loading row that loadMoreData added.
        adapter.submitList(state.getItems())
    }
}
