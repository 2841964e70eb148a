/*
 * Hosts the recipient picker list and wires two view models to it. The parent fragment's state
 * view model receives every tick or untick, while this screen's own view model supplies the
 * recipients and loads further pages. The cap on selections comes from the arguments set by
 * chooseMultiRecipientFragment. Each rendered state toggles the loading view and the list and
 * submits the items, and scrolling towards the end of the list calls loadMoreData.
 */
package com.valnezo.pnp.ui.forms.multirecipients

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.R
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.databinding.FragmentChooseMultiRecipientBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.helpers.EndlessScrollListener
import com.valnezo.pnp.ui.helpers.onEachState
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChooseMultiRecipientFragment : BaseTrackableFragment(R.layout.fragment_choose_multi_recipient) {

    private val binding by binding(FragmentChooseMultiRecipientBinding::bind)
    private lateinit var scrollListener: EndlessScrollListener

    override val analyticScreenName: String get() = "choose_multi_recipient"

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Scoped to the parent fragment, so selections are recorded where the parent can read
        // them.
        val stateViewModel = requireParentFragment().getStateViewModel<MultiRecipientViewModel>()
        val viewModel = getViewModel<ChooseMultiRecipientViewModel>()

        val adapter = ChooseMultiRecipientAdapter(
            { recipientId, checked -> stateViewModel.onRecipientChosen(recipientId, checked) },
            getNumberRecipient()
        )
        binding.chooseMultiList.adapter = adapter

        //render
        viewModel.onEachState(this) { render(adapter, it) }
        setEndlessScroll(binding.chooseMultiList, viewModel)
    }

    private fun render(adapter: ChooseMultiRecipientAdapter, state: ChooseMultiRecipientViewState) {
        // Items are submitted whatever the load state, and only visibility depends on it; both
        // views are hidden for any state other than Loading or Loaded.
        binding.loadingView.isVisible = state.recipients is Loading
        binding.chooseMultiList.isVisible = state.recipients is Loaded
        adapter.submitList(state.items)
    }

    private fun loadMoreData(view: RecyclerView, model: ChooseMultiRecipientViewModel) {
        // Copies the current items into a new list, so the adapter receives a list instance
        // distinct from its currentList.
        val list = arrayListOf<MultiRecipientListItem>()
        list.addAll((view.adapter as ChooseMultiRecipientAdapter).currentList)

        (view.adapter as ChooseMultiRecipientAdapter).submitList(list)
        if (!model.loadMoreData()) {
            (view.adapter as ChooseMultiRecipientAdapter).submitList(list)
        }
    }

    private fun setEndlessScroll(view: RecyclerView, model: ChooseMultiRecipientViewModel) {
        // The layout manager is created here because EndlessScrollListener is constructed with a
        // reference to it.
        val layoutManager = LinearLayoutManager(context)
        view.layoutManager = layoutManager
        scrollListener = EndlessScrollListener(layoutManager)
        scrollListener.setOnLoadMoreListener(object : EndlessScrollListener.OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData(view, model)
            }
        })

        view.addOnScrollListener(scrollListener)
    }


    companion object {

        private const val KEY_NUMBER_RECIPIENT = "has_recipient_data"

        /**
         * Falls back to 1 only when the fragment has no arguments; if arguments exist without this
         * key, Bundle.getInt returns 0.
         */
        fun ChooseMultiRecipientFragment.getNumberRecipient(): Int = arguments?.getInt(KEY_NUMBER_RECIPIENT) ?: 1


        fun chooseMultiRecipientFragment(numberRecipient: Int) : ChooseMultiRecipientFragment{
            val fragment = ChooseMultiRecipientFragment()
            fragment.arguments = bundleOf(KEY_NUMBER_RECIPIENT to numberRecipient)
            return fragment
        }
    }
}
