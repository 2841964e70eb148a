package com.valnezo.pnp.ui.store

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.ExoPlayer
import com.natpryce.Failure
import com.natpryce.Success
import com.onesignal.OneSignal
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.BlueBarMessage
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.getImageUrl
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.audioplayer.AndroidAudioPlayer
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.configuration.ObserveKinderBundleScenarioId
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.databinding.FragmentStoreFolderBinding
import com.valnezo.pnp.databinding.ViewPurchaseBannerBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.common.VideoPlayerDialog
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.giftTag.GiftTagFindOutMoreFragment
import com.valnezo.pnp.ui.helpers.formatDate
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.livestream.LiveStreamInfosDialogFragment
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.MainParentFragment
import com.valnezo.pnp.ui.partnership.kinder.KinderFindOutMoreFragment
import com.valnezo.pnp.ui.partnership.kinder.KinderLandingPageFragment
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerLandingPageFragment
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerModalDialog
import com.valnezo.pnp.ui.premium.deeplinks.PremiumDeeplinksFragment
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialog
import com.valnezo.pnp.ui.store.callsVideocalls.CallStoreFragment
import com.valnezo.pnp.ui.store.callsVideocalls.tabs.CallsTabFragment
import com.valnezo.pnp.ui.store.callsVideocalls.tabs.VideoCallsTabFragment
import com.valnezo.pnp.ui.store.itemList.StoreGroupListAdapter
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.store.videoDetails.VideoDetailsBottomSheetFragment
import com.valnezo.pnp.ui.store.videos.VideoStoreFragment
import com.valnezo.pnp.ui.views.widgets.WidgetBanner
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref
import ugm.sdk.pnp.application.v1.LiveStreamInfo
import ugm.sdk.pnp.catalog.v1.BarMessage

/**
 * Subclasses supply the layout to inflate and may pass the VideoType that preview taps forward to
 * VideoPlayerDialog; it stays null when not given.
 */
