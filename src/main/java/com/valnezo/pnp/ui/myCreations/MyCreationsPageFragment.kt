/*
 * Shows one product type's list of the user's personalized items, where the type is read from the
 * fragment arguments through getType each time it is needed. View-model state flows into render,
 * which feeds one of two adapters chosen by whether the type is VIDEO. An endless scroll listener
 * asks the view model for more pages, and render marks each load finished. The activity-scoped
 * MainActivityViewModel carries purchases, refresh requests, deletions and profile-completion
 * results that trigger list refreshes or navigation. Opening an item may first pass through a
 * completion dialog, with the item's details held in pendingDetails until that dialog reports
 * success.
 */
package com.valnezo.pnp.ui.myCreations

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.natpryce.Success
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.asGroup
import com.valnezo.pnp.data.configuration.GetCountryCode
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.databinding.FragmentMyCreationsPageBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.AndroidString
import com.valnezo.pnp.ui.helpers.EndlessScrollListener
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.pwScreenViewEvent
import com.valnezo.pnp.ui.helpers.showDeleteConfirmationDialog
import com.valnezo.pnp.ui.helpers.showDialog
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.MainParentFragment
import com.valnezo.pnp.ui.partnership.kinder.KinderCompleteDialog
import com.valnezo.pnp.ui.permissionFlow.PermissionsFlow
import com.valnezo.pnp.ui.persoItem.PersoItem
import com.valnezo.pnp.ui.persoItem.PersoItemAdapter
import com.valnezo.pnp.ui.persoItem.PersoItemVideoAdapter
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialog
import com.valnezo.pnp.ui.store.callsVideocalls.CallStoreType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.time.Instant

/**
 * The layout id goes to the base constructor, and onCreateView inflates it through an inflater
 * that carries a theme overlay chosen by type.
 */
class MyCreationsPageFragment : BaseTrackableFragment(R.layout.fragment_my_creations_page) {

    private val binding by binding(FragmentMyCreationsPageBinding::bind)
    /**
     * The product type is passed to the view model as a Koin parameter, so arguments must already
     * be set when the view model is first accessed; otherwise requireArguments in getType throws.
     */
    private val viewModel by viewModel<MyCreationsPageViewModel> { parametersOf(getType(this)) }
    /**
     * Scoped to the activity, so events posted here are seen by every page and by other screens
     * sharing the same activity.
     */
    private val mainModel by sharedViewModel<MainActivityViewModel>()
    
    /**
     * Assigned in setEndlessScroll; render and loadMoreData call it, so no state may be rendered
     * before setEndlessScroll has run.
     */
    lateinit var scrollListener: EndlessScrollListener
    lateinit var mLayoutManager: RecyclerView.LayoutManager

    /**
     * Last non-empty item list rendered. It is only replaced by non-empty lists, so after the list
     * empties it still holds the previous items, which askForDeleting searches by id.
     */
    private var newList = listOf<PersoItem>()

    /**
     * Set only when the completion dialog is opened for a Kinder item, and consumed by the
     * onCompleteInfosFilled collector in onViewCreated.
     */
    private var pendingDetails: PersoDetails? = null

    /**
     * Both adapters exist on every page, but only one is attached to the list, following the same
     * VIDEO test used throughout.
     */
    private val callAdapter = PersoItemAdapter(::onCLickItem)
    private val videoAdapter = PersoItemVideoAdapter(::onCLickItem)

    /**
     * On grant, the download starts with the URL and name stored by downloadGiftTag; denial does
     * nothing.
     */
    private val permissionsFlow = PermissionsFlow(
        this,
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        { onStoragePermissionGranted() },
        {}
    )
    /**
     * Empty until downloadGiftTag stores values just before it checks permissions.
     */
    private var downloadFileUrl: String = ""
    private var downloadFileName: String = ""

