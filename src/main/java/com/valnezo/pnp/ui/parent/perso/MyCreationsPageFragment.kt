/*
 * Shows one page of the user's own creations: a paged list of PersoItem rows for the
 * StoreProductType stored in the arguments, which also picks the theme overlay, the empty-state
 * text, icon and store button, and the analytics screen name. The view model, built with that
 * type, emits view states that render pushes into the adapter, and its events open details, show
 * errors or an upgrade dialog. Events from the billing repository and the shared
 * MainActivityViewModel trigger reloads. Scrolling to the end appends a loading row and asks the
 * model for more, and swiping a row asks for confirmation before the model deletes it. While
 * resumed, the page is listed in the enclosing MainParentFragment and posts a screen_view in-app
 * event.
 */
package com.valnezo.pnp.ui.parent.perso

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.natpryce.Success
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.GetUpSellCodes
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.databinding.FragmentMyCreationsPageBinding
import com.valnezo.pnp.getAsGroup
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.MainActivityViewModel
import com.valnezo.pnp.ui.SwipeHelper
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.filterPas09
import com.valnezo.pnp.ui.getOwnedProducts
import com.valnezo.pnp.ui.getSerialized
import com.valnezo.pnp.ui.getTagNameWithDate
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.onEachState
import com.valnezo.pnp.ui.showDeleteConfirmationDialog
import com.valnezo.pnp.ui.showDialog
import com.valnezo.pnp.ui.showError
import com.valnezo.pnp.ui.common.AndroidString
import com.valnezo.pnp.ui.parent.MainParentFragment
import com.valnezo.pnp.ui.parent.product_list.PersoItem
import com.valnezo.pnp.ui.parent.product_list.PersoItemAdapter
import com.valnezo.pnp.ui.parent.store.calls.CallStoreType
import com.valnezo.pnp.ui.parent.store.ecom_details.EcomDetailsListFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Must be created through the companion factory so that its arguments hold the type, since getType
 * reads them with requireArguments.
 */
class MyCreationsPageFragment : BaseTrackableFragment(layoutId = R.layout.fragment_my_creations_page) {


    private val binding by binding(FragmentMyCreationsPageBinding::bind)

    /**
     * The view model receives the page type as its Koin parameter.
     */
    private val model: MyCreationsPageViewModel by viewModel {
        parametersOf(getType())
    }
    /**
     * Activity-scoped and shared with other fragments; it carries the store navigation event and
     * the deleted-item event.
     */
    private val mainModel: MainActivityViewModel by sharedViewModel()
    private val billingRepository: BillingRepository by inject()
    lateinit var mLayoutManager: RecyclerView.LayoutManager
    /**
     * Both are assigned in setEndlessScroll during onViewCreated, and render calls scrollListener,
     * so render must not run before that.
     */
    lateinit var scrollListener: EndlessScrollListener
    /**
     * Last non-empty item list; swipe positions and ids are resolved against it, and it is not
     * cleared when the list becomes empty.
     */
    private var newList: List<PersoItem> = emptyList()
    /**
     * Started in onResume and cancelled in onPause, so at most one screen-view collection runs at
     * a time.
     */
    private var screenViewJob: Job? = null
    /**
     * Created on the first non-empty render and reused afterwards.
     */
    private var swipeTouchHelper: ItemTouchHelper? = null

