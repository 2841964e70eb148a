/*
 * Shows the user's recipients as a paged list with swipe-to-delete, certificate download and
 * navigation to a recipient form. When the view is created, the adapter first shows one progress
 * row. The fragment then collects lists from RecipientsViewModel, and each emission replaces the
 * adapter contents and ends the scroll listener's loading state. Scrolling near the end calls
 * loadMoreData, which appends a progress row. The add button and a recipient deep link both ask
 * the view model for a form id. The resulting recipientFormId event opens CreatePersoFragment.
 */
package com.valnezo.pnp.ui.menu.recipients

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.databinding.FragmentRecipientsListBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.helpers.AndroidString
import com.valnezo.pnp.ui.helpers.EndlessScrollListener
import com.valnezo.pnp.ui.helpers.SwipeHelper
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.showDialog
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.permissionFlow.PermissionsFlow
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecipientsFragment : BaseTrackableFragment(R.layout.fragment_recipients_list) {

    private val binding by binding(FragmentRecipientsListBinding::bind)
    private val viewModel by viewModel<RecipientsViewModel>()
    private val mainModel by sharedViewModel<MainActivityViewModel>()
    /**
     * Both fields are set in setEndlessScroll. The collector in onViewCreated calls
     * scrollListener, but it only starts once the view reaches STARTED, after setupRecipientsList
     * has already run.
     */
    lateinit var scrollListener: EndlessScrollListener
    lateinit var mLayoutManager: RecyclerView.LayoutManager

    /**
     * The certificate URL is stored on the view model before the permission check, so
     * downloadCertificate can read it once access is granted.
     */
    private val adapter = RecipientsAdapter(
            onClick = { recipient: RecipientItem -> CreatePersoFragment.navigate(this, recipient.formId, recipient.id) },
            onCertificateClick = { certificateUrl ->
                viewModel.certificateUrl = certificateUrl
                storagePermissionsFlow.checkPermissions()
            },
            onBirthdayToggle = { recipientId: RecipientId, allowed: Boolean -> viewModel.onToggleBirthdayVideoAllowed(recipientId, allowed) }
    )


    override val analyticScreenName: String get() = getString(R.string.my_recipients_screen)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // This lone progress row stays visible until the first list arrives from
            // observeRecipients.
            adapter.submitList(
                    listOf(RecipientItem(isProgressValue = true))
            )
            viewModel.observeRecipients().collect { list ->
                adapter.submitList(list)
                scrollListener.setLoaded()
                binding.noRecipientsInfo.isVisible = list.isEmpty()
                binding.progressBar.isVisible = false
                viewModel.observePagination()
            }
        }

        viewModel.onRecipientRemoved.onEachEvent(this) {
            mainModel.onRecipientRemove()
        }

        viewModel.errorEvent.onEachEvent(this) {
            showError(it)
        }

        binding.toolbar.setup(this,)
        setupRecipientsList()
        binding.addNewRecipient.setOnClickListener { viewModel.postRecipientFormId() }

        viewModel.recipientFormId.onEachEvent(this) { formId ->
            CreatePersoFragment.navigate(this, formId, deepLinkRecipientId)
            // Resetting the deep-link id means a later tap on the add button opens the form
            // without a recipient id. Clearing the event keeps it from firing again when the
            // observer is re-attached.
            deepLinkRecipientId = null
            viewModel.recipientFormId.clear()
        }

        handleDeepLink()
    }

    /**
     * Builds a new list rather than changing adapter.currentList in place, so submitList gets a
     * different instance to diff. For example, 20 loaded items become 21 with the placeholder, or
     * stay 20 when loadMoreData returns false.
     */
    private fun loadMoreData() {
        val items = mutableListOf<RecipientItem>()
        items.addAll(adapter.currentList)
        // Loading placeholder, dropped again when there is nothing more to load
        items.add(RecipientItem(isProgressValue = true))

        if(!viewModel.loadMoreData())
            items.removeLast()
        adapter.submitList(items)
    }


    /**
     * These fields live on the fragment instance, so they outlast view recreation. handleDeepLink
     * runs on every onViewCreated, but the flag lets the activity intent's link be acted on only
     * once.
     */
    private var deepLinkArgsConsumed = false
    private var deepLinkRecipientId: RecipientId? = null
    private fun handleDeepLink() {
        if (deepLinkArgsConsumed) return
        val intent = requireActivity().intent
        // Only the intent's last path segment is checked. The recipient id itself comes from the
        // fragment arguments through getRecipientId.
        if (intent.data?.lastPathSegment?.contains("recipient") == true) {
            deepLinkRecipientId = getRecipientId()
            viewModel.postRecipientFormId()
            deepLinkArgsConsumed = true
        }
    }

    /**
     * Built as a field initializer, so the flow exists when the fragment is constructed. If the
     * user refuses the request, the fragment navigates up and no download starts.
     */
    private val storagePermissionsFlow = PermissionsFlow(
            fragment = this,
            permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            onGranted = ::onStoragePermissionGranted,
            actionOnAskingRefused = { findNavController().navigateUp() }
    )

    private fun onStoragePermissionGranted() {
        Toast.makeText(requireContext(), R.string.download_certificate_lbl, Toast.LENGTH_LONG).show()
        viewModel.downloadCertificate()
    }

    private fun setupRecipientsList() {
        binding.recipientsList.adapter = adapter
        // Swipes report the row's recipient id and position to askForDeleting, which asks for
        // confirmation before anything is deleted.
        ItemTouchHelper(
                SwipeHelper(
                        getItemId = adapter::recipientId,
                        onSwipe = ::askForDeleting
                ),
        ).attachToRecyclerView(binding.recipientsList)

        setEndlessScroll(binding.recipientsList)
    }

    private fun setEndlessScroll(recyclerView: RecyclerView) {
        mLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = mLayoutManager
        recyclerView.setHasFixedSize(true)
        scrollListener = EndlessScrollListener(mLayoutManager as LinearLayoutManager)
        scrollListener.setOnLoadMoreListener(object : EndlessScrollListener.OnLoadMoreListener {
            override fun onLoadMore() = loadMoreData()
        })
        recyclerView.addOnScrollListener(scrollListener)
    }

    private fun askForDeleting(id: RecipientId, position: Int) {
        showDialog(
                positiveButtonName = R.string.item_yes_delete_lbl,
                negativeButtonName = R.string.general_no_lbl,
                message = AndroidString(R.string.recipient_delete_generic_lbl),
                onNegativeClick = { binding.recipientsList.adapter?.notifyItemChanged(position) },
                onPositiveClick = { viewModel.deleteRecipient(id) }
        )
    }

    companion object {
        private const val RECIPIENT_ID = "recipientId"

        /**
         * Returns null when there are no arguments or no recipientId string. Otherwise the string
         * is parsed as a Long and wrapped in RecipientId.
         */
        fun RecipientsFragment.getRecipientId(): RecipientId? {
            return arguments?.getString(RECIPIENT_ID)?.toLong()?.let { RecipientId(it) }
        }
    }

}
