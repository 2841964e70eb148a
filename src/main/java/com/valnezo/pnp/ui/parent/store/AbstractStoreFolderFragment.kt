/*
 * Base screen for one store folder (video, call or video-call), built from a folder id stored in
 * the fragment arguments. It collects several flows, from StoreViewModel and from actions taken
 * from Koin, to fill a hero banner, a purchase banner, a grouped item list and a dismissible blue
 * message bar. Item and banner clicks lead to navigation, dialogs or a billing purchase. The
 * blue-bar dismissal flag lives on MainActivity, so every folder fragment shares it. The arguments
 * must hold the folder id before the view model or storeType is first read, and setup runs in
 * onViewCreated, while onResume and onPause add and remove the fragment in the parent's list and
 * onDestroy releases both players.
 */
package com.valnezo.pnp.ui.parent.store

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.SimpleExoPlayer
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.BlueBarMessage
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.analytics.AnalyticsFacade.ScenarioAction
import com.valnezo.pnp.data.store.ObserveFolderDetailsAction
import com.valnezo.pnp.data.store.ObserveStoreFolderBanner
import com.valnezo.pnp.databinding.FragmentStoreFolderBinding
import com.valnezo.pnp.databinding.ViewPurchaseBannerBinding
import com.valnezo.pnp.ui.AndroidAudioPlayer
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.MainActivityViewModel
import com.valnezo.pnp.ui.VideoPlayerDialog
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.formatDate
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.showError
import com.valnezo.pnp.ui.parent.MainParentFragment
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFragment
import com.valnezo.pnp.ui.parent.store.calls.CallStoreFragment
import com.valnezo.pnp.ui.parent.store.calls.tabs.CallsTabFragment
import com.valnezo.pnp.ui.parent.store.calls.tabs.VideoCallsTabFragment
import com.valnezo.pnp.ui.parent.store.ecom_details.EcomDetailsListFragment
import com.valnezo.pnp.ui.parent.store.item_list.StoreGroupListAdapter
import com.valnezo.pnp.ui.parent.store.item_list.StoreItem
import com.valnezo.pnp.ui.parent.store.item_list.StoreItem.OnClick
import com.valnezo.pnp.ui.parent.store.videos.VideoStoreFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ugm.sdk.pnp.catalog.v1.BarMessage

/**
 * Subclasses supply the layout, a navigation action id and the VideoType that is passed to
 * VideoPlayerDialog when a video preview is shown.
 */