    /**
     * Appends the page type so that each kind of page is tracked under its own name.
     */
    override fun getOverrideTrackingName() =
        "${javaClass.simpleName} ${getType()}"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating through a themed clone makes the layout resolve its attributes from the type's
        // overlay rather than from the activity theme.
        return super.onCreateView(inflater.withTheme(getTheme()), container, savedInstanceState)
    }

    @StyleRes
    private fun getTheme(): Int = when (getType()) {
        StoreProductType.VIDEO, StoreProductType.VIDEO_CALL -> R.style.ThemeOverlay_NorthPole_Perso_Video
        StoreProductType.CALL -> R.style.ThemeOverlay_NorthPole_Perso_Call
    }

    private fun LayoutInflater.withTheme(@StyleRes theme: Int): LayoutInflater =
        cloneInContext(ContextThemeWrapper(context, theme))

    /**
     * Undoes onResume: it stops the screen-view job and drops the page from the grandparent's
     * list. The cast fails unless the grandparent is a MainParentFragment.
     */
    override fun onPause() {
        super.onPause()
        screenViewJob?.cancel()
        screenViewJob = null
        (requireParentFragment().parentFragment as MainParentFragment).listOfFragments.remove(this)
    }

    /**
     * Scrolls back to the top, starts the screen-view job and adds the page to the
     * MainParentFragment's list.
     */
    override fun onResume() {
        super.onResume()
        onTabClick()
        // A new product list cancels the inner login collection and starts it again. Each login
        // state posts one screen_view event.
        screenViewJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getKoin().get<ObserveEcomProducts>().invoke().collectLatest { products ->
                getKoin().get<ObserveIsUserLoggedIn>().invoke().collect { isLoggedIn ->
                    val tags = getKoin().get<GetUserTags>().invoke()
                    // Nothing is posted when reading the user tags fails.
                    if (tags is Success) {
                        val tagList = (tags.value as List<String>)
                        // Logged in with the dated isBuyer tag gives isBuyer, and logged out
                        // without it gives isUser. The two mixed cases, logged in without the tag
                        // or logged out with it, give isVisitor.
                        val userType =
                            if (isLoggedIn && tagList.contains("isBuyer".getTagNameWithDate()))
                                "isBuyer".getTagNameWithDate()
                            else if (!isLoggedIn && !tagList.contains("isBuyer".getTagNameWithDate()))
                                "isUser".getTagNameWithDate()
                            else
                                "isVisitor".getTagNameWithDate()

                        // product_owned falls back to an empty string when filtering yields null.
                        InAppManager.getInstance().postEvent(
                            "screen_view", TagsBundle.Builder()
                                .putString("platform", "google")
                                .putString("user_type", userType)
                                .putString(
                                    "product_owned", products.getOwnedProducts().filterPas09() ?: ""
                                )
                                .putString("screen_name", getScreenName())
                                .build()
                        )
                    }
                }
            }
        }
        (requireParentFragment().parentFragment as MainParentFragment).listOfFragments.add(this)
    }

    /**
     * Also runs on each resume, and does nothing while the adapter holds no items.
     */
    fun onTabClick() {
        // currentList comes from Java and may be null
        if (adapter.currentList?.isNotEmpty() == true) {
            binding.list.smoothScrollToPosition(0)
        }
    }

    /**
     * Used as the screen_name of the screen_view event.
     */
    private fun getScreenName(): String = when (getType()) {
        StoreProductType.VIDEO -> "mycreations_video"
        StoreProductType.CALL -> "mycreations_call"
        StoreProductType.VIDEO_CALL -> "mycreations_video_call"
    }

    /**
     * Belongs to the fragment, not the view, and is set on the RecyclerView on every render.
     */
    private val adapter = PersoItemAdapter {
        onCLickItem(it)
    }

    /**
     * setEndlessScroll must come before onEachState, because render calls scrollListener.setLoaded
     * on the lateinit field.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.list.setEndlessScroll(model)
        // A completed purchase reloads the list with the default arguments.
        onEachEvent(billingRepository.purchaseSuccess) {
            model.refreshPersoList()
        }
        binding.noItemsText.setText(
            when (getType()) {
                StoreProductType.VIDEO -> R.string.item_no_videos_lbl
                StoreProductType.CALL -> R.string.item_no_calls_lbl
                StoreProductType.VIDEO_CALL -> R.string.items_novideocalls_lbl
            }
        )

        binding.noItemsIcon.setImageResource(
            when (getType()) {
                StoreProductType.VIDEO -> R.drawable.ic_play_circle
                StoreProductType.CALL -> R.drawable.ic_phone
                StoreProductType.VIDEO_CALL -> R.drawable.ic_videocall
            }
        )

        binding.storeButton.setText(
            when (getType()) {
                StoreProductType.VIDEO -> R.string.video_create_new_lbl
                StoreProductType.CALL -> R.string.call_create_new_lbl
                StoreProductType.VIDEO_CALL -> R.string.videocall_create_new_lbl
            }
        )
        // Does not navigate by itself: it posts the matching store destination to the shared
        // model, and the call store is told whether it is for calls or for video calls.
        binding.storeButton.setOnClickListener {
            mainModel.showStoreSection.postEvent(
                when (getType()) {
                    StoreProductType.VIDEO -> MainParentFragment.Companion.StartDestination.VideoStore()
                    StoreProductType.CALL -> MainParentFragment.Companion.StartDestination.CallStore(
                        storeType = CallStoreType.CALL
                    )
                    StoreProductType.VIDEO_CALL -> MainParentFragment.Companion.StartDestination.CallStore(
                        storeType = CallStoreType.VIDEO_CALL
                    )
                }
            )
        }
        onEachState(model) { render(it) }
        onEachEvent(model.showECommerceDialog) { showECommerceDialog() }
        // The parent fragment must be a PersoFragment for this cast to succeed.
        onEachEvent(model.openDetails) { PersoFlowNavigation.openDetails(requireParentFragment() as PersoFragment, it) }
        onEachEvent(model.errorEvent) { showError(it) }
        // A deletion reported through the shared model reloads the list, passing false.
        onEachEvent(mainModel.onDeleteItem) {
            model.refreshPersoList(false)
        }
    }

    private fun onCLickItem(item: PersoItem) {
        model.onItemClicked(item)
    }


    /**
     * Submits the current items plus a PersoItem with isLoading set. If refreshPersoList with
     * bottom set returns true, that row is removed again and the listener reset before submitting.
     * Otherwise the row stays until render submits the next state's items, so 20 items become 21
     * rows on false and stay 20 on true.
     */
    private fun loadMoreData(view: RecyclerView, model: MyCreationsPageViewModel) {
        val placeholder = PersoItem(isLoading = true)
        val currentList = (view.adapter as PersoItemAdapter).currentList + placeholder
        val newList = currentList.toMutableList()
        if (model.refreshPersoList(bottom = true)) {
            // Removal matches by equality, here with the very instance that was appended.
            newList.remove(placeholder)
            scrollListener.setLoaded()
        }

        (view.adapter as PersoItemAdapter).submitList(newList)
    }


    /**
     * Installs a vertical LinearLayoutManager and an EndlessScrollListener whose load-more
     * callback runs loadMoreData on this list with the given model.
     */
    private fun RecyclerView.setEndlessScroll(model: MyCreationsPageViewModel) {
        mLayoutManager = LinearLayoutManager(requireContext())
        layoutManager = mLayoutManager
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout.
        setHasFixedSize(true)
        scrollListener = EndlessScrollListener(mLayoutManager as LinearLayoutManager)
        scrollListener.setOnLoadMoreListener(object : EndlessScrollListener.OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData(this@setEndlessScroll, model)
            }
        })
        addOnScrollListener(scrollListener)
    }


    /**
     * Shown for the view model's showECommerceDialog event; declining only closes the dialog.
     */
    internal fun showECommerceDialog() {
        showDialog(
            positiveBtnLabel = R.string.features_yes_upgrade_lbl,
            negativeBtnLabel = R.string.pass_no_thanks_lbl,
            infoDesc = AndroidString(R.string.features_upgrade_lbl),
            title = R.string.archive_error_lbl,
            onNegativeClick = {},
            onPositiveClick = {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Runs in the view's lifecycle scope, then picks the archive_access up-sell
                    // code and opens the e-commerce details list from the parent fragment.
                    val bestStoreItem = getKoin().get<GetUpSellCodes>()
                        .invoke {
                            it.archive_access
                        }
                    EcomDetailsListFragment.navigate(
                        requireParentFragment(),
                        bestStoreItem,
                        R.string.all_video_mobile_btn,
                        positiveBtnLabel = getString(R.string.features_yes_upgrade_lbl)
                    )
                }
            })
    }

    /**
     * Applies a whole view state: the loading view shows only in the Loading list state, the
     * overlay progress shows while isDeleting is set, and the empty-state group follows
     * getNoItemsVisible.
     */
    internal fun render(state: MyCreationsPageViewState) {
        binding.list.adapter = adapter
        adapter.submitList(state.getItems())
        binding.loadingView.isVisible = state.persoListState is MyCreationsPageViewState.PersoListState.Loading
        binding.overlayProgress.isVisible = state.isDeleting
        binding.noItemsGroup.isGone = !state.getNoItemsVisible()
        // Each state resets the endless-scroll listener so that the next scroll to the end can
        // request more items.
        scrollListener.setLoaded()
        // newList is replaced and swipe is set up only when the state has items.
        if (state.getItems().isNotEmpty()) {
            newList = state.getItems()
            swipeInit()
        }
    }

    companion object {
        private const val keyType = "Type"

        private fun MyCreationsPageFragment.getType(): StoreProductType =
            requireArguments().getSerialized(keyType)

        /**
         * Named like the class so that callers write MyCreationsPageFragment(type) as if it were a
         * constructor; the type goes into the arguments, which survive fragment recreation.
         */
        fun MyCreationsPageFragment(type: StoreProductType) =
            MyCreationsPageFragment().apply {
                arguments = bundleOf(keyType to type)
            }
    }

    /**
     * ItemTouchHelper returns early when attached again to the same RecyclerView, so repeated
     * renders do not stack handlers. Swiped positions map to ids through newList, so they match
     * only while newList and the adapter hold the same items.
     */
    private fun swipeInit() {
        // Swiping an item asks whether to delete it
        (swipeTouchHelper ?: ItemTouchHelper(
            SwipeHelper(
                { newList[it].id },
                { id, position -> askForDeleting(id, position) }
            )
        ).also { swipeTouchHelper = it }).attachToRecyclerView(binding.list)
    }

    /**
     * Looks the item up by id in newList to get the type for the dialog. Cancelling rebinds the
     * row at the swiped position so it is drawn back in place, and confirming hands the id to the
     * model.
     */
    private fun askForDeleting(id: PersoId, position: Int) {
        val item = newList.first { it.id == id }
        showDeleteConfirmationDialog(
            type = item.type.getAsGroup(),
            onNegativeClick = { binding.list.adapter?.notifyItemChanged(position) },
            onPositiveClick = {
                model.onDeleteConfirmed(id)
            })
    }
}