    /**
     * STORIES, CONVERSATION and DRAFT fall into else and report an empty screen name.
     */
    override val analyticScreenName: String
        get() = when(getType(this)){
            StoreProductType.VIDEO -> getString(R.string.my_creations_video_screen)
            StoreProductType.CALL -> getString(R.string.my_creations_call_screen)
            StoreProductType.VIDEO_CALL -> getString(R.string.my_creations_videocall_screen)
            else -> ""
        }

    private fun onStoragePermissionGranted() {
        viewModel.downloadActivity(downloadFileUrl, downloadFileName)
    }

    /**
     * Inflating through the themed clone makes this page's views resolve theme attributes from the
     * overlay picked by getTheme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater.withTheme(getTheme()), container, savedInstanceState)

    @StyleRes
    private fun getTheme(): Int = when(getType(this)) {
        StoreProductType.VIDEO, StoreProductType.VIDEO_CALL -> R.style.ThemeOverlay_NorthPole_Perso_Video
        StoreProductType.CALL ->  R.style.ThemeOverlay_NorthPole_Perso_Call
        StoreProductType.STORIES, StoreProductType.CONVERSATION, StoreProductType.DRAFT -> R.style.ThemeOverlay_NorthPole_Perso_Video
    }

    /**
     * cloneInContext returns a new inflater bound to the wrapped context and leaves the original
     * inflater unchanged.
     */
    private fun LayoutInflater.withTheme(@StyleRes theme : Int) =
        cloneInContext(ContextThemeWrapper(context, theme))



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Only VIDEO gets videoAdapter; every other type, VIDEO_CALL included, uses
            // callAdapter. render, loadMoreData, askForDeleting and onTabClick repeat this test,
            // and loadMoreData casts recyclerView.adapter by it, so all of them must change
            // together.
            list.adapter = if (getType(this@MyCreationsPageFragment) == StoreProductType.VIDEO) videoAdapter else callAdapter
        }
        // Runs before the state subscription at onEachState so that scrollListener is initialized
        // before render first uses it.
        setEndlessScroll(binding.list, viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // The value is read without consuming it; a non-null purchase triggers a refresh and
            // is then cleared, so the same purchase does not cause another refresh.
            mainModel.billingPurchaseSuccess().observeNotConsuming().collect {
                if (it != null) {
                    viewModel.refreshPersoList()
                    mainModel.billingPurchaseSuccess().clear()
                }
            }
        }

        // Each page listens only to the refresh stream for its own type; the other types have no
        // refresh trigger here.
        when (getType(this)) {
            StoreProductType.VIDEO -> mainModel.refreshVideos.onEachEvent(this){
                viewModel.refreshPersoList()
            }
            StoreProductType.CALL -> mainModel.refreshCalls.onEachEvent(this){
                viewModel.refreshPersoList()
            }
            StoreProductType.VIDEO_CALL -> mainModel.refreshVideoCalls.onEachEvent(this){
                viewModel.refreshPersoList()
            }
            else -> {

            }
        }

        // The modal is opened with false here, unlike the true passed from showCompleteDialog, and
        // then cleared so it is not shown again.
        mainModel.showKinderCompleteModal.onEachEvent(this){
            KinderCompleteDialog.navigate(this, false)
            mainModel.showKinderCompleteModal.clear()
        }
        mainModel.showPremiumPage.onEachEvent(this){
            findNavController().navigateSafe(R.id.premiumPageFragment)
            mainModel.showPremiumPage.clear()
        }

        // Empty-state text, icon and store button label follow the type, and the types other than
        // video, call and video call reuse the video resources.
        binding.apply {
            noItemsText.setText(
                when (getType(this@MyCreationsPageFragment)) {
                    StoreProductType.VIDEO -> R.string.item_no_videos_lbl
                    StoreProductType.CALL -> R.string.item_no_calls_lbl
                    StoreProductType.VIDEO_CALL -> R.string.items_novideocalls_lbl
                    StoreProductType.STORIES, StoreProductType.CONVERSATION, StoreProductType.DRAFT -> R.string.item_no_videos_lbl
                }
            )
            noItemsIcon.setImageResource(
                when (getType(this@MyCreationsPageFragment)) {
                    StoreProductType.VIDEO -> R.drawable.ic_play_circle
                    StoreProductType.CALL -> R.drawable.ic_phone
                    StoreProductType.VIDEO_CALL -> R.drawable.ic_videocall
                    StoreProductType.STORIES, StoreProductType.CONVERSATION, StoreProductType.DRAFT -> R.drawable.ic_play_circle
                }
            )
            storeButton.setText(
                when (getType(this@MyCreationsPageFragment)) {
                    StoreProductType.VIDEO -> R.string.video_create_new_lbl
                    StoreProductType.CALL -> R.string.call_create_new_lbl
                    StoreProductType.VIDEO_CALL -> R.string.videocall_create_new_lbl
                    StoreProductType.STORIES, StoreProductType.CONVERSATION, StoreProductType.DRAFT -> R.string.video_create_new_lbl
                }
            )
            // CALL and VIDEO_CALL both open the call store and differ only in CallStoreType.
            storeButton.setOnClickListener {
                mainModel.showStoreSection.postEvent(
                    when (getType(this@MyCreationsPageFragment)) {
                        StoreProductType.VIDEO -> MainParentFragment.Companion.StartDestination.VideoStore(null)
                        StoreProductType.CALL -> MainParentFragment.Companion.StartDestination.CallStore(null, CallStoreType.CALL)
                        StoreProductType.VIDEO_CALL -> MainParentFragment.Companion.StartDestination.CallStore(null, CallStoreType.VIDEO_CALL)
                        StoreProductType.STORIES, StoreProductType.CONVERSATION, StoreProductType.DRAFT -> MainParentFragment.Companion.StartDestination.VideoStore(null)
                    }
                )
            }
        }

        viewModel.onEachState(this, ::render)

        viewModel.showECommerceDialog.onEachEvent(this) {
            this@MyCreationsPageFragment.showECommerceDialog()
        }

        // requireParentFragment must be a MyCreationMainFragment, or the cast throws. The event is
        // cleared after navigating, so it does not navigate again.
        viewModel.openDetails.onEachEvent(this){
            MyCreationFlowNavigation.openDetails(requireParentFragment() as MyCreationMainFragment, it)
            viewModel.openDetails.clear()
        }

        // When the completion dialog reports true, details of the item that opened it are posted
        // once and the flag is cleared so later emissions do not repeat it. The flag is read
        // without consuming it, so the other pages, whose pendingDetails is null, leave it to
        // the page that opened the dialog.
        viewLifecycleOwner.lifecycleScope.launch {
            mainModel.onCompleteInfosFilled.observeNotConsuming().collect {
                val details = pendingDetails
                if (it == true && details != null) {
                    pendingDetails = null
                    mainModel.onCompleteInfosFilled.clear()
                    viewModel.openDetails.postEvent(details)
                }
            }
        }

        viewModel.errorEvent.onEachEvent(this){
            showError(it)
        }

        // Refreshes with false after a deletion, unlike the true passed when loading more pages.
        mainModel.onDeleteItem.onEachEvent(this){
            viewModel.refreshPersoList(false)
        }
    }

    /**
     * first throws NoSuchElementException when the id is not in newList. Cancelling redraws the
     * row at position, and confirming hands the id to the view model.
     */
    private fun askForDeleting(id: PersoId, position: Int) {
        val item = newList.first { it.id == id }
        showDeleteConfirmationDialog(item.type.asGroup,
            {
                if (getType(this@MyCreationsPageFragment) == StoreProductType.VIDEO) {
                    videoAdapter.notifyItemChanged(position)
                } else {
                    callAdapter.notifyItemChanged(position)
                }
            },
            {
                viewModel.onDeleteConfirmed(id)
            }
        )
    }

    /**
     * Every country code emitted by the flow triggers a profile fetch; a non-Success result does
     * nothing. For example, country "IT" with a blank last name and a Kinder item shows the dialog
     * and defers navigation, while the same profile with a non-Kinder item, or any profile outside
     * Italy, runs action at once.
     */
    private fun showCompleteDialog(details: PersoDetails, action: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            get<GetCountryCode>().invoke().collect { countryCode ->
                val result = get<GetProfile>().invoke()
                if (result is Success) {
                    val profile = result.value
                    // For Italy, the last name and birthday must be filled in before going on
                    if((countryCode?.countryCode == "it" || countryCode?.countryCode == "IT") && (profile.lastName == null || profile.lastName?.value?.isEmptyOrBlank() == true || profile.birthday == null)){
                        if(details.isKinderPerso){
                            // The completion listener registered in onViewCreated posts these
                            // details once the dialog reports the info filled.
                            pendingDetails = details
                            KinderCompleteDialog.navigate(this@MyCreationsPageFragment, true)
                        }else{
                            action()
                        }
                    }else{
                        action()
                    }
                }
            }
        }
    }

    /**
     * The item list is submitted only once assetUrls is non-null. The video adapter gets both
     * locales and assets, while the call adapter only gets locales. setLoaded runs on every state,
     * so the endless scroll can request the next page again.
     */
    private fun render(state: MyCreationsPageViewState) {
        val adapter = if (getType(this) == StoreProductType.VIDEO) videoAdapter else callAdapter
        state.assetUrls?.let { assetUrls ->
            if (getType(this) == StoreProductType.VIDEO) {
                videoAdapter.setLocaleListAndAssets(state.localeList, assetUrls)
            } else {
                callAdapter.setLocaleList(state.localeList)
            }
            adapter.submitList(state.items)
        }
        binding.apply {
            loadingView.isVisible = state.persoListState is MyCreationsPageViewState.PersoListState.Loading
            overlayProgress.isVisible = state.isDeleting
            noItemsGroup.isVisible = state.noItemsVisible
        }
        scrollListener.setLoaded()
        // Empty lists are skipped so that newList keeps the last items shown.
        if (state.items.isNotEmpty()) {
            newList = state.items
        }
    }


    /**
     * Only items that are unlocked and not archived open. For example, a lockedUntil one hour
     * ahead of Instant.now() makes the tap do nothing, while null or a past instant lets it
     * through.
     */
    fun onCLickItem(item: PersoItem) {
        if((item.lockedUntil == null || item.lockedUntil <= Instant.now()) && !item.archived){
            val details = PersoDetails(item.id , item.scenarioId , item.type, item.isKinderPerso)
            showCompleteDialog(details) {
                MyCreationFlowNavigation.openDetails(requireParentFragment() as MyCreationMainFragment, details)
            }
        }
    }

    /**
     * Logs the link click, stores the target for onStoragePermissionGranted, and then starts the
     * permission check.
     */
    private fun downloadGiftTag(downloadFileUrl: String, downloadFileName: String) {
        mainModel.logLinkClicked("GiftTag")
        this.downloadFileUrl = downloadFileUrl
        this.downloadFileName = downloadFileName
        permissionsFlow.checkPermissions()
    }

    /**
     * Registers this page with the MainParentFragment two levels up, which must be that type or
     * the cast throws; onPause removes it again.
     */
    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { pwScreenViewEvent(screenName) }
        (requireParentFragment().parentFragment as MainParentFragment).listOfFragments.add(this)
    }

    /**
     * Scrolls to the top only when the active adapter holds items.
     */
    fun onTabClick() {
        val adapter = if (getType(this) == StoreProductType.VIDEO) videoAdapter else callAdapter
        if (adapter.currentList.isNotEmpty())
            binding.list.smoothScrollToPosition(0)
    }

    override fun onPause() {
        super.onPause()
        (requireParentFragment().parentFragment as MainParentFragment).listOfFragments.remove(this)
    }

    /**
     * Screen name sent by pwScreenViewEvent on resume; the types other than video, call and video
     * call reuse the video name.
     */
    private val screenName: String get() = when(getType(this)) {
        StoreProductType.VIDEO -> "mycreations_video"
        StoreProductType.CALL -> "mycreations_call"
        StoreProductType.VIDEO_CALL -> "mycreations_video_call"
        StoreProductType.STORIES, StoreProductType.CONVERSATION, StoreProductType.DRAFT -> "mycreations_video"
    }

    /**
     * Copies the current list and appends a loading placeholder. For example, 20 items become 21
     * while the next page loads. When refreshPersoList(true) returns true, the placeholder is
     * removed again and 20 are submitted; otherwise it stays until render submits state.items.
     */
    private fun loadMoreData(recyclerView : RecyclerView, model: MyCreationsPageViewModel) {
        val adapter = if (getType(this) == StoreProductType.VIDEO) videoAdapter else callAdapter

        // Placeholder item appended at the end of the list while the next page loads
        val item = PersoItem(isLoadingMore = true)
        val list = mutableListOf<PersoItem>()

        if (getType(this) == StoreProductType.VIDEO) {
            list.addAll((recyclerView.adapter as PersoItemVideoAdapter).currentList)
            list.add(item)
        } else {
            list.addAll((recyclerView.adapter as PersoItemAdapter).currentList)
            list.add(item)
        }

        val status = model.refreshPersoList(true)
        if(status){
            list.remove(item)
            scrollListener.setLoaded()
        }

        adapter.submitList(list)
    }

    /**
     * Installs a LinearLayoutManager and wires the endless scroll listener to loadMoreData;
     * scrollListener needs this manager as a LinearLayoutManager.
     */
    private fun setEndlessScroll(recyclerView: RecyclerView, model: MyCreationsPageViewModel) {
        mLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = mLayoutManager
        recyclerView.setHasFixedSize(true)
        scrollListener = EndlessScrollListener(mLayoutManager as LinearLayoutManager)
        scrollListener.setOnLoadMoreListener(object : EndlessScrollListener.OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData(recyclerView, model)
            }
        })
        recyclerView.addOnScrollListener(scrollListener)

    }
    
    /**
     * After a positive click, the codes are requested and then upsellCodes is subscribed to. Each
     * emitted product id list sets the purchase analytics screen name and opens the upsell sheet
     * on the parent fragment.
     */
    private fun showECommerceDialog() {
        showDialog(
            positiveButtonName = R.string.features_yes_upgrade_lbl,
            negativeButtonName = R.string.pass_no_thanks_lbl,
            message = AndroidString(R.string.features_upgrade_lbl),
            title = R.string.archive_error_lbl,
            onNegativeClick = {},
            onPositiveClick = {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.getUpsellCodes()
                    viewModel.upsellCodes.onEachEvent(this@MyCreationsPageFragment) { productsIds ->
                        MainActivity.onPurchaseFinishedAnalytics.screenName =
                            "ECommerce_my_creation"
                        UpsellBottomSheetDialog.navigate(
                            requireParentFragment(),
                            productsIds,
                            R.string.all_video_mobile_btn,
                            buttonName = getString(R.string.features_yes_upgrade_lbl)
                        )
                    }
                }
            }
        )
    }

    companion object {
        private const val keyType = "Type"
        /**
         * Reads the type again on each call with no caching. API 33 and later use the typed
         * getSerializable, and older versions use a safe cast. !! throws when the key is missing
         * or holds another type.
         */
        private fun getType(fragment: MyCreationsPageFragment): StoreProductType {
            val bundle = fragment.requireArguments()
            val serializable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(keyType, StoreProductType::class.java)
            } else {
                bundle.getSerializable(keyType) as? StoreProductType
            }
            return serializable!!
        }

        /**
         * Named like the class so callers can write MyCreationsPageFragment(type); it stores the
         * type under keyType, which getType reads back.
         */
        fun MyCreationsPageFragment(type: StoreProductType): MyCreationsPageFragment =
            MyCreationsPageFragment().apply {
                arguments = bundleOf(keyType to type)
            }
    }
}