abstract class AbstractStoreFolderFragment(
    @LayoutRes layoutId: Int,
    @IdRes private val navigateActionId: Int,
    private var videoType: VideoType? = null
) : BaseTrackableFragment(layoutId) {

    internal val binding: FragmentStoreFolderBinding by binding(FragmentStoreFolderBinding::bind)
    internal val purchaseBinding: ViewPurchaseBannerBinding by binding(
        ViewPurchaseBannerBinding::bind
    )

    /**
     * Created with the folder id read from the arguments, so the arguments must hold a
     * StoreFolderId before the model is first accessed, or getFolderId throws.
     */
    internal val model: StoreViewModel by stateViewModel { parametersOf(getFolderId()) }

    /**
     * Shared with the host activity, so purchase calls, subscription events and stream lock events
     * here are the activity-wide ones.
     */
    private val mainModel: MainActivityViewModel by sharedViewModel()
    private val analyticsFacade: AnalyticsFacade by inject()
    /**
     * Plays call previews; it is stopped on every filter change and preview tap, its completion
     * clears the currently playing id, and it is released in onDestroy.
     */
    internal val audioPlayer = AndroidAudioPlayer()

    /**
     * Holds at most one countdown; it is cancelled before each live stream render and in
     * onDestroyView so no tick touches a destroyed view.
     */
    private var liveStreamTimer: CountDownTimer? = null

    /**
     * The delegate is kept apart from the property so onDestroy can ask isInitialized and release
     * only a player that was really built; NONE means access must stay on the main thread.
     */
    private val playerItemListDelegate = lazy(LazyThreadSafetyMode.NONE) {
        ExoPlayer.Builder(requireContext())
            .build()
    }
    private val playerItemList: ExoPlayer by playerItemListDelegate
    /**
     * When a filter is deselected the list falls back to the entry named "all" found here; without
     * such an entry the filter tap changes nothing.
     */
    internal var filterList = mutableListOf<StoreItem.Filter>()

    /**
     * Row is the group index and column the index inside that group, as set by
     * setSelectedPosition; positionToHide keeps the previously playing cell so it can be reset.
     */
    internal var positionToPlay: TriggeringPosition? = null
    internal var positionToHide: TriggeringPosition? = null
    /**
     * Set when a call preview is tapped; nothing in this class sets it back to false.
     */
    internal var previewClicked = false

    /**
     * Matched with contains against the whole click URL, not only the extracted path, so any URL
     * containing one of these paths qualifies.
     */
    val preSeasonDeeplinks = setOf(
        "pre-season",
        "es/pretemporada",
        "fr/pre-saison",
        "it/pre-stagione"
    )
    /**
     * Hook called first in onViewCreated; the base does nothing.
     */
    open fun setupToolbar() = Unit

    /**
     * Writes the URL into the activity intent first so the fallback branch can hand that same
     * intent to the navigation graph, then keeps only the text after the store site host.
     */
    private fun redirectFromUrl(click: StoreItem.OnClick.Url) {
        requireActivity().intent.data = Uri.parse(click.url)

        //Regex
        val regex = ".*store-site.example/(.*)"
        val r = Regex(regex)

        // When the URL does not match, the group is null and the path, query and placement values
        // below all become empty strings, so only the pre-season check on the full URL or the
        // fallback can fire.
        val matches = r.find(click.url)

        val group = matches?.groups

        val deeplinking = group?.get(1)?.value

        // keep CTA part
        val cta = deeplinking?.split("?")
        // Only the pieces before and after the first "?" are used. Example:
        // "gift-tag?placement=home" gives path "gift-tag" and query "placement=home".
        val deeplinkTreated = cta?.get(0) ?: ""
        val parametersTreated = cta?.getOrNull(1) ?: ""
        // substringAfter returns the whole query when it has no "placement=" key, and everything
        // after the key otherwise, e.g. "a=1&placement=home&b=2" gives "home&b=2".
        val filtersTreated = cta?.getOrNull(1)?.substringAfter("placement=") ?: ""

        // Set before any branch, so even the fallback deeplink carries it; for the example above
        // it becomes "gift-tag_thumbnailhome".
        MainActivity.onPurchaseFinishedAnalytics.thumbnail = "${deeplinkTreated}_thumbnail${filtersTreated}"

        // The first matching branch wins, so order matters: "chp/santavisit2" must be tested
        // before "chp/santavisit", which is a substring of it, and "christmas-eve" is caught by
        // the first branch.
        when {
            deeplinkTreated.contains("christmas-eve") -> PremiumDeeplinksFragment.christmasEve(this)
            // This branch also logs a screen view named after the path plus "_thumbnail".
            deeplinkTreated.contains("chp/appointment") -> {
                PartnerModalDialog.navigate(this, "chp")
                mainModel.logScreenView("${deeplinkTreated}_thumbnail", this)
            }
            deeplinkTreated.contains("mumablue-book") -> PartnerModalDialog.navigate(
                this,
                "mumable"
            )

            deeplinkTreated.contains("chp/santavisit2") -> PartnerLandingPageFragment.navigate(
                this,
                "santavisit2"
            )

            deeplinkTreated.contains("chp/santavisit") -> PartnerLandingPageFragment.navigate(
                this,
                "santavisit"
            )

            deeplinkTreated.contains("kinder") -> KinderFindOutMoreFragment.navigate(this)

            // Builds new personalisation args from the gift tag form and scenario ids, typed as
            // VIDEO, with the title and image carried by the click.
            deeplinkTreated.contains("gift-tag") -> GiftTagFindOutMoreFragment.navigate(
                this,
                CreatePersoViewModel.Args.NewPerso(
                    GiftTagFindOutMoreFragment.getGiftTagFormId(),
                    GiftTagFindOutMoreFragment.getGiftTagScenarioId(),
                    StoreProductType.VIDEO,
                    false,
                    null,
                    click.persoTitle,
                    click.persoImage
                )
            )

            preSeasonDeeplinks.any { click.url.contains(it) } || deeplinkTreated.contains("christmas-eve") -> PremiumDeeplinksFragment.preSeason(
                this
            )

            // The product id is whatever follows the last "/", then the last "&", then the last
            // "=", e.g. "cart/openCart=ABC" yields "ABC"; the intent data is then cleared so the
            // URL is not left on the activity.
            deeplinkTreated.contains("openCart") -> {
                val productId =
                    deeplinkTreated.split("/").last().split("&").last().split("=").last()
                mainModel.purchase(requireActivity(), PnpProductId(productId), "openCart")
                requireActivity().intent.data = null
            }

            // Picks the first "&"-separated query parameter containing "openCart" and strips its
            // "openCart=" prefix, e.g. "placement=home&openCart=XYZ" yields "XYZ".
            parametersTreated.contains("openCart") -> {
                val productId =
                    parametersTreated.split("&").firstOrNull { text -> text.contains("openCart") }
                        ?.removePrefix(
                            "openCart="
                        ) ?: "PAS03"
                mainModel.purchase(requireActivity(), PnpProductId(productId), "openCart")
                requireActivity().intent.data = null
            }

            else -> findNavController().handleDeepLink(requireActivity().intent)
        }
    }

    /**
     * Dispatches a list tap by its OnClick type; the scenarioId argument comes from the tapped
     * item's context and is forwarded to the upsell sheets as an empty string when null.
     */
    internal fun onItemClicked(onClick: StoreItem.OnClick, scenarioId: String?) {
        when (onClick) {
            StoreItem.OnClick.DoNothing -> {}
            is StoreItem.OnClick.OpenBuyOptions -> {
                // Recorded before the sheet opens so purchase analytics can name the folder, e.g.
                // "AbstractStoreFolderFragment.video.OpenBuyOptions".
                MainActivity.onPurchaseFinishedAnalytics.screenName =
                    "AbstractStoreFolderFragment.${getFolderId().value}.OpenBuyOptions"
                // Uses the second label of buyLabels, the "get all" string for this store type.
                UpsellBottomSheetDialog.navigate(
                    this,
                    onClick.pnpProductIds,
                    buyLabels.second,
                    onClick.scenarioId,
                    storeType,
                    scenarioId.orEmpty(),
                )
            }
            is StoreItem.OnClick.BuyNow ->
                when (val it = model.billingRepository.buy(
                    requireActivity(),
                    onClick.pnpProductId,
                    "buy_now",
                    onClick.scenarioId
                )) {
                    is Success -> it.value
                    is Failure -> showError()
                }
            is StoreItem.OnClick.OpenEmailAddressDialog -> showEmailDialog()
            is StoreItem.OnClick.OpenForm -> {
                // Only the configured bundle scenario gets the login and profile checks; the
                // profile lookup runs in the view's lifecycle scope, so it is cancelled if the
                // view goes away first.
                if (onClick.args.scenario == get<ObserveKinderBundleScenarioId>()()) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Logged-out users go straight to the landing page with fromStore set; a
                        // profile failure leaves the user where they are.
                        if (get<IsUserLoggedIn>()()) {
                            when (val result = get<GetProfile>()()) {
                                is Success -> {
                                    // A profile whose accesses are null counts as not anonymous,
                                    // so such users reach the form.
                                    if (result.value.accesses?.contains(UserRole.ANONYMOUS) != true) {
                                        CreatePersoFragment.navigate(
                                            this@AbstractStoreFolderFragment,
                                            onClick.args
                                        )
                                    } else {
                                        KinderLandingPageFragment.navigate(
                                            this@AbstractStoreFolderFragment,
                                            fromStore = true
                                        )
                                    }
                                }
                                is Failure -> {}
                            }
                        } else
                            KinderLandingPageFragment.navigate(
                                this@AbstractStoreFolderFragment,
                                fromStore = true
                            )
                    }
                } else {
                    // Only non-bundle scenarios log the scenario click before opening the form.
                    mainModel.logScenarioClicked(storeType, onClick.args.scenario)
                    CreatePersoFragment.navigate(this, onClick.args)
                }
            }
            is StoreItem.OnClick.OpenTrialOverDialog -> TrialOverDialog.navigate(this)
            is StoreItem.OnClick.ShowPreview -> onPLayVideoClicked(
                onClick.videoPreview,
                onClick.imagePreview,
                onClick.title
            )
            is StoreItem.OnClick.OpenDetails -> {
                // Forwards every field of the click unchanged to the details bottom sheet.
                VideoDetailsBottomSheetFragment.navigate(
                    this,
                    onClick.scenarioId,
                    onClick.title,
                    onClick.onCLick,
                    onClick.buttonName,
                    onClick.folderId,
                    onClick.productType,
                    onClick.videoUrl,
                    onClick.thumbnail
                )
            }
            is StoreItem.OnClick.Referral -> onReferralClicked()
            is StoreItem.OnClick.Url -> redirectFromUrl(onClick)
            is StoreItem.OnClick.ShowOptionModal -> VideoOptionModalDialog.navigate(
                this,
                onClick.img,
                onClick.list,
                onClick.title
            )
            is StoreItem.OnClick.OpenBuyOptionsWithoutId -> {
                // Same flow as OpenBuyOptions, but no scenario id is passed to the sheet.
                MainActivity.onPurchaseFinishedAnalytics.screenName =
                    "AbstractStoreFolderFragment.${getFolderId().value}.OpenBuyOptionsWithoutId"
                UpsellBottomSheetDialog.navigate(
                    this,
                    onClick.pnpProductIds,
                    buyLabels.second,
                    null,
                    storeType,
                    scenarioId.orEmpty(),
                )
            }
        }
    }

    /**
     * The group adapter calls back into onItemClicked and onCallPreviewClick, and gets the asset
     * URLs it needs to build item media.
     */
    private fun setupItemList(assetUrls: AssetUrls) {
        val adapter = StoreGroupListAdapter(
            requireContext(),
            ::onItemClicked,
            ::onCallPreviewClick,
            assetUrls
        )

        // Each filter tap logs the filter, shows the progress view and hides the groups until the
        // new list is committed.
        val filterListAdapter = FilterListAdapter {
            analyticsFacade.logFilterClicked(this.storeType, it.name)

            binding.progress.visibility = View.VISIBLE
            binding.groups.visibility = View.GONE

            val selectedFilter = if (it.isSelected) {
                it
            } else {
                // If no "all" filter exists, visibility is restored and the tap ends without
                // filtering or stopping audio.
                filterList.find { filterItem -> filterItem.name == "all" } ?: run {
                    binding.progress.visibility = View.GONE
                    binding.groups.visibility = View.VISIBLE
                    return@FilterListAdapter
                }
            }

            // The model's filtered flat list is regrouped into group and item pairs before
            // display.
            val newList = itemsToCustomItems(model.applyFilters(selectedFilter, ))

            binding.noMatchLayout.isVisible = newList.isEmpty()
            // The adapter is emptied before the new list goes in; progress is hidden and the list
            // shown only in the commit callback of the second submit.
            adapter.submitList(null)
            adapter.submitList(newList) {
                binding.progress.visibility = View.GONE
                binding.groups.visibility = View.VISIBLE
            }

            // Stops any preview, since the row that was playing may no longer be shown.
            audioPlayer.stop()
        }

        binding.groups.adapter = adapter
        binding.filterListItems.itemAnimator = null
        binding.filterListItems.adapter = filterListAdapter
        // A mutable flag handed to the collector so it can keep state across emissions.
        val somethingToPlay = Ref.BooleanRef()
        val billingRepository = get<BillingRepository>()
        billingRepository.getIsBlackFridayOfferAvailable()
        // Collection pauses while the fragment is below STARTED and resumes when it starts again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Missing user roles are treated as none; each emission first toggles the no-match
            // view from the grouped items, then goes to FolderDetailCollector.
            model.observeFolderItems(
                mainModel.userRoles ?: emptyList(),
                false
            ).onEach { items ->
                binding.noMatchLayout.isVisible = itemsToCustomItems(items.storeItemsList).isEmpty()
            }.collect(FolderDetailCollector(this@AbstractStoreFolderFragment, somethingToPlay, filterListAdapter, adapter))
            // Runs only after collect returns, that is after the folder flow completes.
            billingRepository.blackFridayVisibility.clear()
        }
    }

    /**
     * Subclasses must call super. The item list is built in a coroutine because it first needs the
     * asset URLs, and the blue bar is observed only if it was not already dismissed in this
     * activity.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        setupHeroBanner()

        setupPurchaseBanner()

        viewLifecycleOwner.lifecycleScope.launch {
            setupItemList(get<CachingGetAssetUrls>()())
        }

        setupListenAudioFinish()

        if (!wasBlueBarDismissed()) setupBlueBar()
        setupLiveStreamInfos()
        observeWidgetList()

        observeTrialExpires()

        // Each logged-in emission refetches the live stream info; logged-out emissions do nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            get<ObserveIsUserLoggedIn>()().collect { isLoggedIn ->
                if (isLoggedIn) model.fetchLiveStreamInfo()
            }
        }

        model.errorEvent.onEachEvent(this) { showError() }

        // A new subscription removes the blue bar for the rest of this activity.
        mainModel.onSubscribed.onEachEvent(this) {
            dismissBlueBar()
        }

        // Navigates to the stream back lock screen, then clears the event.
        mainModel.showStreamBackLock.onEachEvent(this) {
            findNavController().navigateSafe(R.id.blockingBackStream)
            mainModel.showStreamBackLock.clear()
        }
    }

    /**
     * Starts the model's trial observation, then any trial event hides the blue bar.
     */
    private fun observeTrialExpires() {
        model.observeTrialExpires()
        model.trialState.onEachEvent(this) { dismissBlueBar() }
    }

    private fun setupBlueBar() = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        model.blueBarState.observe().collect { render(it) }
    }

    private fun setupLiveStreamInfos() = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        model.liveStreamState.observe().collect { renderLiveStreamInfos(it) }
    }

    /**
     * Uses launch rather than launchWhenStarted, so widgets are collected while stopped too, until
     * the view is destroyed.
     */
    private fun observeWidgetList() = viewLifecycleOwner.lifecycleScope.launch {
        model.widgetState.observe().collect(WidgetListCollector(this@AbstractStoreFolderFragment))
    }

    private fun renderWidgetList(widgetDtoList: List<WidgetDto>) {}

    /**
     * The banner's language callback applies the chosen language tag app-wide and then restarts
     * the app; each banner is full width with the large form margin above and below.
     */
    internal fun addWidgetToLayout(widget: WidgetDto, layout: LinearLayout) {
        val view = WidgetBanner(requireContext(), null)
        view.setBanner(
            widget,
            { language ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // Apply the chosen language, then restart so every screen picks it up
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))
                    relaunchApp()
                }
            },
            this
        )
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                0,
                resources.getDimension(R.dimen.margin_vertical_form_large).toInt(),
                0,
                resources.getDimension(R.dimen.margin_vertical_form_large).toInt()
            )
        }
        view.layoutParams = params
        layout.addView(view)
    }

    /**
     * The bar message is invalidated before the launch intent is started with CLEAR_TASK, so the
     * restarted app refetches it.
     */
    internal fun relaunchApp() {
        model.invalidateBarMessage()
        requireActivity().run {
            val intent =
                baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    /**
     * Scrolls to the top on every resume and hides the blue bar again if it was dismissed while
     * this fragment was away.
     */
    override fun onResume() {
        super.onResume()

        binding.nestedScrollView.scrollTo(0, 0)

        if (wasBlueBarDismissed()) binding.messageBar.blueBarContainer.visibility = View.GONE

        viewLifecycleOwner.lifecycleScope.launch {
            if (get<IsUserLoggedIn>().invoke()) {
                model.fetchLiveStreamInfo()
            }
        }

        // Registers with the MainParentFragment, directly or as grandparent when nested in a
        // CallStoreFragment; onPause removes it the same way.
        if (parentFragment is MainParentFragment) {
            (parentFragment as MainParentFragment).listOfFragments.add(this)
        } else if (parentFragment is CallStoreFragment) {
            (requireParentFragment().parentFragment as MainParentFragment).listOfFragments.add(this)
        }
    }

    /**
     * A null state or a state without a bar message hides the bar; the placeholder bar is
     * INVISIBLE while the real bar shows, so it keeps its space, and GONE otherwise.
     */
    internal fun render(blueBarMessage: BlueBarMessage?) {
        binding.messageBar.blueBarContainer.visibility =
            if (blueBarMessage?.barMessage == null) View.GONE else View.VISIBLE
        binding.fakeMessageBar.blueBarContainer.visibility =
            if (binding.messageBar.blueBarContainer.isVisible) View.INVISIBLE else View.GONE

        val message = blueBarMessage?.barMessage ?: return
        // The upgrade button shows when the message has upgrade codes or is the hardcoded one.
        binding.messageBar.blueBarUpgradePass.visibility =
            if (message.upgrade_codes.isEmpty() && !blueBarMessage.isHardcoded) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.messageBar.blueBarIcon.visibility =
            if (message.icon.isEmpty()) View.GONE else View.VISIBLE
        // Example: an icon "fa-star-sparkles" is shown as "star".
        binding.messageBar.blueBarIcon.text =
            message.icon.removePrefix("fa-").removeSuffix("-sparkles")
        binding.messageBar.iconHardcoded.visibility =
            if (blueBarMessage.isHardcoded) View.VISIBLE else View.GONE
        binding.messageBar.blueBarMessage.text =
            if (blueBarMessage.isHardcoded) getString(R.string.notification_dontmiss_lbl) else message.formattedMessage()
        binding.messageBar.blueBarUpgradePass.text =
            if (blueBarMessage.isHardcoded) getString(R.string.general_notifyme_lbl) else getString(
                R.string.store_upgrade_lbl
            )
        // The hardcoded bar fires a OneSignal in-app trigger; otherwise the upgrade codes open the
        // upsell sheet labelled with the button's own text.
        binding.messageBar.blueBarUpgradePass.setOnClickListener {
            if (blueBarMessage.isHardcoded) {
                OneSignal.InAppMessages.addTrigger("event", "capture_email_event")
            } else {
                val pnpIds = message.upgrade_codes.map { PnpProductId(it) }
                UpsellBottomSheetDialog.navigate(
                    this, pnpIds, storeType, (it as Button).text.toString()
                )
            }
        }
        binding.messageBar.close.setOnClickListener {
            dismissBlueBar()
        }
        // For the hardcoded bar, a stored hasEmailSubscribed flag in the activity preferences
        // dismisses it at once; with no activity the method just returns.
        if (blueBarMessage.isHardcoded) {
            val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE) ?: return
            val hasEmailSubscribed = sharedPref.getBoolean("hasEmailSubscribed", false)
            if (hasEmailSubscribed) dismissBlueBar()
        }
    }

    /**
     * Cancels the previous countdown first so only one timer ever updates the bar; a null info
     * hides the bar and its placeholder keeps space as for the blue bar.
     */
    internal fun renderLiveStreamInfos(liveStreamInfo: LiveStreamInfo?) {
        liveStreamTimer?.cancel()
        liveStreamTimer = null
        binding.streamInfosBar.liveStreamContainer.visibility =
            if (liveStreamInfo == null) View.GONE else View.VISIBLE
        binding.fakeStreamInfoBar.liveStreamContainer.visibility =
            if (binding.streamInfosBar.liveStreamContainer.isVisible) View.INVISIBLE else View.GONE

        liveStreamInfo?.let { data ->
            val isLive = data.start_date?.isBefore(Instant.now()) == true
            //Countdown live stream if needed
            if (!isLive) {
                // Runs for the time left until start with a one minute interval, e.g. five minutes
                // before start the label refreshes each minute, then onFinish switches to the
                // ongoing state.
                liveStreamTimer = object : CountDownTimer(Instant.now().until(data.start_date!!, ChronoUnit.MILLIS), 60000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Ticks are skipped while the fragment is not visible.
                        if (isVisible) {
                            binding.streamInfosBar.liveStreamStatus.text =
                                getString(R.string.livestream_nextlive_ios_lbl) + " " + DateUtils.getRelativeTimeSpanString(
                                    data.start_date!!.toEpochMilli(),
                                    Instant.now().toEpochMilli(),
                                    DateUtils.MINUTE_IN_MILLIS,
                                    DateUtils.FORMAT_ABBREV_RELATIVE
                                )

                        }
                    }

                    override fun onFinish() {
                        if (isVisible) {
                            binding.streamInfosBar.liveStreamBarICon.visibility = View.VISIBLE
                            binding.streamInfosBar.liveStreamStatus.text = getString(R.string.livestream_ongoing_lbl)
                            binding.streamInfosBar.liveStreamCta.text = getString(R.string.livestream_watch_btn)
                        }
                    }

                }.start()
            }
            // Icon glyph names: a live stream shows the signal icon, an upcoming one the clock.
            binding.streamInfosBar.liveStreamBarICon.text = if (isLive)
                "signal-stream"
            else "clock"
            binding.streamInfosBar.liveStreamCta.text =
                if (isLive) getString(R.string.livestream_watch_btn) else getString(R.string.livestream_view_btn)
            // The status is set right away so the bar is filled before the countdown's updates
            // arrive.
            binding.streamInfosBar.liveStreamStatus.text =
                if (isLive) getString(R.string.livestream_ongoing_lbl) else getString(R.string.livestream_nextlive_ios_lbl) + " " + DateUtils.getRelativeTimeSpanString(
                    data.start_date!!.toEpochMilli(),
                    Instant.now().toEpochMilli(),
                    DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE
                )
            binding.streamInfosBar.liveStreamTitle.text = data.title
            // The call to action opens the stream dialog with the title, URL, start date and
            // description.
            binding.streamInfosBar.liveStreamCta.setOnClickListener {
                LiveStreamInfosDialogFragment.navigate(
                    this,
                    data.title,
                    data.url,
                    data.start_date!!,
                    data.description
                )
            }
        }
    }

    /**
     * Scrolls the folder content back to the top when its tab is tapped.
     */
    fun onTabClick() {
        binding.nestedScrollView.fullScroll(View.FOCUS_UP)
    }

    /**
     * Without an expiration date the raw message is returned. "%day%" gets the date alone,
     * otherwise "%date%" gets date and time; only one placeholder kind is filled, and a message
     * with neither is unchanged.
     */
    private fun BarMessage.formattedMessage(): String {
        val expirationDate = product_expiration ?: run {
            return this.message
        }
        return if (this.message.contains("%day%")) this.message.replace(
            "%day%",
            expirationDate.formatDate()
        )
        else this.message.replace("%date%", expirationDate.formatDate(withTime = true))
    }

    /**
     * The flag lives on MainActivity, so the bar stays dismissed for every store fragment of that
     * activity; the host must be a MainActivity or the cast throws.
     */
    private fun dismissBlueBar() {
        (activity as MainActivity).wasBlueBarDismissed = true
        model.onBlueBarDismissed()
    }

    private fun wasBlueBarDismissed() = (activity as MainActivity).wasBlueBarDismissed

    /**
     * Marks that a preview was tapped, logs it, stops any current audio and tells the model which
     * scenario now plays.
     */
    internal fun onCallPreviewClick(id: ScenarioId) {
        previewClicked = true
        mainModel.logScenarioClicked(storeType, id)
        audioPlayer.stop()
        model.updateCurrentlyPlaying(id)
    }

    /**
     * When a preview ends naturally, the model is told nothing is playing.
     */
    private fun setupListenAudioFinish() {
        audioPlayer.setOnCompletionListener { model.updateCurrentlyPlaying(null) }
    }

    private fun showEmailDialog() {
        findNavController().navigateSafe(
            R.id.emailBottomDialog
        )
    }

    /**
     * Pauses audio with a callback that clears the playing id, stops video playback if running,
     * and deregisters from the parent fragment.
     */
    override fun onPause() {
        super.onPause()
        audioPlayer.doOnPause { model.updateCurrentlyPlaying(null) }
        playerItemList
            .let {
                if (it.isPlaying)
                    it.playWhenReady = false
            }
        if (parentFragment is MainParentFragment) {
            (parentFragment as MainParentFragment).listOfFragments.remove(this)
        } else if (parentFragment is CallStoreFragment) {
            (requireParentFragment().parentFragment as MainParentFragment).listOfFragments.remove(
                this
            )
        }
    }

    /**
     * The timer is cancelled before super so its callbacks never run after the view is gone.
     */
    override fun onDestroyView() {
        liveStreamTimer?.cancel()
        liveStreamTimer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Checks the delegate so a player that was never built is not created just to be released.
        if (playerItemListDelegate.isInitialized()) playerItemList.release()
        audioPlayer.release()
        super.onDestroy()
    }

    /**
     * Starts the folder banner observation; each event is a pair of banner data and video URL, and
     * the play button opens the video only while the current destination is parentCorner.
     */
    private fun setupHeroBanner() {
        model.observeStoreFolderBanner(getFolderId())
        model.storeFolderBanner.onEachEvent(this) { storeFolder ->
            binding.videoTitle.text = storeFolder.first.video_title
            binding.showVideoBannerDialog.isVisible = true
            binding.showVideoBannerDialog.setOnClickListener {
                findNavController().currentDestination?.let {
                    if (it.id == R.id.parentCorner) {
                        VideoPlayerDialog.navigate(
                            this,
                            storeFolder.second,
                            storeFolder.first.background_narrow_url_fragment?.getImageUrl(),
                            VideoType.VIDEO,
                            storeFolder.first.message
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps the store type to its no-result label; all types besides VIDEO and CALL share the video
     * call label.
     */
    internal fun getStringFilterClickLabel(storeProductType: StoreProductType) = when (storeProductType) {
        StoreProductType.VIDEO -> R.string.video_store_filters_no_result_allvideos_lbl
        StoreProductType.CALL -> R.string.video_store_filters_no_result_allcalls_lbl
        StoreProductType.VIDEO_CALL, StoreProductType.STORIES, StoreProductType.CONVERSATION, StoreProductType.DRAFT -> R.string.video_store_filters_no_result_allvideocalls_lbl
    }

    /**
     * Gives the entry with the same name as currentList its selection state and deselects all
     * others.
     */
    private fun forceUpdateCurrentList(prevList: List<StoreItem.Filter>, currentList: StoreItem.Filter) {
        prevList.forEach {
            it.isSelected = if (it.name == currentList.name) currentList.isSelected else false
        }
    }

    /**
     * Ignored unless the current destination is parentCorner, so taps while another destination is
     * on top do nothing.
     */
    private fun onPLayVideoClicked(video: VideoUrl?, imageUrl: ImageUrl?, title: String) {
        findNavController().currentDestination?.let {
            if (it.id == R.id.parentCorner) VideoPlayerDialog.navigate(
                this,
                video,
                imageUrl,
                videoType,
                title
            )
        }
    }

    private fun onReferralClicked() {
        findNavController().navigateSafe(R.id.refer5friends)
    }

    companion object {
        private const val FOLDER_ID = "FolderId"
        private const val THUMBNAIL = "_thumbnail"
        private const val PLACEMENT = "placement="

        /**
         * On API 33 and above the typed getSerializable is used, below it an unchecked read with a
         * safe cast; missing arguments, a missing key or a wrong type all throw.
         */
        fun AbstractStoreFolderFragment.getFolderId(): StoreFolderId = requireArguments()
            .let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getSerializable(FOLDER_ID, StoreFolderId::class.java)
                else
                    it.getSerializable(FOLDER_ID) as? StoreFolderId
            }!!

        /**
         * The folder ids set here, "video", "call" and "videocall", are the values storeType maps
         * to product types.
         */
        fun createVideoStoreFragment() = VideoStoreFragment()
            .apply { arguments = bundleOf(FOLDER_ID to StoreFolderId("video")) }

        fun createCallsTabFragment() = CallsTabFragment()
            .apply { arguments = bundleOf(FOLDER_ID to StoreFolderId("call")) }

        fun createVideoCallsTabFragment() = VideoCallsTabFragment()
            .apply { arguments = bundleOf(FOLDER_ID to StoreFolderId("videocall")) }
    }

    data class TriggeringPosition(val row: Int, val column: Int)

    /**
     * Splits a flat list into groups of items that follow each Group marker. Example: [A, G1, B,
     * C, G2, G3, D] gives ("none", [A]), (G1, [B, C]), (G3, [D]); G2 has no items and is dropped.
     */
    internal fun itemsToCustomItems(items: List<StoreItem>): List<Pair<StoreItem.Group, List<StoreItem>>> {
        var currentGroup = StoreItem.Group(ImageUrl.EMPTY, "none")

        val listOfData = mutableListOf<Pair<StoreItem.Group, List<StoreItem>>>()

        val currentItems = mutableListOf<StoreItem>()
        items.forEach { item ->
            if (item is StoreItem.Group) {
                if (currentItems.isNotEmpty()) {
                    // A copy is stored because currentItems is cleared and reused for the next
                    // group.
                    listOfData.add(Pair(currentGroup, mutableListOf<StoreItem>().apply {
                        this.addAll(
                            currentItems
                        )
                    }))
                    currentItems.clear()
                }
                currentGroup = item
            } else {
                currentItems.add(item)
            }
        }
        /**
         * The last group keeps the live currentItems list; on empty input or a trailing Group it
         * is empty and removed below.
         */
        listOfData.add(Pair(currentGroup, currentItems))
        /**
         * Removes every pair whose item list is empty, so the result never holds an empty group.
         */
        listOfData.removeAll(listOfData.mapNotNull {
            if (it.second.isNotEmpty()) null else it
        }.toSet())
        return listOfData
    }

    /**
     * With an id, items must be non-null. Each matching Call moves the old play position to
     * positionToHide and sets the new one, e.g. play at (0,2) then a tap at (1,0) gives hide
     * (0,2), play (1,0); no match changes nothing.
     */
    internal fun setSelectedPosition(
        id: ScenarioId?,
        items: List<Pair<StoreItem.Group, List<StoreItem>>>?
    ) {
        id?.let { scenarioId ->
            items!!.forEachIndexed { indexGroupItem, groupStoreItems ->
                groupStoreItems.second.forEachIndexed { indexItem, item ->
                    if (item is StoreItem.Call && item.id == scenarioId) {
                        positionToHide = positionToPlay
                        this.positionToPlay = TriggeringPosition(indexGroupItem, indexItem)
                    }
                }
            }
        } ?: run {
            // A null id only marks the current play position to hide; positionToPlay keeps its
            // value.
            positionToHide = this.positionToPlay
        }
    }

    /**
     * Collects only while the view lifecycle is at least STARTED; collectLatest drops a banner
     * setup still running when a newer action arrives, and a null action hides the banner.
     */
    private fun setupPurchaseBanner() {
        viewLifecycleOwner.lifecycleScope.launch {
            model.observeFolderDetailsAction(this@AbstractStoreFolderFragment.getFolderId())
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { action ->
                    purchaseBinding.root.isVisible = action != null
                    action?.let { setupPurchaseBanner(it) }
                }
        }
    }

    /**
     * Recomputed from the arguments on each access; any folder id other than "video" or "call"
     * counts as VIDEO_CALL.
     */
    internal val storeType
        get() =
            when (getFolderId().value) {
                "video" -> StoreProductType.VIDEO
                "call" -> StoreProductType.CALL
                else -> StoreProductType.VIDEO_CALL
            }

    /**
     * A pair of the "get one" and "get all" button labels for the current store type.
     */
    internal val buyLabels
        get() = when (storeType) {
            StoreProductType.VIDEO -> R.string.mobilevideostore_getone_btn to R.string.mobilevideostore_getall_btn
            StoreProductType.CALL -> R.string.mobilecallstore_getone_btn to R.string.mobilecallstore_getall_btn
            StoreProductType.VIDEO_CALL, StoreProductType.STORIES, StoreProductType.CONVERSATION, StoreProductType.DRAFT -> R.string.mobilevideocallstore_getone_btn to R.string.mobilevideocallstore_getall_btn
        }
}
