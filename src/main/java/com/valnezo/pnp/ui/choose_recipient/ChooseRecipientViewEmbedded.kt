/*
 * Embeds a recipient picker inside a parent fragment's form. It inflates the layout, gets a
 * ChooseRecipientViewModel (built with isGroup) from the parent fragment, and renders each of its
 * states into a RecipientAdapter. A tapped recipient goes both to the form's CreatePersoViewModel
 * and to the question binder. An EndlessScrollListener on a linear layout calls loadMoreData,
 * which shows a loading row while more data is requested.
 */
package com.valnezo.pnp.ui.choose_recipient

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
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.helpers.EndlessScrollListener
import com.valnezo.pnp.ui.helpers.onEachState
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

class ChooseRecipientViewEmbedded(context:Context, parentFragment: Fragment, isGroup: Boolean, binder: QuestionViewStateBinder<RecipientId>): FrameLayout(context) {
    private val binding = ViewChooseRecipientBinding.inflate(LayoutInflater.from(context),this)
    /**
     * Resolved lazily from the parent fragment, so the picker writes into the same
     * CreatePersoViewModel as the rest of the form.
     */
    private val parentViewModel by parentFragment.stateViewModel<CreatePersoViewModel>()

    /**
     * Assigned in setEndlessScroll during init, so it is set before any other code can read it.
     */
    lateinit var scrollListener: EndlessScrollListener

    init {
        val viewModel = parentFragment.getViewModel<ChooseRecipientViewModel> { parametersOf(isGroup) }
        val adapter = RecipientAdapter {
            parentViewModel.onRecipientChosen(it)
            binder.onValueChanged(it)
        }
        binding.recipientsList.adapter = adapter
        // State collection uses the parent fragment as owner, so renders follow that fragment's
        // lifecycle rather than this view's.
        viewModel.onEachState(parentFragment) {
            render(adapter, it)
        }

        setEndlessScroll(binding.recipientsList, viewModel)
    }

    /**
     * Copies the adapter's current list and appends a LoadingIndicator row, e.g. 10 recipients
     * become 11 rows.
     */
    private fun loadMoreData(view: RecyclerView, model: ChooseRecipientViewModel) {
        val newData = ArrayList<RecipientListItem>()
        newData.addAll((view.adapter as RecipientAdapter).currentList)
        // Add the item of loading indicator
        newData.add(RecipientListItem.LoadingIndicator)
        (view.adapter as RecipientAdapter).submitList(newData)
        // A false result means no load was started, so the indicator is dropped again (11 rows
        // back to 10). Otherwise it stays until the next render replaces the list with
        // state.getItems().
        if (!model.loadMoreData()){
            // remove the item of loading indicator
            val withoutIndicator = newData.dropLast(1)
            (view.adapter as RecipientAdapter).submitList(withoutIndicator)
        }
    }

    private fun setEndlessScroll(recyclerView: RecyclerView, viewModel: ChooseRecipientViewModel) {
        // The same manager is given to the listener, which needs it to follow the scroll position.
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        scrollListener = EndlessScrollListener(linearLayoutManager)
        scrollListener.setOnLoadMoreListener(object : EndlessScrollListener.OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData(recyclerView, viewModel)
            }
        })
        recyclerView.addOnScrollListener(scrollListener)
    }


    private fun render(adapter: RecipientAdapter, state: ChooseRecipientViewState) {
        // Visibility is keyed to the recipients type: Loading shows only the spinner, Loaded only
        // the list, and any other state hides both.
        binding.loadingView.isVisible = state.recipients is Loading
        binding.recipientsList.isVisible = state.recipients is Loaded
        adapter.submitList(state.getItems())
    }
}
