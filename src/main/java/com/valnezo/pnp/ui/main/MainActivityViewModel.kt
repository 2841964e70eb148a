/*
 * Coordinates the main screen. Each public method either runs an injected use case inside a
 * coroutine on the shared scope and posts the outcome to one of the EventBus fields the UI
 * observes, or passes the call straight through to the billing repository or analytics. The locale
 * list is cached in `localeList` and guarded by `localeListMutex`, so the cache-or-fetch path and
 * the forced refresh never run their steps interleaved. User tags are written after a duplicate
 * check and then re-read after a fixed delay. Failures from use cases are mostly swallowed; only
 * `purchase` reports one, through `billingError`.
 */
package com.valnezo.pnp.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.natpryce.Failure
import com.natpryce.Success
import com.onesignal.OneSignal
import com.valnezo.pnp.Deeplink
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.configuration.GetLocale
import com.valnezo.pnp.data.ecommerce.ObserveEcomPayments
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.ecommerce.RefreshEcomProducts
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.gammification.SetUserTags
import com.valnezo.pnp.data.perso.FetchPlayerAction
import com.valnezo.pnp.data.perso.ReportVideoWatched
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ObserveUserInfoHeader
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.getOwnedProducts
import com.valnezo.pnp.ui.helpers.getTagNameWithDate
import com.valnezo.pnp.ui.helpers.getTagNameWithPreviousYear
import com.valnezo.pnp.ui.helpers.setOneSignalTags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * The optional `scope` is handed to BaseViewModel, and every `scope.launch` below runs on whatever
 * that base class exposes as `scope`.
 */
