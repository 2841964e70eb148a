package com.valnezo.pnp.ui.myCreations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.ObserveIsPremiumUser
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.configuration.GetLocale
import com.valnezo.pnp.data.ecommerce.GetUpSellCodes
import com.valnezo.pnp.data.perso.FetchMyCreations
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.RemovePerso
import com.valnezo.pnp.data.perso.StorePerso
import com.valnezo.pnp.data.profile.ObserveAnonymousStateChanged
import com.valnezo.pnp.download.DownloadActivity
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.pusher.ObserveListFlatteningCompleted
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.helpers.StateEmitter
import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewState.PersoListState.AnonymousUser
import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewState.PersoListState.Loaded
import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewState.PersoListState.Loading
import com.valnezo.pnp.ui.persoItem.PersoItem
import com.valnezo.pnp.upload.UploadStateChangeEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Combines several use cases into one state store and a set of one-shot event buses. Each refresh
 * of the creation list runs as its own coroutine in viewModelScope, so it is cancelled with the
 * view model.
 */
class MyCreationsPageViewModel(
    private val observeIsPremiumUser: ObserveIsPremiumUser,
    private val observeIsUserLoggedIn: ObserveIsUserLoggedIn,
    private val fetchMyCreations: FetchMyCreations,
    private val removePerso: RemovePerso,
    private val flattenPersoItem: FlattenPersoItem,
    private val storePersoList: StorePerso,
    private val observeListFlatteningCompleted: ObserveListFlatteningCompleted,
    private val uploadStateChangeEventBus: UploadStateChangeEventBus,
    private val observeAnonymousStateChanged: ObserveAnonymousStateChanged,
    private val getUpsellCodes: GetUpSellCodes,
    private val type: StoreProductType,
    private val downloadActivity: DownloadActivity,
    internal val getLocale: GetLocale,
    private val cachingGetAssetUrls: CachingGetAssetUrls,
) : ViewModel(), StateEmitter<MyCreationsPageViewState> {

    /**
     * Holds the collector started after the latest refresh. It is cancelled and replaced on every
     * refresh, so at most one collector started by this view model watches flattening at a time.
     */
    private var observingFlattening: Job? = null

    /**
     * Starts from the default view state. Every change goes through setState with a copy of the
     * current state.
     */
    internal val stateStore = StateStore(MyCreationsPageViewState())
    val showECommerceDialog = EventBus<Unit>()
    val openDetails = EventBus<PersoDetails>()
    val errorEvent = EventBus<UserError>()
    val upsellCodes = EventBus<Collection<PnpProductId>>()
    /**
     * Collects the creations from every page fetched since the last full refresh. Duplicates are
     * removed only when a Loaded state is built from it.
     */
    internal val persoItemList: ArrayList<PersoDto> = ArrayList()
    /**
     * An empty token means there is no further page. It also starts empty, so a load-more request
     * made before any fetch has succeeded returns without fetching.
     */
    private var pageToken: String = ""

    fun onItemClicked(perso: PersoItem) {
        // Maps the kind of click stored on the item to one action: post an event, start
        // flattening, or ignore it.
        when (val onClick = perso.onClick) {
            is PersoItem.OnClick.OpenECommerce -> {
                showECommerceDialog.postEvent()
            }

            is PersoItem.OnClick.StartFlattening -> {
                startFlattening(onClick.id)
            }

            is PersoItem.OnClick.OpenDetails -> {
                // The details event also carries the item's scenario id, its type and its
                // isKinderPerso flag, so the receiver does not need to look the item up again.
                openDetails.postEvent(
                    PersoDetails(
                        persoId = onClick.id,
                        scenarioId = onClick.scenarioId,
                        onClick.type,
                        isKinderPerso = perso.isKinderPerso
                    )
                )
            }

            is PersoItem.OnClick.DoNothing -> {}
            is PersoItem.OnClick.PlayVideo -> {
                // Video playback is not offered on this page, so this click is only logged as an
                // error.
                Timber.e("Action $onClick not handled in My Creations!")
            }
        }
    }

    init {
        // Keeps isFreeUser as the inverse of every premium flag emitted, for as long as the view
        // model lives.
        viewModelScope.launch {
            observeIsPremiumUser.invoke().collect { isPremium ->
                stateStore.setState { copy(isFreeUser = !isPremium) }
            }
        }
        viewModelScope.launch {
            // distinctUntilChanged stops a repeated login value from causing another full refresh.
            observeIsUserLoggedIn()
                .distinctUntilChanged()
                .collect { isUserLoggedIn ->
                    val locale = getLocale()
                    if (locale is Success) {
                        // Called for both login values. When the user is logged out, the refresh
                        // coroutine exits early, and the next step puts the list into the
                        // anonymous state. Nothing happens if the locale lookup fails.
                        refreshPersoList(localeList = locale.value)

                        if (!isUserLoggedIn) {
                            stateStore.setState { copy(persoListState = AnonymousUser) }
                        }
                    }
                }
        }
        viewModelScope.launch {
            // Only the upload start-or-finish event reloads the list. Other upload events are
            // filtered out.
            uploadStateChangeEventBus.observe()
                .filter { it == UploadStateChangeEventBus.Event.UPLOAD_START_OR_FINISH }
                .collect {
                    val locale = getLocale()
                    if (locale is Success) {
                        refreshPersoList(localeList = locale.value)
                    }
                }
        }

        viewModelScope.launch {
            observeAnonymousStateChanged().collect {
                val locale = getLocale()
                if (locale is Success) {
                    refreshPersoList(localeList = locale.value)
                }
            }
        }
    }


    /**
     * @return true if the page was already loaded fully
     */
    fun refreshPersoList(
        loadMore: Boolean = false,
        localeList: List<LocaleInfoDto>? = null
    ): Boolean {
        // The work runs in a coroutine and the method returns at once. The returned flag is read
        // from pageToken at return time, which can be before this fetch has stored a new token.
        viewModelScope.launch {
            if (!observeIsUserLoggedIn().first()) {
                return@launch
            }

            // A full refresh clears the accumulated items and shows Loading. A load-more call
            // keeps the existing items and adds the next page to them.
            if (!loadMore) {
                stateStore.setState {
                    persoItemList.clear()
                    copy(persoListState = Loading)
                }
            }
            if (loadMore) {
                // Nothing more to load
                if (pageToken.isEmpty()) {
                    return@launch
                }
            }
            // The asset URLs are fetched before the creations. They are stored in the state only
            // when a locale list was passed in.
            val urls = cachingGetAssetUrls()

            val result = fetchMyCreations(type = type, loadMore)
            when (result) {
                is Failure -> {
                }

                is Success -> {
                    // Example: if page one held A and B, and page two holds B and C, the items
                    // become A, B, B, C and the Loaded list shows A, B, C. The first page in a
                    // full refresh goes through the same path with an empty list beforehand.
                    result.value.let { (personaList, nextPageToken) ->
                        pageToken = nextPageToken
                        persoItemList.addAll(personaList)
                        storePersoList(personaList, type)

                        stateStore.setState {
                            // With a locale list, the locales and asset URLs are stored together
                            // with the items. Without one, only the list state changes and the
                            // earlier locales and URLs are kept.
                            localeList?.let { locales ->
                                copy(
                                    persoListState = Loaded(
                                        list = arrayListOf<PersoDto>().also { it.addAll(persoItemList.distinct()) },
                                    ),
                                    localeList = locales, assetUrls = urls
                                )
                            } ?: copy(
                                persoListState = Loaded(
                                    list = arrayListOf<PersoDto>().also { it.addAll(persoItemList.distinct()) },
                                )
                            )
                        }
                    }
                }
            }

            when (result) {
                is Failure -> {
                    // Only an authentication error changes the state, to AnonymousUser. Any other
                    // failure leaves the state as it was.
                    if (result.reason is UserError.AuthenticationError) {
                        stateStore.setState { copy(persoListState = AnonymousUser) }
                    }
                }

                is Success -> {}
            }
            observingFlattening?.cancel()
            // Runs after both success and failure, as a child of this refresh coroutine. It reads
            // the pending-flattening items from the state as it stands at this point.
            observingFlattening = launch {
                startObservingFlattening()
            }
        }
        return loadMore && pageToken.isEmpty()
    }

    internal suspend fun startObservingFlattening() {
        observeListFlatteningCompleted(
            viewModelScope,
            stateStore.currentState.itemsWithPendingFlattening
        ).collect {
            // A null emission is ignored. Any other value triggers a full refresh, which then
            // restarts this observation.
            if (it != null) {
                refreshPersoList()
            }
        }
    }

    private fun startFlattening(id: PersoId) {
        viewModelScope.launch {
            // On success the whole list is reloaded, so the item's new state comes from the
            // server. On failure the reason is posted as an error event and the list is not
            // changed.
            when (val result = flattenPersoItem(id)) {
                is Success -> {
                    refreshPersoList()
                }

                is Failure -> {
                    errorEvent.postEvent(result.reason)
                }
            }
        }
    }

    fun onDeleteConfirmed(id: PersoId) {
        viewModelScope.launch {
            // isDeleting is cleared before the result is checked, so it returns to false whether
            // the removal succeeded or failed.
            stateStore.setState { copy(isDeleting = true) }
            val removeResult = removePerso(id)
            stateStore.setState { copy(isDeleting = false) }

            if (removeResult is Success) {
                refreshPersoList()
            }
            if (removeResult is Failure) {
                errorEvent.postEvent(removeResult.reason)
            }
        }
    }

    fun getUpsellCodes() {
        viewModelScope.launch {
            // The lambda picks which upsell codes are wanted. Whatever the call returns is posted
            // unchanged.
            getUpsellCodes.invoke { it.reaction_recorder }.apply {
                upsellCodes.postEvent(this)
            }
        }
    }

    /**
     * Passes the URL and optional pet name straight to the download use case, on the caller's
     * thread.
     */
    fun downloadActivity(url: String, petName: String?) {
        downloadActivity.invoke(url, petName)
    }

    /**
     * Implements StateEmitter by exposing the store's state stream.
     */
    override fun observeState() = stateStore.observe()
}
