/*
 * Builds the store screen's item list for one folder and tracks which call's audio preview is
 * playing. observeFolder supplies the folder. toItems turns it into group headers, video items and
 * call items, and mapToOnClickAction decides what each card's tap and button do.
 * observeFolderItems combines that list with the currently playing scenario, so a change in either
 * one re-emits the list with isPlaying set on the matching call. Separately, init shows blue bar
 * messages in blueBarState while the user is logged in, and onBlueBarDismissed clears them.
 */
package com.valnezo.pnp.ui.parent.store

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnezo.pnp.BlueBarMessage
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.store.ObserveBlueBar
import com.valnezo.pnp.data.store.ObserveStoreFolder
import com.valnezo.pnp.getImageUrl
import com.valnezo.pnp.persistence.StoreFolder
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.common.TextViewValue
import com.valnezo.pnp.ui.parent.store.item_list.StoreItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ugm.sdk.pnp.catalog.v1.Card

/**
 * folderId chooses both which folder is observed and which product type is attached to form
 * actions.
 */
class StoreViewModel(
    private val handle: SavedStateHandle,
    observeBlueBar: ObserveBlueBar,
    observeFolder: ObserveStoreFolder,
    private val folderId: StoreFolderId,
    val billingRepository: BillingRepository,
    val urlMapper: UrlMapper,
    internal val observeIsUserLoggedIn: ObserveIsUserLoggedIn,
) : ViewModel() {

    /**
     * Reads the saved flag, which is false until setDataLoaded runs. Because it lives in the
     * SavedStateHandle, a recreated instance with the same handle reads true.
     */
    private val dataLoaded: Boolean
        get() = handle.get<Boolean>("DataLoaded") ?: false

    /**
     * "video" maps to VIDEO and "call" maps to CALL. Any other folder id falls back to VIDEO_CALL.
     */
    private val productType
        get() = when (folderId.value) {
            "video" -> StoreProductType.VIDEO
            "call" -> StoreProductType.CALL
            else -> StoreProductType.VIDEO_CALL
        }
    val errorEvent = EventBus<UserError>()

    /**
     * Null means no bar is shown. init fills it and onBlueBarDismissed clears it.
     */
    val blueBarState = StateStore<BlueBarMessage?>(null)

    init {
        // Runs for the lifetime of viewModelScope. Blue bar messages are only collected after a
        // logged-in value of true arrives, and each message replaces the current state.
        viewModelScope.launch {
            observeIsUserLoggedIn().collect { loggedIn: Boolean ->
                if(loggedIn) {
                    observeBlueBar().collect { message ->
                        blueBarState.setState { BlueBarMessage(message, false) }
                    }
                }
            }
        }
    }

    // Scenario whose call preview is playing; starts with null so that the combined flow emits right away.
    private val currentlyPlaying = ConflatedBroadcastChannel<ScenarioId?>(null)
    /**
     * asFlow hands each new collector the latest value first, so the combine in observeFolderItems
     * does not wait for a first tap.
     */
    private val currentlyPlayingFlow = currentlyPlaying.asFlow()

    /**
     * BUY_DIRECT and PRODUCT_DETAILS share the buy label. Any action without a branch hides the
     * button.
     */
    private fun buttonText(card: Card) = when (card.button_action){
        Card.Action.FORM -> TextViewValue.Resource(R.string.generic_create)
        Card.Action.CAPTURE_EMAIL -> TextViewValue.Resource(R.string.general_notifyme_lbl)
        Card.Action.BUY_DIRECT -> TextViewValue.Resource(R.string.general_buy_btn)
        Card.Action.PRODUCT_DETAILS -> TextViewValue.Resource(R.string.general_buy_btn)
        else -> TextViewValue.Hidden
    }

    /**
     * The initializer reads dataLoaded once, during construction, so setting the flag later does
     * not change what observeFolder already received. Each folder emission marks the data as
     * loaded.
     */
    private val folderItemsFlow = observeFolder(
        viewModelScope,
        folderId,
        dataLoaded
    ).onEach { setDataLoaded(true) }

    private fun setDataLoaded(value: Boolean) {
        handle["DataLoaded"] = value
    }

    /**
     * Applies the single-item overload to every item and returns a new list.
     */
    private fun updateCurrentlyPlaying(items: List<StoreItem>, scenarioId: ScenarioId?) =
        items.map { updateCurrentlyPlaying(it, scenarioId) }

    /**
     * Only Call items change: isPlaying is true exactly when the id equals scenarioId, so null
     * clears all of them. Groups and videos pass through unchanged.
     */
    private fun updateCurrentlyPlaying(item: StoreItem, scenarioId: ScenarioId?) = when(item) {
        is StoreItem.Call -> item.copy(isPlaying = item.id == scenarioId)
        is StoreItem.Group -> item
        is StoreItem.Video -> item
    }

    /**
     * The same card is mapped twice, once for card_action and once for button_action, so its two
     * actions can differ. ctaImageUrl is used only when a call card resolves to FORM.
     */
    suspend fun mapToOnClickAction(card: Card, action: Card.Action, ctaImageUrl: ImageUrl? = null): StoreItem.OnClick {
        return when(action) {
            Card.Action.FORM -> {
                // When a card has both, call wins over video. A call form takes its image from the
                // caller, a video form builds it from the video's own fragment, and a card with
                // neither yields DoNothing.
                when(val product = card.call ?: card.video) {
                    is Card.Call ->
                        StoreItem.OnClick.OpenForm(
                            formId = FormId(product.form_id),
                            scenarioId = ScenarioId(product.scenario_id),
                            productType = productType,
                            requiresToken = product.consume_token,
                        name = card.title,
                        ctaImageUrl = ctaImageUrl
                    )

                    is Card.Video ->
                        StoreItem.OnClick.OpenForm(
                            formId = FormId(product.form_id),
                            scenarioId = ScenarioId(product.scenario_id),
                            productType = productType,
                            requiresToken = product.consume_token,
                            name = card.title,
                            ctaImageUrl = product.image_url_fragment?.let{getImageUrl(it)},
                        )
                    else -> StoreItem.OnClick.DoNothing
                }
            }

            Card.Action.CAPTURE_EMAIL -> StoreItem.OnClick.OpenEmailAddressDialog
            Card.Action.BUY_DIRECT -> {
                // Needs both a scenario id and a direct code. If either is missing, the action
                // falls back to DoNothing.
                val scenarioId = card.call?.scenario_id ?: card.video?.scenario_id
                val productId = card.purchase_info?.direct_code?.pnp_code
                if(scenarioId != null && productId != null) {
                    StoreItem.OnClick.BuyNow(
                        productId = PnpProductId(productId),
                        scenarioId = ScenarioId(scenarioId)
                    )
                } else {
                    StoreItem.OnClick.DoNothing
                }
            }
            Card.Action.PRODUCT_DETAILS -> {
                val scenarioId = card.call?.scenario_id ?: card.video?.scenario_id
                // Only a null list yields DoNothing. An empty all_codes still opens buy options
                // with an empty list, and the codes keep their order.
                val allCodes = card.purchase_info?.all_codes
                 if(scenarioId != null && allCodes != null) {
                    StoreItem.OnClick.OpenBuyOptions(
                        directCodes = allCodes.map{ PnpProductId(it.pnp_code) },
                        scenarioId = ScenarioId(scenarioId)
                    )
                } else {
                    StoreItem.OnClick.DoNothing
                }
            }
            Card.Action.TRIAL_UPSELL -> {
                // Only needs a scenario id, taken from the call first and then the video.
                val scenarioId = card.call?.scenario_id ?: card.video?.scenario_id
                if(scenarioId != null) {
                    StoreItem.OnClick.OpenTrialOverDialog(
                        scenarioId = ScenarioId(scenarioId)
                    )
                } else {
                    StoreItem.OnClick.DoNothing
                }
            }

            Card.Action.PREVIEW -> {
                // Only video cards that have a preview fragment yield ShowPreview. Call cards and
                // videos without a preview get DoNothing.
                val previewUrl = card.video?.let { v ->
                    v.video_preview_url_fragment?.let {
                        StoreItem.OnClick.ShowPreview(
                            urlMapper.video(it),
                            ctaImageUrl = v.image_url_fragment?.let{getImageUrl(it)},
                            name = card.title,
                        )
                    }
                }
                previewUrl ?: StoreItem.OnClick.DoNothing
            }

            // Only video cards can refer; a call-only card gets DoNothing.
            Card.Action.REFERRAL -> card.video?.let {
                StoreItem.OnClick.Referral(
                    ScenarioId(it.scenario_id)
                )
            } ?:  StoreItem.OnClick.DoNothing

            else -> StoreItem.OnClick.DoNothing
        }
    }

    /**
     * Each call builds a new flow, and toItems reruns on every folder emission. Playing changes
     * only re-flag the last built list.
     */
    fun observeFolderItems() = combine(folderItemsFlow.map(::toItems), currentlyPlayingFlow) { values, playing -> updateCurrentlyPlaying(values, playing) }

    fun onBlueBarDismissed() {
        blueBarState.setState { null }
    }

    /**
     * Sending null clears isPlaying on every call item in the next combined emission.
     */
    fun stopAllCallPreviews() {
        currentlyPlaying.offer(null)
    }

    /**
     * Returns an empty list when the folder has no data or no groups. Each group's header comes
     * first, followed by that group's cards in order. Cards that are neither VIDEO nor CALL are
     * left out.
     */
    suspend fun toItems(folder: StoreFolder) : List<StoreItem> {
        val items = mutableListOf<StoreItem>()
        val folderData = folder.folderData ?: return items
        val groups = folderData.groups ?: return items
        for (group in groups) {
            items.add(StoreItem.Group(group.image_url_fragment?.let{getImageUrl(it)}, group.label))
            for (card in group.cards) {
                if (card.type == Card.Type.VIDEO) {
                    // A VIDEO card without its video payload is skipped.
                    val videoCard = card.video ?: continue
                    val id = ScenarioId(videoCard.scenario_id)
                    val text = card.title
                    val subTitle = videoCard.subtitle.orEmpty()
                    val mainImageUrl = videoCard.image_url_fragment?.let{getImageUrl(it)}
                    val chip = card.chip?.let {
                        it.label
                    }
                    val blocker = videoCard.blocker
                    // A missing preview fragment leaves previewUrl null, and the item is still
                    // added.
                    val previewUrl = videoCard.video_preview_url_fragment?.let{urlMapper.video(it)}
                    val cardAction = mapToOnClickAction(card, card.card_action)
                    val buttonAction = mapToOnClickAction(card, card.button_action)

                    val buttonText = buttonText(card)

                    val avatarUrl = videoCard.icon_url_fragment?.let{getImageUrl(it)}

                    items.add(StoreItem.Video(
                        id = id,
                        name = text,
                        description = subTitle,
                        mainImageUrl = mainImageUrl,
                        blockerText = blocker,
                        chip = chip,
                        previewUrl = previewUrl,
                        cardAction = cardAction,
                        buttonAction = buttonAction,
                        buttonText = buttonText,
                        avatarUrl = avatarUrl
                    ))
                } else if(card.type == Card.Type.CALL) {
                    val callCard = card.call ?: continue
                    val id = ScenarioId(callCard.scenario_id)
                    val text = card.title
                    // Call items use the group's image, not the card's. If the group has no image
                    // fragment, every call card in that group is skipped, while the group header
                    // itself stays.
                    val mainImageUrl = group.image_url_fragment?.let{getImageUrl(it)} ?: continue
                    val chip = card.chip?.let {
                        it.label
                    }
                    // The duration text is null when the call has no duration.
                    val prettyDuration = callCard.duration?.let { formatDuration(it) }
                    // A call with no audio preview fragment is skipped entirely.
                    val previewUrl = (callCard.audio_preview_url_fragment ?: continue).let{urlMapper.audio(it)}
                    // The group image is passed on so that a FORM button can show it.
                    val action = mapToOnClickAction(card, card.button_action, mainImageUrl)

                    items.add(StoreItem.Call(
                        id = id,
                        name = text,
                        mainImageUrl = mainImageUrl,
                        chip = chip,
                        description = prettyDuration,
                        previewUrl = previewUrl,
                        cardAction = StoreItem.OnClick.DoNothing,
                        buttonAction = action,
                        isPlaying = false,
                        buttonText = buttonText(card),
                    ))
                }
            }
        }
        return items
    }

    /**
     * Toggles playback. If nothing is playing and A is tapped, A plays. Tapping A again sends null
     * and stops it. Tapping B while A plays switches playback to B.
     */
    fun updateCurrentlyPlaying(scenarioId: ScenarioId): Job {
        return viewModelScope.launch {
            // The comparison reads the channel's latest value, which starts as null, so the very
            // first tap always starts playback.
            if (currentlyPlaying.value != scenarioId) {
                currentlyPlaying.send(scenarioId)
            } else {
                stopAllCallPreviews()
            }
        }
    }
}