abstract class AbstractStoreFolderFragment(
    @LayoutRes layoutRes: Int,
    @IdRes private val navigateDeeperAction: Int,
    private var videoType: VideoType,
    enabled: Boolean = false,
) : BaseTrackableFragment(
    layoutRes, enabled
) {

    private val binding by binding(FragmentStoreFolderBinding::bind)

    private val purchaseBinding by binding(ViewPurchaseBannerBinding::bind)

    /**
     * The view model is keyed by folderId, which reads the arguments, so the fragment must be
     * created through one of the companion factories or given the FOLDER_ID argument in some other
     * way.
     */
    private val model by stateViewModel<StoreViewModel> { parametersOf(folderId) }
    private val mainModel by sharedViewModel<MainActivityViewModel>()

    val audioPlayer = AndroidAudioPlayer()

    /**
     * The lazy delegate is kept as its own value so onDestroy can check isInitialized and release
     * the player only if it was built.
     */
    private val playerItemListDelegate = lazy {
        SimpleExoPlayer.Builder(requireContext()).build()
    }
    private val playerItemList: SimpleExoPlayer by playerItemListDelegate

    private val analytics by inject<AnalyticsFacade>()

    private var previewClicked = false

    /**
     * The flag is written on MainActivity so other folder fragments see it too; the unchecked cast
     * needs the host activity to be MainActivity.
     */
    fun dismissBlueBar() {
        (activity as MainActivity).wasBlueBarDismissed = true
        this.model.onBlueBarDismissed()
    }

    /**
     * Placeholders are replaced only when the message has an expiration. If the text contains
     * %day%, it gets the date without the year; otherwise %date% gets the date with the year, and
     * text with neither placeholder is returned unchanged. With no expiration, the raw text is
     * returned with any placeholders left in.
     */
    private fun formattedMessage(message: BarMessage): String {
        return message.product_expiration?.let { expiration ->
            message.message.let {
                if (it.contains("%day%")) {
                    it.replace("%day%", formatDate(expiration))
                } else {
                    it.replace("%date%", formatDate(expiration, withYear = true))
                }
            }
        } ?: message.message
    }

    /**
     * The first id is the "get one" label and the second the "get all" label; in this class only
     * the second is used, as the title for the buy-options screen.
     */
    private fun getBuyLabels(): Pair<Int, Int> {
        return when (storeType) {
            StoreProductType.VIDEO -> R.string.mobilevideostore_getone_btn to R.string.mobilevideostore_getall_btn
            StoreProductType.CALL -> R.string.mobilecallstore_getone_btn to R.string.mobilecallstore_getall_btn
            StoreProductType.VIDEO_CALL -> R.string.mobilevideocallstore_getone_btn to R.string.mobilevideocallstore_getall_btn
        }
    }

    /**
     * Derived on every read from the folder id: "video" maps to VIDEO, "call" to CALL, and any
     * other value, including the "videocall" set by createVideoCallsTabFragment, maps to
     * VIDEO_CALL.
     */
    private val storeType: StoreProductType
        get() {
            return when (folderId.value) {
                "video" -> StoreProductType.VIDEO
                "call" -> StoreProductType.CALL
                else -> StoreProductType.VIDEO_CALL
            }
        }

    /**
     * Turns the flat list of headers and items into (group, items) pairs. For example [A, x, y, B,
     * z] with A and B as groups gives [(A,[x,y]), (B,[z])]. Items before the first header go under
     * a placeholder group named "none". A header followed directly by another header is dropped,
     * because the pending list is empty when the next header arrives.
     */
    private fun itemsToCustomItems(items: List<StoreItem>): MutableList<Pair<StoreItem.Group, List<StoreItem>>> {
        val groups = mutableListOf<Pair<StoreItem.Group, List<StoreItem>>>()
        var currentGroup = StoreItem.Group(ImageUrl.EMPTY, "none")
        val items1 = mutableListOf<StoreItem>()
        for (it in items) {
            when (it) {
                is StoreItem.Group -> {
                    // close the previous group with a copy of its items
                    if (items1.isNotEmpty()) {
                        // A copy is stored because items1 is cleared and reused for the next
                        // group.
                        groups.add(currentGroup to items1.toMutableList())
                        items1.clear()
                    }

                    currentGroup = it
                }

                else -> items1.add(it)
            }
        }
        // The last group is always added, even if it has no items, so an empty input gives one
        // pair: the placeholder group with an empty list.
        groups.add(currentGroup to items1)
        return groups
    }

    /**
     * On each emission the drawer is closed before the dialog opens, and then the model is told
     * the dialog was shown.
     */
    private fun observeTrialExpires() = viewLifecycleOwner.lifecycleScope.launch {
        model.observeTrialExpiresAction.observe()
            .collectLatest {
                (activity as? MainActivity)?.closeDrawerIfOpen()
                TrialOverDialog.navigate(this@AbstractStoreFolderFragment)
                model.setTrialExpiredDialogAsPresented()
            }
    }

    /**
     * Row is the index of the group in the list passed to setSelectedPosition, and column is the
     * index within that group's items; positionToHide always takes the previous positionToPlay.
     */
    private var positionToHide: TriggeringPosition? = null
    private var positionToPlay: TriggeringPosition? = null

    /**
     * The current audio is stopped before the model is given the new id, so two previews never
     * play at once from this player.
     */
    private fun onCallPreviewClick(id: ScenarioId) {
        previewClicked = true
        analytics.logScenarioClicked(ScenarioAction.PREVIEW, id)
        audioPlayer.stop()
        model.updateCurrentlyPlaying(id)
    }

    /**
     * Routes an adapter click to its action. BuyNow starts a purchase through the billing
     * repository and shows an error only on Failure, and OpenBuyOptions uses the "get all" label
     * as the screen title.
     */
    private fun onItemClicked(click: OnClick, title: String) {
        when (click) {
            OnClick.DoNothing -> {}
            is OnClick.OpenBuyOptions -> EcomDetailsListFragment.navigate(
                this, click.pnpProductIds, getBuyLabels().second, click.scenarioId, storeType, title
            )

            is OnClick.BuyNow -> when (
                val result =
                    model.billingRepository.buy(requireActivity(), click.pnpProductId, click.scenarioId)
            ) {
                is Success -> {}
                is Failure -> showError()
            }

            is OnClick.OpenEmailAddressDialog -> showEmailDialog()

            is OnClick.OpenForm -> {
                analytics.logScenarioClicked(ScenarioAction.FORM, click.args.scenario)
                CreatePersoFragment.navigate(this, click.args)
            }

            is OnClick.OpenTrialOverDialog -> TrialOverDialog.navigate(this)
            is OnClick.ShowPreview -> onPLayVideoClicked(click.videoPreview, click.imagePreview, click.title)
            is OnClick.Referral -> onReferalCliked()
        }
    }

    private fun onPLayVideoClicked(url: VideoUrl, preview: ImageUrl, title: String) {
        VideoPlayerDialog.navigate(this, url, preview, videoType, title)
    }

    private fun onReferalCliked() {
        findNavController().navigateSafe(R.id.refer5friends)
    }

    /**
     * The container is shown only when barMessage is non-null, because an "is" check on null is
     * false. When the message is null, only the container is hidden and the listeners set for an
     * earlier message stay in place.
     */
    fun render(
        blueBarState: BlueBarMessage?,
    ) {
        binding.messageBar.blueBarContainer.isVisible =
            blueBarState?.barMessage is BarMessage
        blueBarState?.barMessage?.let { message ->
            // we hide the upgrade button if there is no upgrade code
            binding.messageBar.blueBarUpgradePass.isVisible = message.upgrade_codes.isNotEmpty()
            binding.messageBar.blueBarIcon.isVisible = message.icon.isNotEmpty()
            // An icon string such as "fa-star" becomes "star" on the icon view.
            binding.messageBar.blueBarIcon.text = message.icon.removePrefix("fa-")
            binding.messageBar.blueBarMessage.text = formattedMessage(message)
            binding.messageBar.blueBarUpgradePass.let { button ->
                button.text = getString(R.string.store_upgrade_lbl)
                button.setOnClickListener {
                        // The upgrade codes become product ids, and the button's own label is
                        // passed as the title of the buy-options screen.
                        EcomDetailsListFragment.navigate(
                            this,
                            message.upgrade_codes.map { PnpProductId(it) },
                            storeType,
                            (it as Button).text.toString()
                        )
                }
            }
            binding.messageBar.close.setOnClickListener {
                dismissBlueBar()
            }
        }
    }

    /**
     * When id is set, items must also be non-null. Each Call whose id matches moves the current
     * play position to positionToHide and records its own place; for example, play at (1,2)
     * followed by a match at (0,0) gives hide (1,2) and play (0,0). A null id only moves the play
     * position to hide and leaves positionToPlay as it was.
     */
    fun setSelectedPosition(id: ScenarioId?, items: List<Pair<StoreItem.Group, List<StoreItem>>>?) {
        id?.let {
            items!!.forEachIndexed { indexRow, pair ->
                pair.second.forEachIndexed { indexColumn, item ->
                    if(item is StoreItem.Call && item.id == id) {
                        positionToHide = positionToPlay
                        positionToPlay = TriggeringPosition(indexRow, indexColumn)
                    }
                }
            }
        } ?: run {
            positionToHide = positionToPlay
        }
    }
    data class TriggeringPosition(
        val row: Int,
        val column: Int,
    )

    /**
     * Collection starts only while the view is at least STARTED, and collectLatest drops a render
     * still in progress when a newer bar state arrives.
     */
    private fun setupBlueBar() = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        model.observeBlueBarEvent(
            storeType
        ).collectLatest {
            render(it)
        }
    }

    /**
     * The action comes straight from Koin instead of the view model. Its buy callback uses the
     * scenario id's value as the product id, and its preview callback opens the buy-options screen
     * with an empty product list.
     */
    private fun setupHeroBanner() {
        getKoin().get<ObserveStoreFolderBanner>().let { action ->
            viewLifecycleOwner.lifecycleScope.launch {
                action.observe(ObserveStoreFolderBanner.Params(
                    onBuyClicked = { scenarioId ->
                        EcomDetailsListFragment.navigate(
                            this@AbstractStoreFolderFragment,
                            listOf(PnpProductId(scenarioId.value)),
                            productType = storeType
                        )
                    },
                    onPlayPreviewClicked = { ->
                        EcomDetailsListFragment.navigate(
                            this@AbstractStoreFolderFragment,
                            listOf(),
                            productType = storeType
                        )
                    }
                )).collectLatest {
                    when(it) {
                        // ComingSoon and Product switch between the two banner views, so exactly
                        // one of them is visible after each emission.
                        ComingSoon -> {
                            binding.storeBanner.comingSoon.isVisible = true
                            binding.storeBanner.heroBanner.isVisible = false
                        }
                        is Product -> {
                            binding.storeBanner.comingSoon.isVisible = false
                            binding.storeBanner.heroBanner.isVisible = true
                            // Three copies of the same personalizable preview image are passed,
                            // and the play icon is shown only for the video store.
                            binding.storeBanner.heroBanner.setData(
                                HeroBannerSetupData(
                                    storeType.name,
                                    showPlayIcon = storeType == StoreProductType.VIDEO,
                                    List(3) { _ -> it.personalizablePreview.imageUrl },
                                    title = it.title,
                                    imageUrl = it.imagePreview,
                                    priceText = when (it.priceType) {
                                        PriceType.COMING_SOON -> getString(R.string.mobilevideostore_comingsoon_heading)
                                        is PriceType.IN_APP -> it.priceType!!.price
                                        PriceType.FREE -> getString(R.string.free_store)
                                        PriceType.UPDATE -> getString(R.string.update_store)
                                        is PriceType.TRY_IT ->  it.priceType?.price ?: ""
                                    },
                                    buyLabel = when (it.priceType) {
                                        // No buy label is given for coming-soon or free products.
                                        PriceType.COMING_SOON,
                                        PriceType.FREE -> null
                                        PriceType.UPDATE -> resources.getString(R.string.update_btn)
                                        is PriceType.IN_APP -> resources.getString(
                                            R.string.trial_store_item_btn
                                        )
                                        is PriceType.TRY_IT -> resources.getString(
                                            R.string.mobiletryit_btn
                                        )
                                    },
                                    id = it.scenarioId,
                                    productId = it.pnpProductId,
                                    type = storeType,
                                    formattedMessage = it.message?.let { it1 -> formattedMessage(it1) },
                                    position = when (storeType) {
                                        // A fixed value is chosen for each store type.
                                        StoreProductType.VIDEO -> 7
                                        StoreProductType.CALL -> 0
                                        StoreProductType.VIDEO_CALL -> 2
                                    },
                                    buyNowAction = {pnpProductId, scenarioId ->
                                        when (
                                            val result =
                                                model.billingRepository.buy(requireActivity(), pnpProductId, scenarioId)
                                        ) {
                                            is Success -> {}
                                            is Failure -> showError()
                                        }
                                    }
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The adapter forwards item clicks to onItemClicked and call preview clicks to
     * onCallPreviewClick.
     */
    private fun setupItemList() {
        val groupAdapter = StoreGroupListAdapter(
            requireContext(),{ onClick, title -> onItemClicked(onClick, title) },
            { onCallPreviewClick(it) }
        ).also { groups ->
            binding.groups.adapter = groups
        }

        // Local to one view creation, so the list scrolls to the top only on the first successful
        // load after each onViewCreated and not on later refreshes.
        var initRecyclerViewScrollState = false
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The folder flow is observed with a 5000 ms timeout, and the swipe refresher shows
            // Loading and is stopped on both Error and Success.
            model.observeFolderAction
                .observe(
                    ObserveFolderDetailsAction.Params(
                        id = folderId
                    ),
                    timeoutMs = 5000
                )
                .collectLatest {
                    when (it) {
                        is DataState.Error -> {
                            showError(it.exception)
                            binding.swipeContainer.isRefreshing = false
                        }
                        DataState.Loading -> {
                            binding.swipeContainer.isRefreshing = true
                        }
                        is DataState.Success -> {
                            if (!initRecyclerViewScrollState) {
                                binding.groups.scrollToPosition(0)
                                initRecyclerViewScrollState = true
                            }
                            val items = itemsToCustomItems(it.data)
                            groupAdapter.submitList(items)
                            binding.swipeContainer.isRefreshing = false
                            // After each new list, the highlighted call is set again from the
                            // model's currently playing id, so row and column match the new
                            // grouping.
                            setSelectedPosition(model.currentlyPlaying.value, items)
                        }
                    }
            }
        }
    }

    private fun setupListenAudioFinish() {
        // When playback ends, the model is told, so it can update its currently playing id.
        audioPlayer.setOnCompletionListener(model::onAudioFinished)
    }

    /**
     * This is a second subscription to the folder details, taken from Koin and without a timeout.
     * Loading clears the account texts and shows the button spinner, and Success hands the data to
     * purchaseBinding's bind together with the main binding.
     */
    private fun setupPurchaseBanner() {
        getKoin().get<ObserveFolderDetailsAction>().let { action ->
            viewLifecycleOwner.lifecycleScope.launch {
                action.observe(ObserveFolderDetailsAction.Params(
                    id = folderId
                )).collectLatest {
                    when(it) {
                        is DataState.Error -> showError(it.exception)
                        DataState.Loading -> {
                            binding.logOutButton.text = null
                            binding.logOutButton.isLoading = true
                            binding.strangeLabel.visibility = View.GONE
                            binding.ambrelle.text = null
                            binding.line.visibility = View.GONE
                            binding.line2.visibility = View.GONE
                            binding.separator.visibility = View.GONE
                            binding.logOutInfos.text = null
                            binding.createdText.text = null
                        }
                        is DataState.Success -> purchaseBinding.bind(it.data, binding, this@AbstractStoreFolderFragment)
                    }

                }
            }
        }
    }

    /**
     * Called first in onViewCreated; subclasses override it to set up their own toolbar.
     */
    open fun setupToolbar() {}

    private fun showEmailDialog() {
        findNavController().navigateSafe(R.id.emailBottomDialog)
    }

    /**
     * Yields for example "VideoStoreFragment:video", so each folder is tracked under its own name.
     */
    override fun getOverrideTrackingName() = "${this::class.java.simpleName}:${folderId.value}"

    /**
     * Subclasses that override this must call it. The blue bar is subscribed only if it was not
     * dismissed earlier, and a subscription event from the shared main model dismisses it.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupHeroBanner()
        setupPurchaseBanner()
        setupItemList()
        setupListenAudioFinish()
        if (!wasBlueBarDismissed()) setupBlueBar()
        observeTrialExpires()
        onEachEvent(model.errorEvent, this) { showError(it) }
        onEachEvent(mainModel.onSubscribed, this) { dismissBlueBar() }
    }

    /**
     * Reads the shared flag from the host, which must be MainActivity.
     */
    private fun wasBlueBarDismissed() = (activity as MainActivity).wasBlueBarDismissed

    override fun onResume() {
        super.onResume()
        // Each resume scrolls back to the top.
        binding.nestedScrollView.scrollTo(0, 0)
        if (wasBlueBarDismissed()) {
            binding.messageBar.blueBarContainer.isGone = true
        }
        // The fragment adds itself to MainParentFragment's list, directly when that is its parent,
        // or through the grandparent when the parent is CallStoreFragment; onPause removes it
        // along the same path.
        if(parentFragment is MainParentFragment)
            (parentFragment as MainParentFragment).listOfFragments.add(this)
        else if(parentFragment is CallStoreFragment)
            (requireParentFragment().parentFragment as MainParentFragment).listOfFragments.add(this)
    }

    fun onTabClick() {
        binding.nestedScrollView.fullScroll(View.FOCUS_UP)
    }

    /**
     * Both players are paused when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        // Safety in case the audio is playing while user leaves
        audioPlayer.doOnPause(model::onAudioPaused)
        // Reading playerItemList here builds the player if it was not built yet.
        val exoplayerState = playerItemList
        if(exoplayerState.isPlaying) exoplayerState.playWhenReady = false
        if(parentFragment is MainParentFragment)
            (parentFragment as MainParentFragment).listOfFragments.remove(this)
        else if(parentFragment is CallStoreFragment)
            (requireParentFragment().parentFragment as MainParentFragment).listOfFragments.remove(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a player that was built is released, so building it just to release it is avoided.
        if (playerItemListDelegate.isInitialized()) playerItemList.release()
        audioPlayer.release()
    }

    /**
     * Holds the argument key, the folderId accessor and the factories that create each store
     * fragment with its folder id.
     */
    companion object {
        private const val FOLDER_ID = "FolderId"

        /**
         * Throws if the arguments are missing, and the cast fails if the value stored under the
         * key is not a StoreFolderId.
         */
        val AbstractStoreFolderFragment.folderId: StoreFolderId
            get() = requireArguments().getSerializable(FOLDER_ID) as StoreFolderId

        /**
         * Uses "video", which storeType maps to VIDEO.
         */
        fun createVideoStoreFragment(): VideoStoreFragment {
            val folderId = StoreFolderId("video")

            return VideoStoreFragment().apply {
                arguments = bundleOf(
                    FOLDER_ID to folderId
                )
            }
        }

        /**
         * Uses "call", which storeType maps to CALL.
         */
        fun createCallsTabFragment(): CallsTabFragment {
            val folderId = StoreFolderId("call")

            return CallsTabFragment().apply {
                arguments = bundleOf(
                    FOLDER_ID to folderId
                )
            }
        }

        /**
         * Uses "videocall", which falls to the VIDEO_CALL branch of storeType.
         */
        fun createVideoCallsTabFragment(): VideoCallsTabFragment {
            val folderId = StoreFolderId("videocall")

            return VideoCallsTabFragment().apply {
                arguments = bundleOf(
                    FOLDER_ID to folderId
                )
            }
        }
    }
}
