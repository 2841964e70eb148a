/*
 * Shows a paged list of recipients from RecipientsViewModel, with swipe-to-delete on its rows.
 * onViewCreated collects the model's recipient stream, hands each list to the adapter and resets
 * the endless-scroll listener. That listener's load-more callback adds a spinner row and asks the
 * model for the next page. Row taps and the add button open CreatePersoFragment, while
 * birthday-card taps store a certificate URL in the model and then run a download guarded by a
 * storage permission.
 */
package com.valnezo.pnp.ui.parent.drawer.recipients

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
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.recipient.ReadCreateRecipientFormId
import com.valnezo.pnp.databinding.FragmentRecipientsListBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.SwipeHelper
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.common.AndroidString
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFragment
import com.valnezo.pnp.ui.parent.perso.EndlessScrollListener
import com.valnezo.pnp.ui.permission_flow.ActionWithPermission
import com.valnezo.pnp.ui.permission_flow.PermissionsFlow
import com.valnezo.pnp.ui.showDialog
import com.valnezo.pnp.ui.showError
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecipientsFragment : BaseTrackableFragment(R.layout.fragment_recipients_list) {
    companion object {
        private const val RECIPIENT_ID = "recipientId"

        /**
         * Reads the deep-link argument as a string and parses it to Long, so a missing argument
         * gives null and a non-numeric one throws NumberFormatException.
         */
        val RecipientsFragment.recipientId: RecipientId?
            get() = arguments?.getString(RECIPIENT_ID)?.toLong()?.let { RecipientId(it) }
    }

    // Set once the deep link arguments have been handled, so they are not handled again
    private var deepLinkArgsConsumed = false
    /**
     * Both lateinit fields are set in setEndlessScroll, which onViewCreated reaches before the
     * launchWhenStarted collector can call scrollListener.setLoaded().
     */
    lateinit var mLayoutManager: RecyclerView.LayoutManager
    lateinit var scrollListener: EndlessScrollListener
    val binding by binding(FragmentRecipientsListBinding::bind)
    val model by viewModel<RecipientsViewModel>()
    /**
     * Must equal the code passed to storagePermissionsFlow, because onRequestPermissionsResult
     * routes results by this value.
     */
    private val STORAGE_PERMISSION = 101

    private val getFormId: ReadCreateRecipientFormId by inject()

    /**
     * The click lambdas read model and checkStoragePermissions only when a row is clicked, so
     * building the adapter at construction time does not touch them.
     */
    val adapter =
        RecipientsAdapter(
            onClickItem = { recipient ->
                CreatePersoFragment.navigate(
                    this@RecipientsFragment,
                    recipient.formId,
                    recipient.id
                )
            },
            onClickBirthdayCard = {
                model.setCertificateUrl(it)
                checkStoragePermissions.invoke()
            },
            onClickedToggle = { recipient, toggle ->
                model.onToggleBirthdayVideoAllowed(recipient, toggle)
            }
        )

    /**
     * Cancelling the permission request leaves this screen through navigateUp.
     */
    private val storagePermissionsFlow =
        PermissionsFlow(
            fragment = this,
            code = 101,
            permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            onCancelled = { findNavController().navigateUp() }
        )
    /**
     * onAction downloads through the model, which uses the URL stored by the preceding
     * setCertificateUrl call.
     */
    private val checkStoragePermissions =
        ActionWithPermission(
            fragment = this,
            permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            permissionsFlow = storagePermissionsFlow,
            onAction = {
                Toast.makeText(requireContext(), R.string.download_certificate_lbl, Toast.LENGTH_LONG).show()
                model.downloadCertificate()
            })

    /**
     * On "no", notifyItemChanged redraws the swiped row so it returns into place instead of
     * staying swiped away.
     */
    private fun askForDeleting(recipientId: RecipientId, position: Int) {
        showDialog(
            positiveButton = R.string.item_yes_delete_lbl,
            negativeButton = R.string.general_no_lbl,
            message = AndroidString(R.string.recipient_delete_generic_lbl),
            onNo = {
                binding.recipientsList.adapter?.notifyItemChanged(position)
            },
            onYes = {
                model.deleteRecipient(recipientId)
            },
        )
    }

    /**
     * The flag is a fragment field, not view state, so recreating the view while the fragment
     * lives does not navigate to the recipient again. It is set even when the user is not logged
     * in.
     */
    private fun handleDeepLink() {
        viewLifecycleOwner.lifecycleScope.launch {
            if (deepLinkArgsConsumed) return@launch
            val loggedIn = get<IsUserLoggedIn>().invoke()
            if (loggedIn) {
                recipientId?.let {
                    viewLifecycleOwner.lifecycleScope.launch {
                        val formId = getFormId()
                        CreatePersoFragment.navigate(this@RecipientsFragment, formId, recipientId)
                    }
                }
            }
            deepLinkArgsConsumed = true
        }
    }

    /**
     * Copies the current rows and appends a spinner row. If model.loadMoreData() reports nothing
     * more, the spinner is removed again. For example, 20 rows become 21 with a trailing spinner,
     * or stay 20 when no page follows.
     */
    private fun loadMoreData() {
        val itemList = mutableListOf<RecipientItem>()
        itemList.addAll(adapter.currentList)
        itemList.add(RecipientItem(isSpinner = true))
        val moreDataLoaded = model.loadMoreData()
        if (!moreDataLoaded) itemList.removeLast()
        adapter.submitList(itemList)
    }

    private fun setEndlessScroll(view: RecyclerView) {
        mLayoutManager = LinearLayoutManager(requireContext())
        view.layoutManager = mLayoutManager
        view.setHasFixedSize(true)
        // This cast cannot fail because mLayoutManager was just created as a LinearLayoutManager.
        scrollListener = EndlessScrollListener(mLayoutManager as LinearLayoutManager)

        scrollListener.setOnLoadMoreListener(object : EndlessScrollListener.OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })
        view.addOnScrollListener(scrollListener)
    }

    private fun setupRecipientsList() {
        with(binding.recipientsList) {
            adapter = this@RecipientsFragment.adapter
        }

        // SwipeHelper maps a swiped position to its id through the adapter, and a right swipe
        // passes that id and position to askForDeleting.
        val touchSwipeHelper =
            SwipeHelper(
                getId = adapter::recipientId,
                onSwipeItemRight = this::askForDeleting
            )

        ItemTouchHelper(touchSwipeHelper).attachToRecyclerView(binding.recipientsList)
        setEndlessScroll(binding.recipientsList)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the storage request code is handled, and any other code is ignored.
        when (requestCode) {
            STORAGE_PERMISSION -> checkStoragePermissions.onRequestPermissionsResult()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A single spinner row is shown until the first emission. Each emitted list replaces the
        // rows and clears the scroll listener's loading state. It also shows the empty-state text
        // for an empty list and hides the progress bar.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.submitList(listOf(RecipientItem(isSpinner = true)))
            model.observeRecipients().collect {
                adapter.submitList(it)
                scrollListener.setLoaded()
                binding.noRecipientsInfo.isVisible = it.isEmpty()
                binding.progressBar.isVisible = false
                model.observePagination()
            }
        }
        model.errorEvent.onEachEvent(this) { showError(it) }
        binding.toolbar.setup(this)
        setupRecipientsList()
        // A null recipient id asks CreatePersoFragment to create a new recipient with the current
        // form id.
        binding.addNewRecipient.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                val formId = getFormId()
                CreatePersoFragment.navigate(this@RecipientsFragment, formId, null)
            }
        }
        handleDeepLink()
    }
}
