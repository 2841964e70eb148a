/*
 * Embeds a recipient picker in a form question as a FrameLayout. On construction, a coroutine on
 * the fragment's lifecycle scope reads the selected language from the parent CreatePersoViewModel.
 * It then obtains a ChooseRecipientViewModel for the group flag and language code, and wires an
 * adapter whose clicks report the chosen id. Each state the child model emits then re-renders the
 * list. Scrolling near the end asks the child model for more rows and shows a loading row while it
 * waits.
 */
package com.valnezo.pnp.ui.forms.embedded

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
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
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewModel
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewState
import com.valnezo.pnp.ui.chooseRecipient.RecipientAdapter
import com.valnezo.pnp.ui.chooseRecipient.RecipientListItem
import com.valnezo.pnp.ui.chooseRecipient.getItems
import com.valnezo.pnp.ui.forms.ChooseFormLanguageDialog
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.helpers.EndlessScrollListener
import com.valnezo.pnp.ui.helpers.getLanguageText
import com.valnezo.pnp.ui.helpers.onEachState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

class ChooseRecipientViewEmbedded(
    context: Context,
    fragment: Fragment,
    isGroup: Boolean,
    binder: QuestionViewStateBinder<RecipientId?>,
    availableLanguages: List<LocaleInfoDto>,
    args: CreatePersoViewModel.Args?,
) : FrameLayout(context) {

    private val binding = ViewChooseRecipientBinding.inflate(LayoutInflater.from(context), this)
    private val parentViewModel: CreatePersoViewModel by fragment.stateViewModel()

    /**
     * Assigned only when the init coroutine reaches setEndlessScroll, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scrollListener: EndlessScrollListener

    init {
        fragment.lifecycleScope.launch {
            val selectedLanguage: LocaleInfoDto = parentViewModel.getSelectedLanguage()
            // The child model is requested only after the language is read, because its language
            // code is one of the model's parameters.
            val model: ChooseRecipientViewModel = fragment.getViewModel() {
                parametersOf(isGroup, selectedLanguage.languageCode)
            }

            val adapter: RecipientAdapter =
                RecipientAdapter { recipientId: RecipientId? ->
                    /* On item click */
                    parentViewModel.onRecipientChosen(
                        recipientId
                    )
                    // The parent model is told first, then the binder, so both hold the same id
                    // after each click, including null.
                    binder.onValueChanged(recipientId)
                }
            binding.recipientsList.setAdapter(adapter)

            binding.apply {
                ChosenFormLanguageImg.setImageUrl(selectedLanguage.flagUrl)
                ChosenFormLanguageTxt.text = selectedLanguage.languageCode.getLanguageText(context)
                changeLanguageBtn.setOnClickListener {
                    fragment.lifecycleScope.launch {
                        // The language is read again at click time instead of reusing
                        // selectedLanguage, because it may have changed since the view was built.
                        val currentLanguage: LocaleInfoDto = parentViewModel.getSelectedLanguage()
                        // args is force-unwrapped here, so a null args throws only when the button
                        // is tapped, not at construction.
                        ChooseFormLanguageDialog.navigate(
                            fragment,
                            availableLanguages,
                            currentLanguage,
                            args!!,
                            true
                        )
                    }
                }
            }

            model.onEachState(fragment) { state: ChooseRecipientViewState ->
                render(adapter, state)
            }
            // This also installs the layout manager, so the RecyclerView has none until this
            // coroutine gets this far.
            binding.recipientsList.setEndlessScroll(model)
        }
    }

    private fun RecyclerView.setEndlessScroll(viewModel: ChooseRecipientViewModel) {
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this@ChooseRecipientViewEmbedded.context)
        setLayoutManager(layoutManager)
        scrollListener = EndlessScrollListener(layoutManager)
        scrollListener.setOnLoadMoreListener(object : EndlessScrollListener.OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData(this@setEndlessScroll, viewModel)
            }
        })
        addOnScrollListener(scrollListener)
    }

    /**
     * If the list holds 20 items, 21 are submitted with the loader last. If the model reports
     * nothing to load, the loader is dropped and the 20 are submitted again. Otherwise the loader
     * stays until the next rendered state replaces the list.
     */
    private fun loadMoreData(view: RecyclerView, model: ChooseRecipientViewModel) {
        // Show loader
        val recipients: MutableList<RecipientListItem> = java.util.ArrayList<RecipientListItem>()
        recipients.addAll((view.adapter as RecipientAdapter).currentList)
        recipients.add(RecipientListItem.LoadingIndicator)
        // Submit a copy so that removing the loader below yields a new list for the adapter
        (view.adapter as RecipientAdapter).submitList(recipients.toList())
        if (!model.loadMoreData()) {
            recipients.removeLast()
            (view.adapter as RecipientAdapter).submitList(recipients)
        }
    }

    private fun render(
        adapter: RecipientAdapter,
        state: ChooseRecipientViewState
    ) {
        // If recipients is neither Loading nor Loaded, both the loader and the list are hidden.
        binding.loadingView.isVisible = state.recipients is Loading
        binding.recipientsList.isVisible = state.recipients is Loaded
        // Items are submitted even while the list is hidden, so the list is already filled once it
        // becomes visible.
        adapter.submitList(state.getItems())
    }

}
