/*
 * Builds the content of a store folder screen and keeps the screen's side state. The folder flow
 * from observeFolder goes through toItems, which flattens each StoreFolder into group headers
 * followed by their Call, Video and Marketing rows, plus filter buttons. The result is then
 * combined with currentlyPlayingFlow so that only the Call row being previewed shows as playing.
 * toItems also caches the last full list in localItemList, which applyFilters reads, so filtering
 * only works after the folder flow has produced at least one item. The init block starts the
 * widget fetch and ties the trial watcher and the blue bar to the login state.
 */
package com.valnezo.pnp.ui.store

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.BlueBarMessage
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.ecommerce.FetchLiveStreamInfos
import com.valnezo.pnp.data.ecommerce.ObserveTrialEnd
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.data.store.FetchWidgetList
import com.valnezo.pnp.data.store.FolderDetailsAction
import com.valnezo.pnp.data.store.ObserveBlueBar
import com.valnezo.pnp.data.store.ObserveFolderDetailsAction
import com.valnezo.pnp.data.store.ObserveStoreFolder
import com.valnezo.pnp.data.store.ObserveStoreFolderBanner
import com.valnezo.pnp.persistence.StoreFolder
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.store.itemList.FolderDetail
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.getImageUrl
import com.valnezo.pnp.toScenarioTags
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ugm.sdk.pnp.application.v1.LiveStreamInfo
import ugm.sdk.pnp.catalog.v1.Banner
import ugm.sdk.pnp.catalog.v1.Card

/**
 * folderId is used for the folder flow, and its value also picks the widget context and the
 * product type attached to form and detail actions.
 */
