/*
 * A FrameLayout that shows a paged list of recipients for one question and reports the one the
 * user picks. It gets its own ChooseRecipientViewModel from the fragment and the
 * CreatePersoViewModel of the parent CreatePersoFragment, then renders every state the view model
 * emits into the adapter. Scrolling near the end calls loadMoreData, which appends a loading row
 * and asks for the next page. The new page arrives later through the same state stream.
 */
package com.valnezo.pnp.ui.parent.perso

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.databinding.ViewChooseRecipientBinding
import com.valnezo.pnp.ui.onEachState
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFragment
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoViewModel
import com.valnezo.pnp.ui.parent.create_perso.QuestionViewStateBinder
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ChooseRecipientView(
    context: Context,
    fragment: Fragment,
    isGroup: Boolean,
    binder: QuestionViewStateBinder<RecipientId>
) : FrameLayout(context) {

    private val binding = ViewChooseRecipientBinding.inflate(LayoutInflater.from(context), this)

    private val viewModel = fragment.getViewModel<ChooseRecipientViewModel> { parametersOf(isGroup) }
    /**
     * The cast needs the fragment to be a child of a CreatePersoFragment, or construction throws.
     */
    private val parentViewModel: CreatePersoViewModel by CreatePersoFragment.getCreatePersoViewModel(
        fragment.requireParentFragment() as CreatePersoFragment
    )

    /**
     * A tap first tells the parent view model and then the binder about the chosen id.
     */
    private val recipientAdapter = RecipientAdapter { id ->
        parentViewModel.onRecipientChosen(id)
        binder.onValueChanged(id)
    }

    private fun setEndlessScroll(recycler: RecyclerView, viewModel: ChooseRecipientViewModel) {
        val scrollManager =
            LinearLayoutManager(context).also { recycler.layoutManager = it }
        // This is the only place scrollListener is assigned, and it runs from init.
        scrollListener = EndlessScrollListener(scrollManager).apply {
            setOnLoadMoreListener(object : EndlessScrollListener.OnLoadMoreListener {
                override fun onLoadMore() {
                    loadMoreData(recycler, viewModel)
                }
            })
        }
        recycler.addOnScrollListener(scrollListener)
    }

    // Shows a loading indicator at the end of the list and removes it again
    // when no further page can be requested.
    private fun loadMoreData(recycler: RecyclerView, viewModel: ChooseRecipientViewModel) {
        val items = mutableListOf<RecipientListItem>()
        // A new list is built rather than changing currentList, so the adapter sees a different
        // list and updates.
        items.addAll((recycler.adapter as RecipientAdapter).currentList)
        items.add(RecipientListItem.LoadingIndicator)
        (recycler.adapter as RecipientAdapter).submitList(items.toList())

        // When no page is left, the loading row is removed at once. Otherwise it stays until
        // render submits state.items, which never holds a loading row.
        if (!viewModel.loadMoreData()) {
            (recycler.adapter as RecipientAdapter).submitList(items.dropLast(1))
        }
    }

    /**
     * This is declared after loadMoreData, but it is still set before construction ends because
     * init runs setEndlessScroll.
     */
    lateinit var scrollListener: EndlessScrollListener

    init {
        with(binding) {
            recipientsList.adapter = recipientAdapter
        }

        viewModel.onEachState(fragment) {
            render(recipientAdapter, it)
        }
        // The layout manager and scroll listener are attached only after the adapter is set.
        setEndlessScroll(binding.recipientsList, viewModel)
    }

    private fun render(adapter: RecipientAdapter, state: ChooseRecipientViewState) {

        // A Failed state hides both the spinner and the list.
        binding.loadingView.isVisible = state.recipients is Loading
        binding.recipientsList.isVisible = state.recipients is Loaded
        adapter.submitList(state.items)

    }
}
