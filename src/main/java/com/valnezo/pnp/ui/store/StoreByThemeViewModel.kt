/*
 * Drives a themed store page by loading the theme's folder, its two widget lists, asset URLs, the
 * profile and the products, then publishing them as one Loaded state through
 * marketingPageViewState, which starts as Loading. fetch runs from init and fills the state once.
 * applyFilter only works after that: it marks the chosen filter at once, then reloads the folder
 * and rebuilds the item groups from the cards that match. toItems turns each folder's groups and
 * cards into a flat StoreItem list, and every item it builds is tied to the same synthetic "video"
 * folder id.
 */
package com.valnezo.pnp.ui.store

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.natpryce.Failure
import com.natpryce.Success
import com.natpryce.valueOrNull
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ImageWidget
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.GetGlobalError
import com.valnezo.pnp.data.configuration.ObserveKinderBundleScenarioId
import com.valnezo.pnp.data.store.FetchWidgetList
import com.valnezo.pnp.repositories.ProductsRepository
import com.valnezo.pnp.repositories.ProfileRepository
import com.valnezo.pnp.repositories.StoreFolderRepository
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.helpers.call
import com.valnezo.pnp.ui.helpers.groupByConsecutiveGroups
import com.valnezo.pnp.ui.helpers.groupedCall
import com.valnezo.pnp.ui.helpers.groupedVideo
import com.valnezo.pnp.ui.helpers.mapToOnClickAction
import com.valnezo.pnp.ui.helpers.video
import com.valnezo.pnp.ui.store.itemList.FolderDetail
import com.valnezo.pnp.ui.store.itemList.StoreItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ugm.sdk.pnp.catalog.v1.Card
import ugm.sdk.pnp.catalog.v1.FolderDetails

/**
 * themeId selects the folder, and it is also the prefix of the two widget-list keys used in fetch.
 */