class StoreViewModel(
    private val handle: SavedStateHandle,
    internal val urlMapper: UrlMapper,
    private val observeIsUserLoggedIn: ObserveIsUserLoggedIn,
    private val folderId: StoreFolderId,
    private val observeFolderDetailsAction: ObserveFolderDetailsAction,
    private val observeTrialEnd: ObserveTrialEnd,
    private val observeStoreFolderBanner: ObserveStoreFolderBanner,
    private val getProfile: GetProfile,
    private val fetchLiveStreamInfos: FetchLiveStreamInfos,
    private val fetchWidgetList: FetchWidgetList,
    private val database: Database,
    private val localeManager: LocaleManager,
    val billingRepository: BillingRepository,
    observeBlueBar: ObserveBlueBar,
    observeFolder: ObserveStoreFolder,
) : ViewModel() {

    val errorEvent = EventBus<UserError>()

    /**
     * Backed by the SavedStateHandle key "DataLoaded", so the flag outlives view model recreation;
     * an absent or null entry reads as false.
     */
    private var dataLoaded: Boolean
        get() = handle.get<Boolean>("DataLoaded") == true
        set(value) {
            handle["DataLoaded"] = value
        }

    /**
     * A Unit event is posted for every emission of observeTrialEnd, once the trial watcher has
     * been started by a logged-in state.
     */
    val trialState = EventBus<Unit>()
    val storeFolderBanner = EventBus<Pair<Banner, VideoUrl>>()
    /**
     * Null means no blue bar is shown; it is set while logged in and cleared on logout or
     * dismissal.
     */
    val blueBarState = StateStore<BlueBarMessage?>(null)
    /**
     * Stays null until fetchLiveStreamInfo succeeds, and is reset by clearLiveInfos.
     */
    val liveStreamState = StateStore<LiveStreamInfo?>(null)
    /**
     * Stays null until the widget fetch succeeds; a failed fetch leaves it null.
     */
    val widgetState = StateStore<List<WidgetDto>?>(null)

    /**
     * Assigned once in init; every call to observeFolderItems builds a new mapped chain on top of
     * this same flow.
     */
    private var folderItemsFlow: Flow<StoreFolder>
    /**
     * Overwritten by every toItems call with the full, unfiltered list; reading it before the
     * first call throws UninitializedPropertyAccessException.
     */
    lateinit var localItemList: List<StoreItem>
    /**
     * Holds the scenario id of the one call preview currently playing, or null when none is.
     */
    private val currentlyPlayingFlow = MutableStateFlow<ScenarioId?>(null)

    init {
        // The current flag is passed to observeFolder, and every emitted folder sets it to true,
        // so a recreated view model passes true.
        folderItemsFlow = observeFolder(viewModelScope, folderId, dataLoaded).onEach { dataLoaded = true }
        viewModelScope.launch {
            // fetchWidgetList launches its own coroutine, so it returns at once and the login
            // observation below starts without waiting for the widgets.
            fetchWidgetList()
            // collectLatest cancels the running blue bar collection whenever the login state emits
            // again, so logging out stops the bar updates before clearing it.
            observeIsUserLoggedIn().collectLatest {
                if (it) {
                    // The trial watcher runs in its own viewModelScope coroutine, which
                    // collectLatest does not cancel; each true emission starts another watcher.
                    observeTrialExpires()
                    // collect suspends here for as long as the blue bar flow runs; only a new
                    // login emission or the end of viewModelScope stops it.
                    observeBlueBar().collect { blueBar ->
                        blueBarState.setState { BlueBarMessage(blueBar, false) }
                    }
                } else {
                    blueBarState.setState { null }
                }
            }

        }
    }

    /**
     * combine emits again when either the folder or the playing id changes, and each folder
     * emission reruns toItems, which also replaces localItemList; e.g. with playing id 7, the Call
     * row with id 7 is marked as playing and every other Call row is not.
     */
    fun observeFolderItems(userRoles: List<UserRole>, isSW: Boolean): Flow<FolderDetail> {
        return folderItemsFlow.map {
            toItems(it, userRoles, isSW)
        }.combine(currentlyPlayingFlow) { folderDetail, currentlyPlayingId ->

            folderDetail.copy(storeItemsList = folderDetail.storeItemsList.updateCurrentlyPlaying(
                currentlyPlayingId
            ))
        }
    }

    fun saveLocale(locale: Locale) {
        viewModelScope.launch { localeManager.saveLocale(locale) }
    }

    fun invalidateBarMessage() {
        // Called directly on the caller's thread, unlike saveLocale, which runs in a coroutine.
        database.barMessageQueries.invalidateBarMessage()
    }

    fun observeTrialExpires() {
        viewModelScope.launch {
            // The trial value itself is ignored; only the fact that an emission happened is
            // posted.
            observeTrialEnd().collect { trial ->
                trialState.postEvent(Unit)
            }
        }
    }

    fun observeStoreFolderBanner(id: StoreFolderId) {
        viewModelScope.launch {
            observeStoreFolderBanner.invoke(id).collect(BannerVideoCollector(this@StoreViewModel))
        }
    }

    /**
     * Returns a cold flow: the underlying flow is invoked afresh for each collector and only when
     * it starts collecting.
     */
    fun observeFolderDetailsAction(id: StoreFolderId): Flow<FolderDetailsAction?> {
        return flow {
            observeFolderDetailsAction.invoke(id).collect {
                emit(it)
            }
        }
    }

    private fun List<StoreItem>.updateCurrentlyPlaying(currentlyPlayingId: ScenarioId?): List<StoreItem> {
        return this.map { it.updateCurrentlyPlaying(currentlyPlayingId) }
    }

    /**
     * Only Call rows carry a playing flag; rows of every other type are returned as the same
     * instance.
     */
    private fun StoreItem.updateCurrentlyPlaying(currentlyPlayingId: ScenarioId?): StoreItem {
        return when (this) {
            is StoreItem.Call -> copy(isCallPreviewPlaying = id == currentlyPlayingId)
            is StoreItem.Group,
            is StoreItem.Video,
            is StoreItem.Marketing,
            -> this
        }
    }

    fun stopAllCallPreviews() {
        // tryEmit on a MutableStateFlow always succeeds, so this is never dropped.
        currentlyPlayingFlow.tryEmit(null)
    }

    fun clearLiveInfos() {
        liveStreamState.setState { null }
    }

    fun onBlueBarDismissed() {
        blueBarState.setState { null }
    }

    /**
     * Acts as a toggle: with A playing, passing A again stops it (null), and passing B switches to
     * B; passing null while nothing plays emits null again, which the state flow treats as no
     * change.
     */
    fun updateCurrentlyPlaying(scenarioId: ScenarioId?): Job = viewModelScope.launch {
        if (currentlyPlayingFlow.value != scenarioId) {
            currentlyPlayingFlow.tryEmit(scenarioId)
        } else {
            stopAllCallPreviews()
        }
    }

    fun fetchLiveStreamInfo() {
        viewModelScope.launch {
            // A failed response leaves liveStreamState untouched; a successful but empty list sets
            // it to null through firstOrNull.
            val liveStreamInfosResponse = fetchLiveStreamInfos()
            if (liveStreamInfosResponse is Success) {
                val liveStreamInfo = liveStreamInfosResponse.value.firstOrNull()
                liveStreamState.setState {
                    liveStreamInfo
                }
            }
        }
    }

    private fun fetchWidgetList() {
        viewModelScope.launch {
            val widgetListResponse = fetchWidgetList.invoke(getWidgetContext())
            if (widgetListResponse is Success) {
                val widgets = widgetListResponse.value
                widgetState.setState {
                    widgets
                }
            }
        }
    }

    /**
     * Any folder id other than "call" or "video" falls back to the combined value, e.g. "offers"
     * gives "videocallstore".
     */
    private fun getWidgetContext(): String {
        return when (folderId.value) {
            "call" -> "callstore"
            "video" -> "videostore"
            else -> "videocallstore"
        }
    }

    /**
     * Uses the same branching as getWidgetContext, so the widget context and the product type
     * always agree for a given folder id.
     */
    private fun getProductType(): StoreProductType {
        return when (folderId.value) {
            "call" -> StoreProductType.CALL
            "video" -> StoreProductType.VIDEO
            else -> StoreProductType.VIDEO_CALL
        }
    }

    internal suspend fun toItems(
        folderData: StoreFolder,
        userRoles: List<UserRole>,
        isSW: Boolean
    ): FolderDetail {

        // A null folderData gives an empty item list and an empty filter list.
        val storeItems = folderData.folderData
        // Filter buttons always start unselected; the selection state is not carried over from
        // earlier lists.
        val filterButtons = storeItems?.filters?.map {
            StoreItem.Filter(
                name = it.name,
                label = it.label,
                isSelected = false
            )
        }
        val items = mutableListOf<StoreItem>()
        // all on an empty list is true, so a group with no cards is skipped just like a group
        // whose cards are all hidden.
        storeItems?.groups.orEmpty().forEach groups@{ group ->
            if (group.cards.all { it.isHidden }) return@groups
            // The header is added before the group's cards, which keeps each group's rows right
            // after its header in the flat list.
            items.add(
                StoreItem.Group(
                    imageUrl = group.image_url_fragment?.getImageUrl(),
                    name = group.label,
                )
            )
            group.cards.forEach { card ->
                if (card.isHidden) return@forEach
                when (card.type) {
                    Card.Type.CALL -> {
                        // A CALL card without a call payload adds nothing. The two return@forEach
                        // below drop the card when the group has no image or the call has no audio
                        // preview fragment; the preview image comes from the group, not the card.
                        card.call?.let {
                            items.add(
                                StoreItem.Call(
                                    id = ScenarioId(it.scenario_id),
                                    name = card.title,
                                    preview = group.image_url_fragment?.getImageUrl()
                                        ?: return@forEach,
                                    tag = card.chip?.label,
                                    duration = it.duration?.let(::formatDuration),
                                    callPreview = urlMapper.audio(
                                        it.audio_preview_url_fragment ?: return@forEach
                                    ),
                                    onCardClick = StoreItem.OnClick.DoNothing,
                                    onButtonClick = mapToOnClickAction(
                                        card,
                                        card.button_action,
                                        url = group.image_url_fragment?.getImageUrl(),
                                        userRoles = userRoles
                                    ),
                                    isCallPreviewPlaying = false,
                                    buttonText = card.buttonText(),
                                    filterList = card.filter_names
                                )
                            )
                        }
                    }

                    // A VIDEO card without a video payload is dropped. A missing subtitle becomes
                    // an empty label, and the group fields are always left null here.
                    Card.Type.VIDEO -> {
                        card.video?.let {
                            items.add(
                                StoreItem.Video(
                                    id = ScenarioId(it.scenario_id),
                                    title = card.title,
                                    label = it.subtitle ?: "",
                                    preview = it.image_url_fragment?.getImageUrl(),
                                    tag = card.chip?.label,
                                    blocker = it.blocker,
                                    videoPreview = it.video_preview_url_fragment?.let { fragment -> urlMapper.video(fragment) },
                                    groupTitle = null,
                                    groupSubTitle = null,
                                    groupTag = null,
                                    filterList = card.filter_names,
                                    onCardClick = mapToOnClickAction(
                                        card,
                                        card.card_action,
                                        userRoles = userRoles
                                    ),
                                    onButtonClick = mapToOnClickAction(
                                        card,
                                        card.button_action,
                                        userRoles = userRoles
                                    ),
                                    buttonText = card.buttonText(),
                                    icon = card.video?.icon_url_fragment?.getImageUrl(),
                                    tagList = card.video?.information_lists?.toScenarioTags()
                                        ?: emptyList()
                                )
                            )
                        }
                    }

                    Card.Type.MARKETING -> {
                        // Black Friday cards are shown only when isSW is true; a null marketing
                        // url makes the check null, which is not true, so such cards are kept. For
                        // example, isSW false with a url containing "black-friday" skips the card.
                        if (isSW || card.marketing?.url?.contains("black-friday") != true) {
                            items.add(
                                StoreItem.Marketing(
                                    thumbnail = card.marketing?.image_url_fragment?.getImageUrl(),
                                    url = card.marketing?.url ?: "",
                                    onCardClick = mapToOnClickAction(
                                        card,
                                        card.card_action,
                                        buttonLink = card.marketing?.url,
                                        isMarketingButton = true
                                    ),
                                    onButtonClick = mapToOnClickAction(
                                        card,
                                        card.card_action,
                                        buttonLink = card.marketing?.url,
                                        isMarketingButton = true
                                    ),
                                    filterList = card.filter_names
                                )
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
        // The cached list is the full result before any filter, which applyFilters relies on to
        // reapply a filter from scratch.
        localItemList = items
        return FolderDetail(items, filterButtons ?: emptyList())
    }

    /**
     * "all" returns a copy of every row; any other name keeps the rows tagged with it, plus every
     * group header, even a header whose rows are all filtered out.
     */
    fun applyFilters(filterSelected: StoreItem.Filter): MutableList<StoreItem> {
        return if (filterSelected.name == "all") {
            localItemList.toMutableList()
        } else {
            localItemList.filter {
                it is StoreItem.Group || it.filterList.contains(filterSelected.name)
            }.toMutableList()
        }
    }

    private fun filterModal(items: MutableList<StoreItem>) {
        val list = items.filterIsInstance<StoreItem.Video>().filter { !it.groupTag.isNullOrEmpty() }
        val videoGroups = list.groupBy { it.groupTag }.values.toMutableList()
        videoGroups.forEach {
            if (it.isNotEmpty()) {
                val masterItem = it.first()
                val itemListForModal = it.map { it.copy() }.toMutableList()
                val originalVideoItem =
                    items.firstOrNull { item -> item is StoreItem.Video && item.id == masterItem.id } as StoreItem.Video

                originalVideoItem.onButtonClick =
                    StoreItem.OnClick.ShowOptionModal(
                        list = itemListForModal,
                        img = masterItem.preview,
                        title = masterItem.title
                    )
                originalVideoItem.buttonText = getButtonText(it)
                items.removeAll(itemListForModal)
            }
        }
    }

    private fun getButtonText(list: List<StoreItem.Video>): TextViewValue {
        var hasCreateButton = false
        list.forEach {
            if (it.buttonText == TextViewValue.Resource(R.string.generic_create)) {
                hasCreateButton = true
            }
        }
        return if (hasCreateButton) {
            TextViewValue.Resource(R.string.generic_create)
        } else {
            TextViewValue.Resource(R.string.general_buy_btn)
        }
    }

    /**
     * BUY_DIRECT and PRODUCT_DETAILS share the buy label; PREVIEW and any action not listed here
     * hide the button.
     */
    private fun Card.buttonText(): TextViewValue {
        return when (button_action) {
            Card.Action.CAPTURE_EMAIL -> TextViewValue.Resource(R.string.general_notifyme_lbl)
            Card.Action.BUY_DIRECT -> TextViewValue.Resource(R.string.general_buy_btn)
            Card.Action.PRODUCT_DETAILS -> TextViewValue.Resource(R.string.general_buy_btn)
            Card.Action.FORM -> TextViewValue.Resource(R.string.generic_create)
            Card.Action.TRIAL_UPSELL -> TextViewValue.Resource(R.string.general_seemore_lbl)
            Card.Action.PREVIEW -> TextViewValue.Hidden
            else -> TextViewValue.Hidden
        }
    }

    /**
     * The return expressions inside the branches leave the whole function with DoNothing whenever
     * a required id or code is missing.
     */
    private suspend fun mapToOnClickAction(
        card: Card,
        action: Card.Action,
        url: ImageUrl? = null,
        buttonLink: String? = null,
        userRoles: List<UserRole> = emptyList(),
        isMarketingButton: Boolean = false,
        needsLoginBefore: Boolean? = false,
    ): StoreItem.OnClick = when (action) {
        // A null buttonLink gives an empty url; the image passed in is only used for the
        // personalised title and image.
        Card.Action.URL -> {
            StoreItem.OnClick.Url(
                url = buttonLink ?: "",
                persoTitle = card.title,
                persoImage = url,
            )
        }

        // The call payload wins over the video payload. A call form uses the url passed in, while
        // a video form uses the video's own image. A card with neither payload does nothing.
        Card.Action.FORM -> {
            val call = card.call
            if (call != null) {
                StoreItem.OnClick.OpenForm(
                    FormId(call.form_id),
                    ScenarioId(call.scenario_id),
                    getProductType(),
                    call.consume_token,
                    null,
                    card.title,
                    url,
                    emptyList(),
                )
            } else {
                val video = card.video
                if (video != null) {
                    StoreItem.OnClick.OpenForm(
                        FormId(video.form_id),
                        ScenarioId(video.scenario_id),
                        getProductType(),
                        video.consume_token,
                        null,
                        card.title,
                        video.image_url_fragment?.getImageUrl(),
                        emptyList(),
                    )
                } else {
                    StoreItem.OnClick.DoNothing
                }
            }
        }

        // A card without a video gets scenario id 0, an empty video url and an empty thumbnail.
        // The button action goes through mapToOnClickActionButtonCard, which turns SHOW_DETAILS
        // into DoNothing, so a details screen never opens another details screen.
        Card.Action.SHOW_DETAILS -> {
            StoreItem.OnClick.OpenDetails(
                scenarioId = ScenarioId(card.video?.scenario_id ?: 0),
                productType = getProductType(),
                title = card.title,
                buttonName = card.buttonText(),
                onCLick = mapToOnClickActionButtonCard(card, card.button_action),
                folderId = folderId.value,
                videoUrl = card.video?.let { VideoUrl(it.video_preview_url) } ?: VideoUrl(
                    ""
                ),
                thumbnail = card.video?.image_url?.let { ImageUrl.fromFullPath(it) }
                    ?: ImageUrl.fromFullPath(""),
            )
        }

        Card.Action.CAPTURE_EMAIL -> {
            StoreItem.OnClick.OpenEmailAddressDialog
        }

        // The product id comes only from purchase_info.direct_code.pnp_code, which is taken only
        // when a call or video scenario id exists; if either the code or the scenario id is
        // missing, the click does nothing.
        Card.Action.BUY_DIRECT -> {
            StoreItem.OnClick.BuyNow(
                pnpProductId = card.call?.scenario_id?.let { scenarioId -> card.purchase_info?.direct_code?.pnp_code?.let { PnpProductId(it) } }
                    ?: card.video?.scenario_id?.let { scenarioId -> card.purchase_info?.direct_code?.pnp_code?.let { PnpProductId(it) } }
                    ?: return StoreItem.OnClick.DoNothing,
                scenarioId = card.call?.scenario_id?.let(::ScenarioId)
                    ?: card.video?.scenario_id?.let(::ScenarioId)
                    ?: return StoreItem.OnClick.DoNothing,
            )
        }

        // Only the video payload is checked, so a referral action on a call card does nothing.
        Card.Action.REFERRAL -> {
            StoreItem.OnClick.Referral(
                scenarioId = card.video?.scenario_id?.let(::ScenarioId)
                    ?: return StoreItem.OnClick.DoNothing,
            )
        }

        // Requires both a video payload and its preview fragment; if either is missing, the result
        // is DoNothing.
        Card.Action.PREVIEW -> {
            card.video?.let {
                it.video_preview_url_fragment?.let { preveiwUrl ->
                    StoreItem.OnClick.ShowPreview(
                        videoPreview = urlMapper.video(preveiwUrl),
                        imagePreview = it.image_url_fragment?.getImageUrl(),
                        title = card.title
                    )
                }
            } ?: StoreItem.OnClick.DoNothing
        }

        // Marketing cards get the variant without a scenario id; a null all_codes gives DoNothing,
        // while an empty code list still opens the options with no products.
        Card.Action.PRODUCT_DETAILS -> {
            if (isMarketingButton) {
                StoreItem.OnClick.OpenBuyOptionsWithoutId(
                    pnpProductIds = card.purchase_info?.all_codes?.map { PnpProductId(it.pnp_code) }
                        ?: return StoreItem.OnClick.DoNothing
                )
            } else {
                StoreItem.OnClick.OpenBuyOptions(
                    pnpProductIds = card.purchase_info?.all_codes?.map { PnpProductId(it.pnp_code) }
                        ?: return StoreItem.OnClick.DoNothing,
                    scenarioId = card.call?.scenario_id?.let(::ScenarioId)
                        ?: card.video?.scenario_id?.let(::ScenarioId)
                        ?: return StoreItem.OnClick.DoNothing,
                )
            }
        }

        // The call scenario id is preferred over the video one, and DoNothing is returned when
        // neither exists.
        Card.Action.TRIAL_UPSELL -> {
            StoreItem.OnClick.OpenTrialOverDialog(
                scenarioId = card.call?.scenario_id?.let(::ScenarioId)
                    ?: card.video?.scenario_id?.let(::ScenarioId)
                    ?: return StoreItem.OnClick.DoNothing,
            )
        }

        else -> StoreItem.OnClick.DoNothing
    }

    private suspend fun mapToOnClickActionButtonCard(
        card: Card,
        buttonAction: Card.Action,
        url: ImageUrl? = null,
        buttonLink: String? = null,
        userRoles: List<UserRole> = emptyList(),
        isMarketingButton: Boolean = false,
        needsLoginBefore: Boolean? = false,
    ): StoreItem.OnClick {
        // SHOW_DETAILS is the only action cut off here; every other action, including a null-safe
        // default, goes straight to mapToOnClickAction with the same arguments.
        return if (buttonAction == Card.Action.SHOW_DETAILS) {
            StoreItem.OnClick.DoNothing
        } else {
            mapToOnClickAction(
                card,
                buttonAction,
                url,
                buttonLink,
                userRoles,
                isMarketingButton,
                needsLoginBefore
            )
        }
    }
}