class MainActivityViewModel(
    private val getUserTags: GetUserTags,
    private val setUserTags: SetUserTags,
    private val observeEcomProducts: ObserveEcomProducts,
    private val getProfile: GetProfile,
    private val observeIsUserLoggedIn: ObserveIsUserLoggedIn,
    private val observeEcomPayments: ObserveEcomPayments,
    private val reportVideoWatched: ReportVideoWatched,
    private val billingRepository: BillingRepository,
    private val isUserLoggedIn: IsUserLoggedIn,
    private val observeUserInfoHeader: ObserveUserInfoHeader,
    private val refreshEcomProducts: RefreshEcomProducts,
    private val fetchPlayerAction: FetchPlayerAction,
    private val flattenPersoItem: FlattenPersoItem,
    private val getLocale: GetLocale,
    private val analytics: AnalyticsFacade,
    scope: CoroutineScope? = null
) : BaseViewModel(scope) {

    val showStoreSection = EventBus<MainParentFragment.Companion.StartDestination>()
    val userTagsSet = EventBus<List<String>>()
    val onDeleteItem = EventBus<Unit>()
    val onSubscribed = EventBus<Unit>()
    val showTermsOfUseDialog = EventBus<Unit>()
    val requireLogin = EventBus<Unit>()
    val isLoggedIn = EventBus<Boolean>()
    val userProfile = EventBus<Pair<String, String>>()
    val userIsLoggedIn = EventBus<String>()
    val userIsNotLoggedIn = EventBus<Unit>()
    val billingError = EventBus<Unit>()
    val userRolesEvent = EventBus<List<UserRole>>()
    val flattenPersoStarted = EventBus<PersoProductType>()
    val redirectToKinder = EventBus<Unit>()
    val closeKinderDetails = EventBus<Unit>()
    val refreshWithDeeplink = EventBus<Unit>()
    val showKinderCompleteModal = EventBus<PersoDetails>()
    val onCompleteInfosFilled = EventBus<Boolean>()
    val onMultiRecipientsCompleted = EventBus<List<MergingDto>>()
    val redirectToPremiumForm = EventBus<Unit>()
    val refreshVideos = EventBus<Unit>()
    val refreshVideoCalls = EventBus<Unit>()
    val refreshCalls = EventBus<Unit>()
    val showStreamBackLock = EventBus<Unit>()
    val onShakeDetected = EventBus<Unit>()
    val showPremiumPage = EventBus<Unit>()
    val onLocaleListReady = EventBus<List<LocaleInfoDto>>()
    /**
     * Stays null until something assigns it; `getUserRolesList` turns null into an empty list, so
     * callers never have to null-check.
     */
    var userRoles: List<UserRole>? = null
    var isInKinderFlow = false
    var inFakeQuestionFlow = false
    var bitmapQrCode: Bitmap? = null
    /**
     * Shared cache of locales. `getLocaleList` fills it only while it is empty, and
     * `forceRefreshLocaleList` replaces its contents. Both touch it only while holding
     * `localeListMutex`.
     */
    val localeList = mutableListOf<LocaleInfoDto>()
    /**
     * Serialises the two locale loaders, so a clear-and-refill can't interleave with a
     * check-and-fill and leave duplicated or half-written entries.
     */
    private val localeListMutex = Mutex()
    var shouldAssignOrderId = false
    var chpReservationId: String = ""

    fun purchase(
        activity: Activity,
        pnpProductId: PnpProductId,
        name: String?,
        scenarioId: ScenarioId? = null,
    ) {
        // A null name is replaced by a fixed label before the purchase starts. Success needs no
        // action here; only Failure reaches the UI, as a `billingError` event.
        val result = billingRepository.buy(activity, pnpProductId, name ?: "button_name_undefined", scenarioId)
        when (result) {
            is Success -> {}
            is Failure -> billingError.postEvent()
        }
    }

    fun getUserRolesList(): List<UserRole> {
        return userRoles.orEmpty()
    }

    fun setUserTag(tagName: String) {
        // The tag stored and compared is the transformed name, not `tagName`, so the duplicate
        // check below compares like with like.
        val properTagName = tagName.getTagNameWithDate()
        scope.launch {
            val result = getUserTags.invoke()

            when (result) {
                is Success -> {
                    val currentTags = result.value
                    val tagAlreadyExists = currentTags.any { it == properTagName }
                    // If the tag is already present, nothing is written and no event is posted. A
                    // failure at any step below also just ends the coroutine silently.
                    if (tagAlreadyExists) return@launch

                    when (val updateResult = setUserTags.invoke(properTagName)) {
                        is Success -> {
                            val newTags = currentTags + properTagName
                            // Posts the locally merged list right away, then posts again below
                            // with whatever the server returns, which replaces this optimistic
                            // value.
                            userTagsSet.postEvent(newTags)
                            Timber.i("${userTagsSet.lastValue} is the actual")
                            // Suspends only this coroutine for 5 s before re-reading the tags. The
                            // locale refresh is started at the same point.
                            delay(5000)
                            // Launches its own coroutine and is not awaited, so the tag re-read
                            // below can finish before or after the locales arrive.
                            forceRefreshLocaleList()
                            val secondResult = getUserTags.invoke()
                            when (secondResult) {
                                is Success -> {
                                    userTagsSet.postEvent(secondResult.value)
                                }

                                is Failure<UserError> -> {}
                            }
                        }
                        is Failure<UserError> -> {}
                    }
                }

                is Failure<UserError> -> {}
            }
        }
    }

    fun getLocaleList() {
        scope.launch {
            localeListMutex.withLock {
                // On a cache hit, the cached list is posted without calling `getLocale`.
                // `return@launch` leaves `withLock`, which releases the mutex. If a fetch fails or
                // returns nothing, the list stays empty, so the next call fetches again.
                if (localeList.isNotEmpty()) {
                    onLocaleListReady.postEvent(localeList)
                    return@launch
                }
                val result = getLocale.invoke()
                when (result) {
                    is Success -> {
                        localeList.addAll(result.value)
                        onLocaleListReady.postEvent(localeList)
                    }
                    is Failure -> {}
                }
            }
        }
    }

    private fun forceRefreshLocaleList() {
        scope.launch {
            localeListMutex.withLock {
                // Unlike `getLocaleList`, this always fetches. The cache is cleared only on
                // Success, so a failed refresh keeps the previous locales.
                val result = getLocale.invoke()
                when (result) {
                    is Success -> {
                        localeList.clear()
                        localeList.addAll(result.value)
                        onLocaleListReady.postEvent(localeList)
                    }
                    is Failure -> {}
                }
            }
        }
    }

    fun onRecipientRemove() {
        // Removing a recipient invalidates all three lists, so each gets its own refresh event.
        refreshVideos.postEvent()
        refreshCalls.postEvent()
        refreshVideoCalls.postEvent()
    }

    // Same as setUserTag, but stores the tag name unchanged and does not refresh the locale list
    fun setUserTagWithoutDate(tagName: String) {
        val properTagName = tagName
        scope.launch {
            val result = getUserTags.invoke()

            when (result) {
                is Success -> {
                    val currentTags = result.value
                    val tagAlreadyExists = currentTags.any { it == properTagName }
                    if (tagAlreadyExists) return@launch

                    when (val updateResult = setUserTags.invoke(properTagName)) {
                        is Success -> {
                            val newTags = currentTags + properTagName
                            userTagsSet.postEvent(newTags)
                            Timber.i("${userTagsSet.lastValue} is the actual")
                            delay(5000)
                            val secondResult = getUserTags.invoke()
                            when (secondResult) {
                                is Success -> {
                                    userTagsSet.postEvent(secondResult.value)
                                }

                                is Failure<UserError> -> {}
                            }
                        }
                        is Failure<UserError> -> {}
                    }
                }

                is Failure<UserError> -> {}
            }
        }
    }

    /**
     * Steps run in order within one coroutine: an optional premium-form redirect, the terms check,
     * product tagging, then the in-app trigger.
     */
    fun justLoggedIn() {
        scope.launch {
            if (inFakeQuestionFlow) {
                redirectToPremiumForm.postEvent()
            }
            val profileResult = getProfile.invoke()
            // `!= true` also covers a null flag, so a profile that has never recorded acceptance
            // shows the dialog. A failed profile fetch shows nothing.
            if (profileResult is Success && profileResult.value.termsOfUseAccepted != true) {
                showTermsOfUseDialog.postEvent()
            }
            // `collect` suspends until the products flow completes. The `addTrigger` call after it
            // runs only once that happens.
            observeEcomProducts.invoke().collect { products ->
                val ownedProducts = products.getOwnedProducts()
                ownedProducts.forEach {
                    // Codes not listed are ignored. Two different codes set the same tag value, so
                    // owning both has the same effect as owning one.
                    when (it) {
                        "CLL01" -> setOneSignalTags("product_owned", "has_video_token")
                        "PAS06" -> setOneSignalTags("product_owned", "has_video_pass")
                        "PAS09" -> setOneSignalTags("product_owned", "has_download_pass")
                        "SUB03" -> setOneSignalTags("product_owned", "has_magic_pass")
                        "VID01" -> setOneSignalTags("product_owned", "has_video_token")
                    }
                }
            }
            OneSignal.InAppMessages.addTrigger("event", "login")
        }
    }

    /**
     * Emits exactly one value: true if either tag built from "isBuyer" with argument 1 or 2 is
     * present, false if neither is, and false when the tag fetch fails.
     */
    fun isReturningUser(): Flow<Boolean> = flow {
        val result = getUserTags.invoke()
        if (result is Success) {
            if (
                result.value.contains("isBuyer".getTagNameWithPreviousYear(1)) ||
                result.value.contains("isBuyer".getTagNameWithPreviousYear(2))
            ) {
                emit(true)
            } else {
                emit(false)
            }
        }
        if (result is Failure) {
            emit(false)
        }
    }

    fun observeIfUserRequireLogin() {
        scope.launch {
            // Recomputes on every new value from either flow. It emits only when the user is
            // logged out and at least one payment exists, so no event is posted for any other
            // combination.
            combineTransform(
                observeIsUserLoggedIn(),
                observeEcomPayments(),
            ) { loggedIn, payments ->
                if (!loggedIn && payments.isNotEmpty()) {
                    emit(true)
                }
            }.collectLatest {
                // Each qualifying combination posts again; collectLatest cancels the previous
                // handler if a new one arrives first.
                requireLogin.postEvent()
            }
        }
    }

    fun refreshEcomProducts() {
        scope.launch {
            refreshEcomProducts.invoke()
        }
    }

    fun isUserLoggedIn() {
        scope.launch {
            // Posts a one-off snapshot of the login state, not a stream of changes.
            isLoggedIn.postEvent(isUserLoggedIn.invoke())
        }
    }

    fun flattenPerso(id: PersoId, persoProductType: PersoProductType) {
        scope.launch {
            val result = flattenPersoItem.invoke(id)
            if (result is Success) {
                // The posted type is the caller's argument, not data from the result. A failed
                // flatten posts nothing.
                flattenPersoStarted.postEvent(persoProductType)
            }
        }
    }

    fun observeUserInfoHeader() {
        scope.launch {
            observeUserInfoHeader.invoke().collect { userInfo ->
                val currentUserAccesses = isUserLoggedIn.invoke()
                val (id, name) = userInfo

                val profileResult = getProfile()
                if (profileResult is Success) {
                    val profile = profileResult.value
                    // All three conditions must hold. Null `accesses` makes `null == false` false,
                    // so no post. Example: accesses = [ANONYMOUS] gives `contains` = true, so no
                    // post either.
                    if (currentUserAccesses && name.isBlank() && profile.accesses?.contains(UserRole.ANONYMOUS) == false) {
                        userProfile.postEvent(id to name)
                    }
                }
            }
        }
    }

    fun fetchPlayerAction(deeplink: Deeplink?, savedInstanceState: Bundle?): Flow<FetchPlayerAction.Action> = flow {
        // A non-null bundle means the activity is being recreated, so NoAction is emitted and
        // `fetchPlayerAction` is never invoked for the deeplink.
        if (savedInstanceState != null) {
            emit(FetchPlayerAction.Action.NoAction)
            return@flow
        }
        emit(fetchPlayerAction.invoke(deeplink))
    }

    fun userLoginState() {
        scope.launch {
            observeIsUserLoggedIn.invoke().collect {
                if (it) {
                    // This inner collect runs inside the outer collector's block, so the next
                    // login value is handled only after the header flow completes. `it.second` is
                    // the name part of the header pair.
                    observeUserInfoHeader.invoke().collect {
                        userIsLoggedIn.postEvent(it.second)
                    }
                } else {
                    userIsNotLoggedIn.postEvent()
                }
            }
        }
    }

    fun reportVideo(persoId: PersoId) {
        scope.launch {
            reportVideoWatched.invoke(persoId)
        }
    }

    fun setUserTagsList(list: List<String>) {
        // Replaces the observed tag list locally; nothing is sent to the server.
        userTagsSet.postEvent(list)
    }

    fun clearUserTags() {
        // Posts an empty list rather than null, so observers can treat it like any other tag list.
        userTagsSet.postEvent(listOf())
    }

    fun logScreenView(name: String, fragment: Any) {
        // Analytics pass-through; no coroutine and no result handling.
        analytics.logScreenView(name, fragment)
    }

    fun logStreamWatched() {
        analytics.logStreamWatched()
    }

    fun billingPurchaseSuccess(): EventBus<Unit> {
        // Returns the repository's own bus, so observers subscribe directly to billing events and
        // not to a copy held by this view model.
        return billingRepository.purchaseSuccess
    }

    fun placeOrderProgress(): EventBus<Boolean> {
        return billingRepository.placeOrderProgress
    }

    /**
     * These billing forwards run synchronously on the caller's thread. Any threading and ordering
     * between them is left to the repository.
     */
    fun registerPurchaseListener() {
        billingRepository.registerPurchaseListener()
    }

    fun billingOnPurchaseResult(intent: Intent) {
        billingRepository.onPurchaseResult(intent)
    }

    fun getProductData() {
        billingRepository.getProductData()
    }

    fun getPurchaseUpdates() {
        billingRepository.getPurchaseUpdates()
    }

    fun logScenarioClicked(type: StoreProductType, scenario: ScenarioId) {
        // Logging pass-throughs like `logScreenView`, forwarded unchanged.
        analytics.logScenarioClicked(type, scenario)
    }

    fun logLinkClicked(linkName: String) {
        analytics.logLinkClicked(linkName)
    }

    fun logViewItem(item: PnpProductId) {
        analytics.logViewItem(item)
    }
}