class StoreByThemeViewModel(
    private val themeId: String,
    private val storeFolderRepository: StoreFolderRepository,
    private val fetchWidgetList: FetchWidgetList,
    private val productsRepository: ProductsRepository,
    private val profileRepository: ProfileRepository,
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val getGlobalError: GetGlobalError,
    private val observeKinderBundleScenarioId: ObserveKinderBundleScenarioId,
    private val billingRepository: BillingRepository,
    private val analyticsFacade: AnalyticsFacade
) : ViewModel() {

    /**
     * Every item built by toItems, and the Loaded state, use this fixed folder id instead of one
     * taken from the fetched data.
     */
    private val syntheticFolderId = StoreFolderId("video")

    private val _marketingPageViewState: MutableStateFlow<MarketingPageViewState> =
        MutableStateFlow(MarketingPageViewState.Loading)
    val marketingPageViewState = _marketingPageViewState.asStateFlow()

    /**
     * Holds the scenario whose call preview is playing, or null when none is playing. Only
     * updateCurrentlyPlaying and stopAllCallPreviews write to it.
     */
    private val currentlyPlaying = MutableStateFlow<ScenarioId?>(null)

    val errorEvent = EventBus<UserError>()

    init {
        // Loading starts as soon as the view model is created, so callers see Loading until the
        // coroutine in fetch sets Loaded.
        fetch()
    }

    fun buy(
        activity: Activity,
        pnpProductId: PnpProductId,
        buttonName: String,
        scenarioId: ScenarioId,
        recover: () -> Unit
    ) {
        // A Success result needs no action here. On Failure, the caller's recover callback runs so
        // the UI can undo whatever it changed before the purchase.
        when (billingRepository.buy(
            activity,
            pnpProductId,
            buttonName,
            scenarioId
        )) {
            is Success -> Unit
            is Failure -> {
                recover()
            }
        }
    }

    fun logScenarioClicked(
        storeType: StoreProductType,
        scenarioId: ScenarioId
    ) {
        analyticsFacade.logScenarioClicked(
            storeType = storeType,
            scenarioId = scenarioId
        )
    }

    fun updateCurrentlyPlaying(scenarioId: ScenarioId) {
        // Works as a toggle. With A playing, passing A sets null and stops it, while passing B
        // switches to B. tryEmit on a MutableStateFlow always succeeds, so the return value is
        // ignored.
        if (currentlyPlaying.value != scenarioId) currentlyPlaying.tryEmit(scenarioId)
        else stopAllCallPreviews()
    }

    fun stopAllCallPreviews() {
        currentlyPlaying.tryEmit(null)
    }

    fun fetch() {
        viewModelScope.launch {
            // If no folder comes back for the theme, the coroutine ends and the state stays
            // Loading.
            val folderDetails = storeFolderRepository.getOrFetchFolderByTheme(themeId) ?: return@launch
            val showGlobalError =
                if (folderDetails.should_refresh_config) getGlobalError() else null
            val assetUrls = cachingGetAssetUrls()
            val profile = profileRepository.getOrFetchProfile()
            val products = productsRepository.getOrFetchProducts()

            // The key is the theme id with a suffix, so theme "space" reads "spaceHeroWidgetList".
            // A failed fetch gives an empty header list instead of stopping the load.
            val themeHeros = fetchWidgetList(themeId+"HeroWidgetList").valueOrNull() ?: emptyList()

            // This uses the same keying as the hero list, so "space" reads "spaceStore", and a
            // failure again falls back to an empty list.
            val widgetList = fetchWidgetList(themeId + "Store").valueOrNull() ?: emptyList()

            val folderDetail = folderDetails.toItems(showGlobalError)
            // The "all" filter starts out selected
            val filters = folderDetail.filterList.map { it.copy(isSelected = it.name.equals("all",ignoreCase = true)) }
            // The grouping runs on the flat list from toItems, where each Group header is followed
            // by that group's cards.
            val grouped = folderDetail.storeItemsList.groupByConsecutiveGroups()
            _marketingPageViewState.value = MarketingPageViewState.Loaded(
                filters = filters,
                headerWidget = themeHeros,
                groups = grouped,
                assetUrls = assetUrls,
                products = products,
                profile = profile,
                folderId = syntheticFolderId,
                hasTrace = showGlobalError ?: false,
                kinderBundlePnPProductId = observeKinderBundleScenarioId(),
                widgetList = widgetList
            )
        }
    }

    /**
     * This method does nothing until fetch has set a Loaded state.
     */
    fun applyFilter(filter: StoreItem.Filter) {
        // filter locally
        viewModelScope.launch {
            val loadedState = _marketingPageViewState.value
            if (loadedState !is MarketingPageViewState.Loaded) return@launch
            // Exactly the filters whose name equals the chosen one are marked selected. This is
            // set before the folder is reloaded, so the selection shows at once.
            val filterList = loadedState.filters.map { it.copy(isSelected = it.name == filter.name) }
            _marketingPageViewState.value = loadedState.copy(
                filters = filterList
            )
            // If the folder can't be read, only the selection change from above stays in the
            // state.
            val themeDetails = storeFolderRepository.getOrFetchFolderByTheme(themeId)?: return@launch
            // "all" keeps every card. Any other name keeps only the cards whose filter_names
            // contain it, and then drops the groups left empty. For example, with filter "funny",
            // a group holding a(funny) and b(scary) keeps a, and a group holding only b is
            // removed.
            val themeDetailsFiltered = if (filter.name=="all") themeDetails else {
                themeDetails.copy(
                    groups = themeDetails.groups.map { group ->
                        group.copy(
                            cards = group.cards.filter { card ->
                                card.filter_names.contains(filter.name)
                            }
                        )
                    }.filter { group ->
                        group.cards.isNotEmpty()
                    }
                )
            }
            // Passing null for showGlobalError is enough here because only the rebuilt items are
            // used. hasTrace and the other fields are carried over from the earlier state by copy.
            val filteredStoreItems = themeDetailsFiltered.toItems(null)
            val filteredGroups = filteredStoreItems.storeItemsList.groupByConsecutiveGroups()
            // The state is rebuilt from the snapshot read at the start, replacing only the filters
            // and the groups.
            _marketingPageViewState.value = loadedState.copy(
                filters = filterList,
                groups = filteredGroups
            )
        }
    }

    /**
     * Builds the filters, all unselected, and a flat item list where each group with visible cards
     * adds a Group header followed by its card items. Cards whose builder returns null, and card
     * types not handled here, add nothing.
     */
    private suspend fun FolderDetails.toItems(showGlobalError: Boolean?): FolderDetail {
        val filterList =
            mutableListOf<StoreItem.Filter>(
            ).apply {
                this@toItems.filters.map {
                    add(
                        StoreItem.Filter(
                            name = it.name,
                            label = it.label,
                            isSelected = false,
                        )
                    )
                }
            }
        val storeItems = mutableListOf<StoreItem>()
        groups.forEach { group ->
            val filteredGroups = group.cards.filter{ !it.is_hidden}.ifEmpty { return@forEach } // return from forEach jumps to next iteration
            storeItems.add(
                StoreItem.Group(
                    background = ImageUrl(group.image_url),
                    name = group.label,
                )
            )
            // Hidden cards have already been removed, so every card in this loop is shown.
            filteredGroups.forEach { card ->
                when (card.type) {
                    Card.Type.VIDEO -> {
                        card.video(syntheticFolderId)?.let { storeItems.add(it) }
                    }

                    Card.Type.CALL -> {
                        card.call(syntheticFolderId)?.let { storeItems.add(it) }
                    }

                    Card.Type.FOLDER -> {
                        // A FOLDER card takes the first content it has, in this order: video, then
                        // call, then grouped.
                        when {
                            card.video != null -> card.video(syntheticFolderId)?.let {
                                storeItems.add(
                                    it
                                )
                            }

                            card.call != null -> card.call(syntheticFolderId)?.let {
                                storeItems.add(
                                    it
                                )
                            }

                            // For grouped content, the type of the first inner card decides
                            // between a video item and a call item. An empty or other-typed group
                            // adds nothing.
                            card.grouped != null -> when (card.grouped?.cards?.firstOrNull()?.type) {
                                Card.Type.VIDEO -> card.groupedVideo(syntheticFolderId)
                                    ?.let { storeItems.add(it) }

                                Card.Type.CALL -> card.groupedCall(syntheticFolderId)
                                    ?.let { storeItems.add(it) }

                                else -> Unit
                            }

                            else -> Unit
                        }
                    }

                    Card.Type.GROUPED -> {
                        val groupedCard = card.grouped
                            ?: throw IllegalArgumentException("GROUPED card with null grouped field")
                        when (groupedCard.cards.firstOrNull()?.type) {
                            Card.Type.VIDEO -> card.groupedVideo(syntheticFolderId)
                                ?.let { storeItems.add(it) }

                            Card.Type.CALL -> card.groupedCall(syntheticFolderId)
                                ?.let { storeItems.add(it) }

                            else -> Unit
                        }
                    }

                    Card.Type.WIDGET -> {
                        // Missing widget parts become an empty name or empty lists, so a WIDGET
                        // card always adds an item. Its card action and button action are both
                        // mapped against the synthetic folder id.
                        storeItems.add(
                            StoreItem.Widget(
                                widget = WidgetDto(
                                    name = card.widget?.name ?: "",
                                    tokens = card.widget?.tokens?.map { attr ->
                                        TokenAttributeWidget(attr.name, attr.value_)
                                    } ?: emptyList(),
                                    attributes = card.widget?.attributes?.map { attribute ->
                                        TokenAttributeWidget(attribute.name, attribute.value_)
                                    } ?: emptyList(),
                                    images = card.widget?.images?.map { images ->
                                        ImageWidget(images.use_for, images.url)
                                    } ?: emptyList(),
                                ),
                                filterNames = card.filter_names,
                                action = card.mapToOnClickAction(
                                    card.card_action,
                                    folderId = syntheticFolderId
                                ),
                                buttonAction = card.mapToOnClickAction(
                                    card.button_action,
                                    folderId = syntheticFolderId
                                ),
                            ),
                        )
                    }

                    else -> Unit
                }
            }
        }

        return FolderDetail(
            storeItemsList = storeItems,
            filterList = filterList,
            showGlobalError = showGlobalError,
        )
    }
}
